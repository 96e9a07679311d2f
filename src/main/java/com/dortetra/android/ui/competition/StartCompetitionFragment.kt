/*
 * Runs the quiz screen: onCreateView inflates QuizFragmentBinding, and onViewCreated registers a
 * back-press handler, observes the view model's questions and wires the primary button, each
 * handing off to a callback built from this fragment. countDownTimer is a field, so onDestroyView
 * can cancel whatever countdown is running. binding is lateinit and is replaced on each
 * onCreateView rather than cleared.
 */
package com.dortetra.android.ui.competition

import adapter.ConcatItemAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.list.MultiItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog
import javax.inject.Inject
import app.data.QuizFragmentBinding
import app.competition.support.CompetitionCallbacks
import app.competition.support.StartCompetitionClickListener
import com.dortetra.android.data.local.model.QuizResult

@AndroidEntryPoint
class StartCompetitionFragment: InjectedFragment() {

    /** Its injected fields come from the fragment component (the activity's loading dialog). */
    override fun injectMembers(component: DeviceCareComponent) {
        // Assigns loadingDialog directly from the component's activity component.
        loadingDialog = component.activityComponent.createActivityHelper()
    }

    @Inject
    lateinit var loadingDialog: LoadingDialog

    /**
     * Reading it before the first onCreateView throws UninitializedPropertyAccessException; it
     * keeps the last view after onDestroyView.
     */
    lateinit var binding: QuizFragmentBinding
    /**
     * A Lazy; the view model is created on the first read of value.
     */
    @JvmField val viewModel = viewModels<CompetitionViewModel>()

    val adapter = ConcatItemAdapter()

    /**
     * Null when no countdown has been started or after the view is destroyed.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * A fragment field, so its contents survive view recreation.
     */
    @JvmField val items = arrayListOf<QuizResult>()
    /**
     * The questions; a chosen option is kept in items (CompetitionCallbacks kind 2).
     */
    val holder = MultiItemAdapter(1, CompetitionCallbacks(this, 2))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back asks before leaving the competition
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { CompetitionCallbacks(this@StartCompetitionFragment, 3)(null) }

        // Tied to the view's lifecycle, so question updates stop when the view is destroyed.
        viewModel.value.questions.observe(viewLifecycleOwner){
            // The questions, the countdown from the allowed time and the submit button
            CompetitionCallbacks(this, 1)(it)
        }

        (binding.primary as View).setOnClickListener {
            // A new listener is built for each click.
            StartCompetitionClickListener(this, 0).onClick(it)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return QuizFragmentBinding.inflate(inflater, container).let {
            binding = it
            it.root as View
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call covers the case where no timer was ever started.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /** Read by the click handlers; it selects nothing. */
        const val initialState = 0
    }
}
