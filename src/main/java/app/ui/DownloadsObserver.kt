/*
 * Acts as a callback whose behaviour is picked by kind: 0 deletes the named download off the main
 * thread and passes the outcome to a kind-1 observer, 1 toasts that outcome, and any other kind
 * shows a download list or the empty-state view.
 */
package app.ui

import android.view.View
import androidx.lifecycle.liveData
import app.util.showToast
import com.dortetra.android.ui.study.DownloadsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadsObserver(
    private val kind: Int,
    private val fragment: DownloadsFragment
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val query = input as String
                val viewModel = fragment.viewModel
                // Observing with the view lifecycle owner ties delivery to the fragment's view, so
                // a destroyed view receives no toast.
                liveData {
                    emit(
                        withContext(Dispatchers.IO) {
                            viewModel.repository.delete(query)
                        }
                    )
                }.observe(fragment.viewLifecycleOwner) { DownloadsObserver(1, fragment)(it) }
            }
            1 -> {
                val deleted = input as Boolean
                val message = if (deleted) "successfully deleted" else "Something went wrong"
                fragment.showToast(message)
            }
            else -> {
                val downloads = input as List<*>?
                if (downloads.isNullOrEmpty()) {
                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.noResult.root.visibility = View.VISIBLE
                } else {
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                    fragment.binding.noResult.root.visibility = View.GONE

                    fragment.adapter.submitList(downloads)
                    fragment.binding.recyclerView.adapter = fragment.adapter
                }
            }
        }
    }
}
