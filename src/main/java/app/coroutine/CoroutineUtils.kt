/*
 * Small Kotlin helpers exposed as static methods: one wraps the liveData builder for a suspend
 * block, the other builds and shows a single-field text dialog.
 */
package app.coroutine

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData

/**
 * The profile screens' helpers: a LiveData that runs a request block when observed, and the
 * one-line text dialog.
 */
object CoroutineUtils {
    @JvmStatic
    fun liveDataOf(block: suspend LiveDataScope<Any?>.() -> Unit): LiveData<Any?> = liveData(block = block)

    /**
     * A dialog with one text field prefilled with value; OK hands the text to onDone, Cancel
     * closes it without calling onDone.
     */
    @JvmStatic
    fun showEditDialog(fragment: Fragment, title: String, value: String, onDone: (String) -> Unit): AlertDialog {
        // requireContext throws unless the fragment is attached, so call this only while it is.
        val input = EditText(fragment.requireContext())
        input.setText(value)
        // OK passes the trimmed text, so " red " reaches onDone as "red"; show() displays the
        // dialog before it is returned.
        return AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDone(input.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
