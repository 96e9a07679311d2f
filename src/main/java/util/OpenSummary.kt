/*
 * Passes all four arguments unchanged to navigateToSummary and adds no checks of its own.
 */
package util

import androidx.fragment.app.Fragment
import app.quiz.navigateToSummary
import com.dortetra.android.data.local.model.Summary

/** The result dialog of a submitted exam ([type] "exam"); offline results have no detail to open. */
fun openSummary(fragment: Fragment, summary: Summary, type: String, offline: Boolean) {
    navigateToSummary(fragment, summary, type, offline)
}
