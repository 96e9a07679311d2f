/*
 * Re-runs the suggestion search on a retry tap, using the fragment's current state.
 */
package app.suggestion

import android.view.View
import com.dortetra.android.ui.suggestion.SuggestionFragment
import com.dortetra.android.ui.suggestion.getSearch

/** The suggestion screen's retry: asks for the same suggestions again. [kind] is not used. */
class SuggestionErrorAction(private val fragment: SuggestionFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val type = fragment.navigation
        // An empty navigation type leaves nothing to repeat, so the tap is ignored.
        if (type.isNotEmpty()) {
            // If the fragment has no arguments or no "text" entry, the search runs with an empty
            // string.
            fragment.viewModel.value.getSearch(type, fragment.arguments?.getString("text") ?: "")
        }
    }
}
