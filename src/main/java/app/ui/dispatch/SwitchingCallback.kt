/*
 * Routes many unrelated callbacks through one function object: each instance pairs a receiver with
 * a field number, and invoke uses that number both to pick the work and to decide how the receiver
 * and argument are cast. Network results arrive as a Result with Loading, Success or Error status
 * and go to onResult, which drives the receiving fragment's loading view, error view, toasts,
 * navigation or list adapters. Paging load states go to onLoadState, which toggles empty, loading
 * and error layouts. Fields 13 and 22 return a LiveData from createLiveData instead of reading the
 * argument, and a few fields return a computed value. invoke, onResult, onLoadState and
 * createLiveData each switch on the same field, so any field not matched in a helper lands in that
 * helper's last branch and its cast.
 */
package app.ui.dispatch

import app.adapter.CompetitionAdapter as CompetitionStateAdapter
import app.adapter.ChatAdapter as HeaderAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.quiz.LoadQuizCoroutine
import com.dortetra.android.R
import com.dortetra.android.account.ChangeNumberFragment
import com.dortetra.android.account.login.LoginActivity
import com.dortetra.android.account.login.LoginFragment
import com.dortetra.android.data.local.model.CompetitionRules
import com.dortetra.android.data.local.model.HomeMenu
import com.dortetra.android.data.local.model.OfflineExamResult
import com.dortetra.android.data.local.model.SubjectWithYear
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.response.ApiResponseObject
import com.dortetra.android.data.remote.response.CompetitionResponse
import com.dortetra.android.data.remote.response.LoginResponse
import com.dortetra.android.data.remote.response.QuizDetailResponse
import com.dortetra.android.data.remote.response.SingleResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.ui.competition.CompetitionFragment
import com.dortetra.android.ui.competition.CompetitionRulesFragment
import com.dortetra.android.ui.exam.ExamViewModel
import com.dortetra.android.ui.exam.detail.ExamDetailFragment
import com.dortetra.android.ui.exam.results.ExamResultFragment
import com.dortetra.android.ui.exam.subjects.ExamSubjectsFragment
import com.dortetra.android.ui.home.HomeFragment
import com.dortetra.android.ui.notifications.NotificationFragment
import com.dortetra.android.ui.payment.CheckOutFragment
import com.dortetra.android.ui.quiz.QuizViewModel
import com.dortetra.android.ui.quiz.StartQuizFragment
import com.dortetra.android.ui.quiz.detail.QuizDetailFragment
import com.dortetra.android.ui.quiz.list.QuizListingFragment
import extensions.loadImage
import extensions.navigateTo
import extensions.setHtml
import extensions.showLoginDialog
import extensions.showNoInternet
import extensions.toast
import extensions.toggleErrorState
import extensions.toggleErrorView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.exam.online.SubjectExamFragment as SimpleListFragment
import summary.SummaryAdapter
import app.ui.results.ResultsAdapter as WinnersAdapter

/**
 * One function object for many callbacks: the switching field selects the callback,
 * [receiver] is the object that callback works on.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCallback(val receiver: Any, val `$switchingField`: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a LiveData whose block runs once the LiveData gains an active observer, as the
     * androidx liveData builder does. The receiver type follows the field: 13 expects an
     * ExamViewModel, any other field a QuizViewModel.
     */
    fun createLiveData(): LiveData<*> = when (`$switchingField`) {
        // Emits exactly one value, whatever fetchSubjects returns.
        13 -> {
            val model = receiver as ExamViewModel
            liveData { emit(model.fetchSubjects()) }
        }

        else -> {
            val model = receiver as QuizViewModel
            // Inside the builder block, with switches the receiver to a LoadQuizCoroutine built
            // from the view model and calls its invoke. Nothing is emitted directly here, so any
            // value the LiveData carries comes from that call.
            liveData<Result<*>> { with(LoadQuizCoroutine(model)) { invoke() } }
        }
    }

    /**
     * Handles a Result for the fragment chosen by the field. Each branch switches on status:
     * Loading shows progress, Success hides it and uses result.source, and Error hides it and
     * shows an error or no-internet state. Fields 24 and any unmatched field fall to the
     * QuizDetailFragment branch.
     */
    fun onResult(result: Result<*>) {
        when (`$switchingField`) {
            9 -> when (result.status) {
                // The loading dialog stays up until a Success or Error result reaches this branch.
                Status.Loading -> (receiver as ChangeNumberFragment).loadingView.show("Please wait ...")
                Status.Success -> {
                    val receiverFragment = receiver as ChangeNumberFragment
                    receiverFragment.loadingView.dismiss()
                    // A null source on Success dismisses the dialog and does nothing else.
                    val response = result.source as SingleResponse?
                    if (response != null) {
                        if (response.isError) {
                            receiverFragment.toast(response.message)
                        } else {
                            receiverFragment.toast("Login with your new number")
                            // Runs clearLocalData on the IO dispatcher, off the main thread,
                            // within the fragment's lifecycle scope.
                            receiverFragment.lifecycleScope.launch(Dispatchers.IO) {
                                receiverFragment.clearLocalData()
                            }
                            (receiverFragment.preference.editor as SharedPreferences.Editor).clear()
                                .apply()
                            // Opens LoginActivity, then finishes the hosting activity so Back
                            // cannot return to it.
                            receiverFragment.startActivity(
                                Intent(
                                    receiverFragment.requireContext(),
                                    LoginActivity::class.java
                                )
                            )
                            receiverFragment.requireActivity()
                                .finish()
                        }
                    }
                }

                // Any error status is reported as no internet, whatever the cause.
                Status.Error -> {
                    val receiverFragment = receiver as ChangeNumberFragment
                    receiverFragment.loadingView.dismiss()
                    receiverFragment.requireContext().showNoInternet()
                }
            }

            10 -> when (result.status) {
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the submit button is gone
                // while the request runs and cannot be pressed again. binding!! throws if the view
                // binding is already null.
                Status.Loading -> (receiver as LoginFragment).binding!!.submit.visibility = 8
                Status.Success -> {
                    val receiverFragment = receiver as LoginFragment
                    receiverFragment.binding!!.submit.visibility = 0
                    val response = result.source as LoginResponse?
                    if (response != null) {
                        if (response.isError) {
                            receiverFragment.toast(response.message)
                            // Codes 120 and 1452 are compared as given. The two checks are
                            // separate ifs, and each can navigate after the toast.
                            if (response.code == 120)
                                receiverFragment.navigateTo(
                                    R.id.devicesFragment,
                                    null
                                )
                            // contains with ignoreCase false matches the phrase case-sensitively,
                            // so a lower-case variant of the message does not trigger sign-up.
                            if (response.code == 1452 || response.message.contains(
                                    "No account found",
                                    false
                                )
                            )
                                // The phone number is passed on to sign-up under the key "phone",
                                // the same key the OTP route uses.
                                receiverFragment.navigateTo(
                                    R.id.signUpFragment,
                                    bundleOf("phone" to receiverFragment.phoneNumber)
                                )
                        } else {
                            // A response without an error moves to the OTP screen with the phone
                            // number.
                            receiverFragment.navigateTo(
                                R.id.otpFragment,
                                bundleOf("phone" to receiverFragment.phoneNumber)
                            )
                        }
                    }
                }

                Status.Error -> {
                    val receiverFragment = receiver as LoginFragment
                    receiverFragment.binding!!.submit.visibility = 0
                    receiverFragment.requireContext().showNoInternet()
                }
            }

            11 -> when (result.status) {
                Status.Loading -> {
                    val receiverFragment = receiver as CompetitionFragment
                    // A new Loading result clears any error view left from a failed attempt; null
                    // means no retry action.
                    receiverFragment.binding.loading.visibility = 0
                    receiverFragment.requireView().toggleErrorView(false, null)
                }

                Status.Success -> {
                    val receiverFragment = receiver as CompetitionFragment
                    receiverFragment.binding.loading.visibility = 8
                    val body = result.source as CompetitionResponse?
                    if (body != null) {
                        // concatAdapter!! throws if the fragment has not created it. addAdapter
                        // appends to whatever the adapter already holds.
                        val adapter = receiverFragment.concatAdapter!!
                        // The state adapter is chosen from the flags. Not available, not completed
                        // and no winners gives state 3; available and not completed gives 1;
                        // completed gives 2. For example, isAvailable true and isCompleted true
                        // adds only state 2.
                        if (!body.isAvailable && !body.isCompleted && body.winners.isNullOrEmpty()) adapter.addAdapter(
                            CompetitionStateAdapter(3)
                        )
                        if (body.isAvailable && !body.isCompleted) adapter.addAdapter(
                            CompetitionStateAdapter(1)
                        )
                        if (body.isCompleted) adapter.addAdapter(
                            CompetitionStateAdapter(2)
                        )
                        // A non-null winners list is appended after the state adapter even when it
                        // is empty, since let only checks for null.
                        body.winners?.let { winners ->
                            adapter.addAdapter(
                                WinnersAdapter(0, winners)
                            )
                        }
                        // The concat adapter is attached only after all parts are added, so the
                        // list appears in a single layout pass.
                        receiverFragment.binding.recyclerView.adapter = adapter
                    }
                }

                Status.Error -> {
                    val receiverFragment = receiver as CompetitionFragment
                    receiverFragment.binding.loading.visibility = 8
                    receiverFragment.requireView().toggleErrorView(true, null)
                }
            }

            12 -> when (result.status) {
                Status.Loading -> {
                    val receiverFragment = receiver as CompetitionRulesFragment
                    // The data layout stays hidden during loading and on error, and is shown only
                    // on Success.
                    receiverFragment.binding.layoutData.visibility = 8
                    receiverFragment.binding.loading.visibility = 0
                    receiverFragment.requireView().toggleErrorView(false, null)
                }

                Status.Success -> {
                    val receiverFragment = receiver as CompetitionRulesFragment
                    receiverFragment.binding.loading.visibility = 8
                    receiverFragment.binding.layoutData.visibility = 0
                    val data = result.source as ApiResponseObject<*>?
                    if (data != null) {
                        // Non-null cast: a response whose data is null or of another type throws
                        // here.
                        val response = data.data as CompetitionRules
                        receiverFragment.binding.compRules.setHtml(response.rules)
                        // The image loads through the loadImage extension; its second argument is
                        // passed as given.
                        receiverFragment.binding.awards.image.loadImage(response.image, 6)
                    }
                }

                Status.Error -> {
                    val receiverFragment = receiver as CompetitionRulesFragment
                    receiverFragment.binding.layoutData.visibility = 8
                    receiverFragment.binding.loading.visibility = 8
                    receiverFragment.requireView().toggleErrorView(true, null)
                }
            }

            14 -> when (result.status) {
                Status.Loading -> {
                    val receiverFragment = receiver as ExamDetailFragment
                    receiverFragment.binding.loading.visibility = 0
                    receiverFragment.requireView().toggleErrorView(false, null)
                }

                Status.Success -> {
                    val receiverFragment = receiver as ExamDetailFragment
                    receiverFragment.binding.loading.visibility = 8
                    val body = result.source as QuizDetailResponse?
                    if (body != null && !body.isError) {
                        val adapter = receiverFragment.concatAdapter!!
                        // Order of the appended parts sets the screen order: summary header,
                        // summary, questions header, then the question list.
                        adapter.addAdapter(
                            HeaderAdapter("Exam summary", 2)
                        )
                        adapter.addAdapter(
                            SummaryAdapter(body.summary, 0)
                        )
                        adapter.addAdapter(
                            HeaderAdapter("Questions with answers", 2)
                        )
                        // The questions are submitted before their adapter joins the concat
                        // adapter, so the adapter already holds its list when it is attached.
                        receiverFragment.questionsAdapter.submitList(body.questions)
                        adapter.addAdapter(
                            receiverFragment.questionsAdapter
                        )
                        receiverFragment.binding.recyclerView.adapter = adapter
                    }
                }

                Status.Error -> {
                    val receiverFragment = receiver as ExamDetailFragment
                    receiverFragment.binding.loading.visibility = 8
                    // Unlike the competition branches, the error view here gets a retry action
                    // that reloads the detail.
                    receiverFragment.requireView().toggleErrorView(true) {
                        receiverFragment.loadDetail()
                    }
                }
            }

            16 -> when (result.status) {
                Status.Loading -> {
                    val receiverFragment = receiver as SimpleListFragment
                    receiverFragment.binding.loading.visibility = 0
                    receiverFragment.requireView().toggleErrorView(false, null)
                }

                Status.Success -> {
                    val receiverFragment = receiver as SimpleListFragment
                    receiverFragment.binding.loading.visibility = 8
                    val body = result.source as ApiResponse<*>?
                    if (body != null) {
                        // The cast is unchecked, so the list's element type is not verified here;
                        // a mismatch surfaces only when the adapter uses an element.
                        receiverFragment.adapter.submitList(body.data as List<Nothing>?)
                        receiverFragment.binding.recyclerView.adapter =
                            receiverFragment.adapter
                    }
                }

                Status.Error -> {
                    val receiverFragment = receiver as SimpleListFragment
                    receiverFragment.binding.loading.visibility = 8
                    // Retry calls loadData on the same fragment, which may produce a new Loading
                    // result.
                    receiverFragment.requireView().toggleErrorView(true) {
                        receiverFragment.loadData()
                    }
                }
            }

            21 -> when (result.status) {
                // Shows the dialog named loading on CheckOutFragment, not a view in the binding.
                Status.Loading -> (receiver as CheckOutFragment).loading.show("Please wait ...")
                Status.Success -> {
                    val receiverFragment = receiver as CheckOutFragment
                    receiverFragment.loading.dismiss()
                    val response = result.source as SingleResponse?
                    if (response != null) {
                        if (response.isError) {
                            receiverFragment.toast(response.message)
                        } else {
                            receiverFragment.toast("Successfully purchased")
                            // On a successful purchase, popBackStack returns to the previous
                            // destination in the navigation graph.
                            receiverFragment.findNavController().popBackStack()
                        }
                    }
                }

                Status.Error -> {
                    // with lets loading and requireContext resolve against the fragment.
                    with(receiver as CheckOutFragment) {
                        loading.dismiss()
                        requireContext().showNoInternet()
                    }
                }
            }

            else -> when (result.status) {
                Status.Loading -> {
                    val receiverFragment = receiver as QuizDetailFragment
                    receiverFragment.binding.loading.visibility = 0
                    receiverFragment.requireView().toggleErrorView(false, null)
                }

                Status.Success -> {
                    val receiverFragment = receiver as QuizDetailFragment
                    receiverFragment.binding.loading.visibility = 8
                    val body = result.source as QuizDetailResponse?
                    if (body != null && !body.isError) {
                        // Same layout as the exam detail branch, but the headers come from string
                        // resources and SummaryAdapter gets 1 instead of 0.
                        val adapter = receiverFragment.concatAdapter!!
                        adapter.addAdapter(
                            HeaderAdapter(receiverFragment.getString(R.string.quiz_summary), 2)
                        )
                        adapter.addAdapter(
                            SummaryAdapter(body.summary, 1)
                        )
                        adapter.addAdapter(
                            HeaderAdapter(receiverFragment.getString(R.string.questions_with_answers), 2)
                        )
                        receiverFragment.questionsAdapter.submitList(body.questions)
                        adapter.addAdapter(
                            receiverFragment.questionsAdapter
                        )
                        receiverFragment.binding.recyclerView.adapter = adapter
                    }
                }

                Status.Error -> {
                    val receiverFragment = receiver as QuizDetailFragment
                    receiverFragment.binding.loading.visibility = 8
                    // Retry calls loadDetail on this fragment.
                    receiverFragment.requireView().toggleErrorView(true) {
                        receiverFragment.loadDetail()
                    }
                }
            }
        }
    }

    /**
     * The error argument is never read, so a failed and a normal completion both resume the
     * continuation with Unit.
     */
    fun onCompletion(error: Throwable?) {
        when (`$switchingField`) {

            // Every field (0, 5, 6, 8, ...) resumes the continuation. A continuation may
            // be resumed only once; a second resume throws IllegalStateException.
            else -> (receiver as Continuation<Unit>).resume(Unit)
        }
    }

    /**
     * Updates a paged list's empty, loading and error layouts. The empty check reads the combined
     * refresh state, while the loading and error checks read source.refresh. Field 17 targets
     * ExamResultFragment, 20 targets NotificationFragment, and 25 or any other field targets
     * QuizListingFragment.
     */
    fun onLoadState(loadState: CombinedLoadStates) {
        when (`$switchingField`) {
            17 -> {
                val receiverFragment = receiver as ExamResultFragment
                val isEmpty =
                    loadState.refresh is LoadState.NotLoading && receiverFragment.adapter.itemCount == 0
                if (isEmpty) {
                    receiverFragment.binding.emptyLayout.root.visibility = 0
                    receiverFragment.binding.recyclerView.visibility = 8
                    receiverFragment.binding.emptyLayout.message.text =
                        receiverFragment.getString(R.string.no_results)
                } else {
                    receiverFragment.binding.emptyLayout.root.visibility = 8
                    receiverFragment.binding.recyclerView.visibility = 0
                }
                receiverFragment.binding.loading.visibility =
                    if (loadState.source.refresh is LoadState.Loading) 0 else 8
                // adapter.retry() runs only when toggleErrorState returns true for this error
                // flag.
                if (receiverFragment.requireView().toggleErrorState(loadState.source.refresh is LoadState.Error)) {
                    receiverFragment.adapter.retry()
                }
            }

            20 -> {
                val receiverFragment = receiver as NotificationFragment
                val isEmpty =
                    loadState.refresh is LoadState.NotLoading && receiverFragment.adapter.itemCount == 0
                if (isEmpty) {
                    receiverFragment.binding.noResult.root.visibility = 0
                    receiverFragment.binding.recyclerView.visibility = 8
                } else {
                    receiverFragment.binding.noResult.root.visibility = 8
                    receiverFragment.binding.recyclerView.visibility = 0
                }
                // The source refresh state is read once and reused by the three checks that
                // follow.
                val refresh = loadState.source.refresh
                receiverFragment.binding.recyclerView.visibility =
                    if (refresh is LoadState.NotLoading) 0 else 8
                receiverFragment.binding.loading.visibility =
                    if (refresh is LoadState.Loading) 0 else 8
                // Same error handling as the exam results branch.
                if (receiverFragment.requireView().toggleErrorState(refresh is LoadState.Error)) {
                    receiverFragment.adapter.retry()
                }
            }

            else -> {
                val receiverFragment = receiver as QuizListingFragment
                val isEmpty =
                    loadState.refresh is LoadState.NotLoading && receiverFragment.adapter.itemCount == 0
                if (isEmpty) {
                    receiverFragment.binding.emptyLayout.root.visibility = 0
                    receiverFragment.binding.recyclerView.visibility = 8
                    // The new-quiz control is hidden while the empty layout offers its own button.
                    receiverFragment.binding.newQuiz.visibility = 8
                    // setOnClickListener replaces any earlier listener, so repeated empty states
                    // do not stack click handlers.
                    receiverFragment.binding.emptyLayout.button.setOnClickListener {
                        receiverFragment.startNewQuiz()
                    }
                } else {
                    receiverFragment.binding.emptyLayout.root.visibility = 8
                    receiverFragment.binding.recyclerView.visibility = 0
                }
                receiverFragment.binding.loading.visibility =
                    if (loadState.source.refresh is LoadState.Loading) 0 else 8
                if (receiverFragment.requireView().toggleErrorState(loadState.source.refresh is LoadState.Error)) {
                    receiverFragment.adapter.retry()
                }
            }
        }
    }

    /**
     * The field picks both the branch and how receiver and p1 are cast. A mismatched receiver or
     * argument throws ClassCastException. Fields not listed, such as 2 to 4, 7, 27 or above 28, fall
     * to the last branch, which needs a Throwable.
     */
    override fun invoke(p1: Any?): Any? = when (`$switchingField`) {
        0 -> {
            onCompletion(p1 as Throwable?)
            Unit
        }

        1 -> {
            // Field 1 returns whether the receiver collection holds the transition name of the
            // entry's View. The entry value must be a View, and a View without a transition name
            // is looked up as null.
            val entry = p1 as Map.Entry<*, *>
            (receiver as Collection<String?>).contains(ViewCompat.getTransitionName(entry.value as View))
        }


        5 -> {
            onCompletion(p1 as Throwable?)
            Unit
        }

        6 -> {
            onCompletion(p1 as Throwable?)
            Unit
        }

        8 -> {
            onCompletion(p1 as Throwable?)
            Unit
        }

        9 -> {
            onResult(p1 as Result<*>)
            Unit
        }

        10 -> {
            onResult(p1 as Result<*>)
            Unit
        }

        11 -> {
            onResult(p1 as Result<*>)
            Unit
        }

        12 -> {
            onResult(p1 as Result<*>)
            Unit
        }

        // Fields 13 and 22 ignore p1 and return the LiveData that createLiveData builds.
        13 -> createLiveData()

        14 -> {
            onResult(p1 as Result<*>)
            Unit
        }

        // Field 15 is a predicate: true when p1 and the receiver share a questionId. For example,
        // ids 7 and 7 give true and 7 and 8 give false.
        15 -> (p1 as OfflineExamResult).questionId == (receiver as OfflineExamResult).questionId

        16 -> {
            onResult(p1 as Result<*>)
            Unit
        }

        17 -> {
            onLoadState(p1 as CombinedLoadStates)
            Unit
        }

        18 -> {
            // The unchecked cast does not check element types. An empty list returns early and
            // leaves the loading view showing and the adapter untouched.
            val list = p1 as List<Nothing>
            if (list.isNotEmpty()) {
                val receiverFragment = receiver as ExamSubjectsFragment
                receiverFragment.binding.loading.visibility = 8
                receiverFragment.adapter.submitList(list)
                receiverFragment.binding.recyclerView.adapter = receiverFragment.adapter
            }
            Unit
        }

        19 -> {
            val menu = p1 as HomeMenu
            val receiverFragment = receiver as HomeFragment
            // Menu ids 1 to 4 each open a screen; any other id does nothing.
            when (menu.id) {
                1 -> receiverFragment.findNavController().navigate(
                    R.id.examSubjectsFragment, null, null
                )

                2 -> receiverFragment.findNavController().navigate(
                    R.id.studyTapsFragment, null, null
                )

                // Only the competition entry checks login, showing the login dialog to a
                // logged-out user instead of navigating.
                3 -> {
                    if (receiverFragment.authManager.isLoggedIn()) {
                        receiverFragment.navigateTo(
                            R.id.competitionFragment,
                            null
                        )
                    } else {
                        receiverFragment.showLoginDialog()
                    }
                }

                4 -> receiverFragment.findNavController().navigate(
                    R.id.paymentFragment, null, null
                )
            }
            Unit
        }

        20 -> {
            onLoadState(p1 as CombinedLoadStates)
            Unit
        }

        21 -> {
            onResult(p1 as Result<*>)
            Unit
        }

        22 -> createLiveData()

        23 -> {
            val subject = p1 as SubjectWithYear
            (receiver as StartQuizFragment).binding!!.questionCountInput.setText(subject.name)
            Unit
        }

        24 -> {
            // Field 24 has no case in onResult, so it lands in that method's last branch, which
            // expects a QuizDetailFragment.
            onResult(p1 as Result<*>)
            Unit
        }

        25 -> {
            // Field 25 lands in onLoadState's last branch, which expects a QuizListingFragment.
            onLoadState(p1 as CombinedLoadStates)
            Unit
        }

        // Field 26 formats one element of the receiver collection. An element that is the
        // collection itself prints as a fixed label instead of calling its own toString, which
        // would recurse through the collection.
        26 -> if (p1 === receiver) "(this Collection)" else p1.toString()


        // substring with an IntRange includes both ends: "abcdef" with 1..3 gives "bcd". A range
        // outside the text throws IndexOutOfBoundsException.
        28 -> (receiver as CharSequence).substring(p1 as IntRange)

        else -> {
            // This cast and the next sit outside runCatching, so a null p1 or a receiver of
            // another type throws instead of returning null.
            val cause = p1 as Throwable
            val create = receiver as (Throwable) -> Throwable
            // Keeps the copy only when it carries the original message.
            runCatching {
                val copy = create(cause)
                // The copy is also kept when its message equals cause.toString(). For example, a
                // cause IOException("x") accepts a copy whose message is "x" or
                // "java.io.IOException: x", while a copy with a null message gives null. A throw
                // from create also yields null through getOrNull.
                if (cause.message != copy.message && copy.message != cause.toString()) null else copy
            }.getOrNull()
        }
    }
}
