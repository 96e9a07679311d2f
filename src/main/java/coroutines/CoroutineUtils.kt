/*
 * A Kotlin object whose @JvmStatic members Java calls as plain static methods, with no instance
 * needed.
 */
package coroutines

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.viewbinding.ViewBindings

/**
 * The helpers the screens call by this name (from Java as static methods): a LiveData that runs a
 * request block when it is observed, and the view-binding lookup of a child view.
 */
object CoroutineUtils {
    @JvmStatic
    fun <T> liveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> =
        androidx.lifecycle.liveData(block = block)

    /**
     * Builds the same LiveData as liveData; the block starts when the LiveData gains an active
     * observer.
     */
    @JvmStatic
    fun <T> asLiveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = liveData(block)

    /**
     * Returns null when no descendant of rootView has that id; the cast to T is unchecked.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        ViewBindings.findChildViewById(rootView, id)
}
