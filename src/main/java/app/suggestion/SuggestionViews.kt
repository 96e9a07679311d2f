/*
 * Two small helpers for the suggestion screen: one toggles its error include, the other stores a
 * result in a SavedStateHandle.
 */
package app.suggestion

import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.dortetra.android.R

/** Shows or hides the screen's error include; a shown one's retry button runs [retry]. */
fun View.setErrorState(isError: Boolean, retry: View.OnClickListener?) {
    // A view without an error include is left untouched.
    val error = findViewById<View>(R.id.error) ?: return
    error.visibility = if (isError) View.VISIBLE else View.GONE
    // The listener is set whether the include is shown or hidden, and a null retry clears any
    // earlier listener.
    error.findViewById<View>(R.id.retry_button)?.setOnClickListener(retry)
}

/** Saves [value] under [key], for the screen that asked once it is back. */
fun SavedStateHandle.save(value: Any?, key: String) {
    set(key, value)
}
