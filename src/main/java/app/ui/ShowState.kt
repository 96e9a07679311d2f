/*
 * Toggles the error include; unlike setErrorState, a null retry leaves any existing listener in
 * place.
 */
package app.ui

import android.view.View
import androidx.core.view.isVisible
import com.dortetra.android.R

/**
 * Shows or hides the screen's error include (id "error", layout error_layout); a given retry runs when its
 * button is tapped.
 */
fun View.showState(isError: Boolean, retry: (() -> Unit)?) {
    val error = findViewById<View>(R.id.error) ?: return
    // Hiding sets the view to GONE, so the include takes no layout space.
    error.isVisible = isError
    if (retry != null) {
        error.findViewById<View>(R.id.retry_button)?.setOnClickListener { retry() }
    }
}
