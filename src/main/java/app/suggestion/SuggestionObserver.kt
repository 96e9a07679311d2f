/*
 * Acts as one of two callbacks, chosen by id. With id 0 it draws a suggestion Result into the
 * fragment's views. With any other id it treats the argument as a tapped Suggestion and sends it
 * back to the previous screen. The id-0 path builds an ExamListAdapter whose click callback is a
 * new observer with id 1, so list taps come back into the second path. The argument's type must
 * match the id, because each path casts it and a mismatch throws ClassCastException.
 */
package app.suggestion

import android.view.View
import androidx.navigation.fragment.findNavController
import app.exam.online.ExamListAdapter
import com.dortetra.android.data.local.model.Suggestion
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.suggestion.SuggestionFragment

class SuggestionObserver(
    private val mainFragment: SuggestionFragment,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(block: Any?) {
        when (id) {
            0 -> {
                val result = block as Result<*>
                // Throws NullPointerException if the binding is null.
                mainFragment.binding!!.run {
                    result.let {
                        when (it.status) {
                            Status.Loading -> {
                                loading.visibility = View.VISIBLE
                                mainFragment.requireView().setErrorState(
                                    false,
                                    null,
                                )
                            }
                            Status.Success -> {
                                loading.visibility = View.GONE
                                // The search box is shown first and hidden again below when the
                                // response has no data; a null source leaves the list as it was.
                                search.visibility = View.VISIBLE
                                (it.source as ApiResponse<*>?)?.let { res ->
                                    if (res.data.isEmpty()) {
                                        noResult.root.visibility = View.VISIBLE
                                        search.visibility = View.GONE
                                    } else {
                                        noResult.root.visibility = View.GONE
                                        val exams = res.data
                                        // The adapter is stored on the fragment and also attached
                                        // to the list, and id 1 sends item clicks to the
                                        // navigation path.
                                        mainFragment.adapter = ExamListAdapter(
                                            SuggestionObserver(mainFragment, 1),
                                        ).apply {
                                            items = exams
                                            submitList(exams)
                                        }
                                        resultList.adapter = mainFragment.adapter
                                    }
                                }
                            }
                            // Both the spinner and the search box are hidden while the error state
                            // is shown.
                            Status.Error -> {
                                loading.visibility = View.GONE
                                search.visibility = View.GONE
                                mainFragment.requireView().setErrorState(
                                    true,
                                    SuggestionErrorAction(mainFragment, 1),
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
                (block as Suggestion).let { suggestion ->
                    val fragment = mainFragment
                    // For Subject navigation the suggestion id is also saved, with Subject_id,
                    // before the name.
                    val isSubject = fragment.navigation == "Subject"
                    if (isSubject) {
                        fragment.viewModel.value.savedStateHandle.save(suggestion.id, "Subject_id")
                    }
                    fragment.viewModel.value.savedStateHandle.save(suggestion.name, fragment.navigation)
                    // Returns to the previous destination after the values are saved.
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
