/*
 * Serves as one shared one-argument callback whose behaviour is picked by caseId, with handleError
 * and payload holding case-specific objects that each branch casts to the type it needs. invoke
 * handles navigation options, paging load states, subject selection, exam start and checkout
 * navigation directly, and hands Result values for cases 5, 7, 8 and 11 to handleResult.
 * handleResult switches on caseId again and then on the result's status to update a sign-up, chat,
 * exam-download or profile-name screen. If a caseId is paired with objects of the wrong types, it
 * fails at the first cast.
 */
package app.callbacks

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.PagingState
import com.dortetra.android.R
import com.dortetra.android.account.signup.SignUpFragment
import app.adapter.ChatAdapter
import app.exam.download.DownloadExamFragment
import app.exam.online.SubjectExamFragment
import com.dortetra.android.data.local.Prompt
import com.dortetra.android.data.local.model.ExamYear
import com.dortetra.android.data.local.model.Payment
import com.dortetra.android.data.local.model.PaymentMethods
import com.dortetra.android.data.local.model.StartExam
import com.dortetra.android.data.local.model.SubjectWithYear
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.response.LoginResponse
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.ai.ChatFragment
import com.dortetra.android.ui.payment.PaymentFragment
import com.dortetra.android.ui.profile.EditProfileFragment
import com.google.gson.Gson
import extensions.encode
import extensions.getStringSet
import extensions.isOnline
import extensions.navigate
import extensions.showErrorMessage
import extensions.showToast

class MultiCaseCallback(
    private val caseId: Int,
    private val handleError: Any?,
    private val payload: Any?
) : (Any?) -> Any? {

    /**
     * Every case returns Unit. Case ids not listed below do nothing.
     */
    override operator fun invoke(p1: Any?): Any? {
       when(caseId){
           0 -> {
               val navOptionsBuilder = p1 as NavOptionsBuilder
               val dest = this.handleError as NavDestination
               val currentNavController = payload as NavController
               // The fade animations are set on every navigation that uses these options, whether
               // or not the back stack is popped below.
               navOptionsBuilder.anim {
                   enter = android.R.anim.fade_in
                   exit = android.R.anim.fade_out
               }
               // The stack is popped back to the start destination only when the target is a
               // nested graph whose hierarchy does not contain the current destination's parent.
               // Entering a sibling graph therefore clears the stack, while a graph that already
               // encloses the current screen keeps it. A null current destination gives a null
               // parent, which matches nothing, so the stack is popped.
               if (dest is NavGraph && !dest.hierarchy.any { it == currentNavController.currentDestination?.parent }) {
                   navOptionsBuilder.popUpTo(currentNavController.graph.findStartDestination().id) {
                       // Because inclusive is false, the start destination itself stays on the
                       // back stack.
                       inclusive = false
                   }
               }
               return Unit
           }
           1 -> {
               val combinedLoadStates = p1 as CombinedLoadStates
               val headerItemCount = this.handleError as LoadStateAdapter<*>
               // The handleError adapter follows the prepend state and the payload adapter follows
               // the append state, so refresh states reach neither of them.
               headerItemCount.loadState = combinedLoadStates.prepend
               val footerItemCount = payload as LoadStateAdapter<*>
               footerItemCount.loadState = combinedLoadStates.append
               return Unit
           }
           5, 7, 8, 11 -> {
               // Only the outer Result type is checked here; each branch of handleResult casts the
               // source itself.
               this.handleResult(p1 as Result<*>)
               return Unit
           }
           6 -> {
               val subjectWithYear = p1 as SubjectWithYear
               val onSubjectSelected = this.handleError as (SubjectWithYear) -> Unit
               // The selection callback runs before the dialog is dismissed, so an exception
               // thrown inside it leaves the dialog showing.
               onSubjectSelected.invoke(subjectWithYear)
               val loadingDialog = payload as Dialog
               loadingDialog.dismiss()
               return Unit
           }
           9 -> {
               val adapterPosition = (p1 as Number).toInt()
               val selectedYear = this.handleError as SubjectExamFragment
               val examYear = payload as ExamYear
               // Position 0 sends show_answer as true; every other position sends false.
               val isSingleChoice = adapterPosition == 0
               // A missing arguments bundle or key falls back to an empty string instead of
               // stopping navigation.
               val subjectName = selectedYear.arguments?.getString("subject_name") ?: ""
               val subjectId = selectedYear.arguments?.getString("subject_id") ?: ""
               val startExam = StartExam(subjectId, subjectName, examYear.name)
               // The StartExam is serialised to JSON with Gson so it travels in the bundle as a
               // single string.
               selectedYear.navigate(
                   R.id.onlineExamFragment, bundleOf(
                       "exam" to Gson().toJson(startExam),
                       "show_answer" to isSingleChoice
                   )
               )
               return Unit
           }
           10 -> {
               val paymentMethods = p1 as PaymentMethods
               val paymentFragment = this.handleError as PaymentFragment
               val paymentMethodsJson = paymentMethods.encode()
               // Only the plan of the Payment payload is passed on, next to the encoded payment
               // methods.
               val plan = (payload as Payment).plan
               paymentFragment.navigate(
                   R.id.action_payment_to_check_out, bundleOf(
                       "data" to paymentMethodsJson,
                       "plan" to plan
                   )
               )
               return Unit
           }
       }
        return Unit
    }
    /**
     * Expects caseId to be 5, 7, 8 or 11. Any other value falls into the else branch, which treats
     * handleError as an EditProfileFragment.
     */
    private fun handleResult(result: Result<*>){
        when(caseId){
            5 -> {
                //SignUp
                when(result.status){
                    Status.Loading ->{
                        val signUpFragment = this.handleError as SignUpFragment
                        // The submit button stays hidden until Success or Error makes it visible
                        // again, so it cannot be pressed while a request is loading.
                        signUpFragment.binding!!.submit.visibility = View.GONE
                    }
                    Status.Success -> {
                        val signUpFragment = this.handleError as SignUpFragment
                        signUpFragment.binding!!.submit.visibility = View.VISIBLE
                        // A null source leaves the button visible and shows nothing else.
                        val loginResponse= result.source as LoginResponse?
                        loginResponse?.let {
                            // payload is read as the phone number only on this path.
                            val phoneNumber = payload as String
                            if (it.isError){
                                signUpFragment.showToast(it.message)
                            } else{
                                // The phone number and the sign_up marker are forwarded to the OTP
                                // destination.
                                signUpFragment.navigate(R.id.otpFragment,
                                    bundleOf(
                                        "phone" to phoneNumber,
                                        "navigation" to "sign_up"
                                    )
                                )
                            }
                        }
                    }
                    Status.Error ->{
                        val signUpFragment = this.handleError as SignUpFragment
                        signUpFragment.binding!!.submit.visibility = View.VISIBLE
                        signUpFragment.requireContext().showErrorMessage()
                    }
                    else ->{ }
                }
                return
            }
            7 -> {
                //Send Question
                val chatFragment = this.handleError as ChatFragment
                when(result.status){
                    Status.Loading ->{
                        // Clears and unfocuses the question field, hides the keyboard, then
                        // appends the helper adapter and scrolls to the last item. Success and
                        // Error both remove helper again before anything else is added.
                        chatFragment.apply {
                            binding.apply {
                                questionEdt.text = null
                                questionEdt.clearFocus()
                                val imm = questionEdt.context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(
                                    questionEdt.windowToken, 0)
                            }
                            adapter.addAdapter(helper)
                            binding.messageList.scrollToPosition(adapter.itemCount - 1)
                        }
                    }
                    Status.Success -> {
                        chatFragment.apply {
                            adapter.removeAdapter(helper)
                            val singleResponse = result.source as SingleResponse?
                            singleResponse?.let {
                                if (it.isError){
                                    // An error reply is shown in the list but is not stored in
                                    // messages.
                                    adapter.addAdapter(ChatAdapter(it.message, 0))
                                } else{
                                    adapter.addAdapter(ChatAdapter(it.content, 0))
                                    // Only the first entry is removed, so a list holding four
                                    // entries still holds four after the add, and a longer list
                                    // never shrinks.
                                    if (messages.size >= 4) {
                                        messages.removeAt(0)
                                    }
                                    val prompt = Prompt("assistant", it.content)
                                    messages.add(prompt)
                                }
                                // This scroll runs only when a source is present; with a null
                                // source the helper is still removed.
                                binding.messageList.scrollToPosition(adapter.itemCount - 1)
                            }
                        }
                    }
                    Status.Error ->{
                        chatFragment.apply {
                            adapter.removeAdapter(helper)
                            // The message chosen depends on whether the device is online at the
                            // moment the failure is handled.
                            adapter.addAdapter(ChatAdapter(if (!requireContext().isOnline())
                                "There is no internet connection, please check your connection" else "something went wrong, please try again later",
                                0))
                        }
                    }
                    else ->{ }
                }
                return
            }
            8 ->{
                //Download Exam
                when(result.status){
                    Status.Success -> {
                        val downloadExamFragment = this.handleError as DownloadExamFragment
                        // The dialog is dismissed before the source is checked, so it closes even
                        // when no response body arrives.
                        downloadExamFragment.loading.dismissDialog()
                        val apiResponse = result.source as ApiResponse<*>?
                        apiResponse?.let {
                            val examYear = payload as ExamYear
                            downloadExamFragment.apply {
                                showToast(it.message)
                                if (!it.isError){
                                    // The year name is put into the set kept under subjectId,
                                    // which is then written back to the DATA_STORE preferences
                                    // with apply, an asynchronous write.
                                    val examIds = getStringSet(subjectId)
                                    examIds.remove(examYear.name)
                                    examIds.add(examYear.name)
                                    val editor = requireContext().getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE).edit()
                                    editor.putStringSet(subjectId, examIds)
                                    editor.apply()
                                    // observeViewModel is called only after a successful,
                                    // non-error download.
                                    observeViewModel()
                                }
                            }
                        }
                    }
                    Status.Error ->{
                        val downloadExamFragment = this.handleError as DownloadExamFragment
                        downloadExamFragment.loading.dismissDialog()
                        downloadExamFragment.requireContext().showErrorMessage()
                    }
                    Status.Loading ->{
                        val downloadExamFragment = this.handleError as DownloadExamFragment
                        // Loading reuses the same loading object that Success and Error dismiss.
                        downloadExamFragment.loading.showMessage("Downloading...")
                    }
                    else ->{ }
                }
                return
            }
            else -> {
                //Update Name
                when(result.status){
                    // Loading and every other status are ignored here.
                    Status.Success -> {
                        val apiResponse = result.source as SingleResponse?
                        apiResponse?.let {
                            val editProfileFragment = this.handleError as EditProfileFragment
                            val newName = payload as String
                            if (it.isError){
                                editProfileFragment.showToast(it.message)
                            } else{
                                // Both the visible field and the stored preference take the new
                                // name from payload, not from the response.
                                editProfileFragment.binding.row.valueText.setText(newName)
                                editProfileFragment.preference.put("name", newName)
                            }
                        }
                    }
                    Status.Error ->{
                        val editProfileFragment = this.handleError as EditProfileFragment
                        editProfileFragment.requireContext().showErrorMessage()
                    }
                    else -> { }

                }
            }
        }
    }
}
