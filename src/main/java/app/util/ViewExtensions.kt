/*
 * Static toast helpers that Java can call through @JvmStatic.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The messages the profile result handlers show.
 */
object ViewExtensions {
    /** A short toast with the server's or the screen's message. */
    @JvmStatic
    fun showToast(fragment: Fragment, message: String?) {
        // Needs an attached fragment, because requireContext throws otherwise.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** A request that did not reach the server or failed there. */
    @JvmStatic
    fun showError(context: Context) {
        // The text is a fixed English string rather than a localized resource, so it reads the
        // same in every app language.
        Toast.makeText(context, "Something went wrong, check your connection and try again", Toast.LENGTH_SHORT).show()
    }
}
