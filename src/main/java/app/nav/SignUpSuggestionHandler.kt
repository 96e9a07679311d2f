/*
 * Reacts to a suggestion-loading Result. Loading shows the indicator, success hides it and fills
 * the list, and error hides it and shows the message. On success it builds an ExamListAdapter
 * whose selection callback is a SelectHandler, which saves the picked suggestion's name under the
 * fragment's navigation key.
 */
package app.nav

import app.exam.online.ExamListAdapter
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.dortetra.android.account.signup.SignUpSuggestionFragment
import com.dortetra.android.data.local.model.Suggestion
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import va.y_2

class SignUpSuggestionHandler(
  private val fragment: SignUpSuggestionFragment,
) : (Result<*>) -> Unit {
  override fun invoke(response: Result<*>) {
    when (response.status) {
      Status.Loading -> {
        (fragment.binding!!.d as ProgressBar).visibility = View.VISIBLE
      }

      Status.Success -> {
        (fragment.binding!!.d as ProgressBar).visibility = View.GONE
        // A null source leaves the list and its current adapter unchanged.
        val source = response.source as ApiResponse<*>?
        if (source != null) {
          // Every success replaces the adapter with a new one, so items from an earlier load are
          // dropped.
          fragment.adapter = ExamListAdapter(SelectHandler(fragment))
          val data = source.data
          fragment.adapter.items = data
          fragment.adapter.updateItems(data)
          (fragment.binding!!.f as RecyclerView).adapter = fragment.adapter
        }
      }

      Status.Error -> {
        (fragment.binding!!.d as ProgressBar).visibility = View.GONE
        // An error without a message only hides the indicator.
        val message = response.message
        if (message != null) {
          fragment.showMessage(message)
        }
      }

      else -> {}
    }
  }
}

// Stores the picked suggestion under the current navigation key and goes back.
class SelectHandler(
  private val fragment: SignUpSuggestionFragment,
) : (Suggestion) -> Unit {
  override fun invoke(suggestion: Suggestion) {
    val navigation = fragment.navigation
    val name = suggestion.name
    fragment.viewModel.store.save(name, navigation)
    y_2.X(fragment).n()
    // Only for the "Grade" key is the suggestion's number also saved, under "grade_id", after the
    // name.
    if (fragment.navigation == "Grade") {
      val number = suggestion.number
      fragment.viewModel.store.save(number, "grade_id")
    }
  }
}
