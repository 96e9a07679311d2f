/*
 * Shows or hides the error include found under this view, and optionally wires its retry button.
 */
package extensions

import android.view.View
import com.dortetra.android.R

/**
 * Shows the screen's error include (id error) when the request failed and hides it otherwise; a
 * given retry runs when its button is tapped.
 */
fun View.toggleErrorView(isError: Boolean, retry: (() -> Unit)?) {
    // Without an include with id error, nothing happens, not even the retry wiring.
    val error = findViewById<View>(R.id.error) ?: return
    error.visibility = if (isError) View.VISIBLE else View.GONE
    // A null retry leaves in place any click listener that an earlier call set on the button.
    if (retry != null) {
        error.findViewById<View>(R.id.retry_button)?.setOnClickListener { retry() }
    }
}
