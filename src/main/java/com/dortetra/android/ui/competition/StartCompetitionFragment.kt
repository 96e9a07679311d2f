package com.dortetra.android.ui.competition

import adapter.ConcatItemAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import challenge.ChallengeHolder
import dagger.hilt.android.AndroidEntryPoint
import databinding.AwardsBinding
import javax.inject.Inject
import app.data.QuizFragmentBinding

@AndroidEntryPoint
class StartCompetitionFragment: Fragment() {

    @Inject
    lateinit var sessionState: AwardsBinding

    private var binding: QuizFragmentBinding? = null
    private val viewModel: CompetitionViewModel by viewModels()

    private val adapter = ConcatItemAdapter()

    private var countDownTimer: CountDownTimer? = null

    private val items = arrayListOf<Any>()
    /**
     * Tapping a challenge item opens the detail screen for that item's activity id.
     */
    private val holder = ChallengeHolder(1) { activityId: Int ->
        findNavController().navigate(StartCompetitionFragmentDirections.toDetailMode(activityId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation is swallowed while the competition runs
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { }

        viewModel.quizUI.observe(viewLifecycleOwner){
            // Error states are ignored, so a running timer keeps counting.
            if( it.error != null ) return@observe

            if(it.quiz?.isMoveAhead == true){
                // The timer is stopped before leaving so it cannot keep ticking after this screen
                // is gone.
                countDownTimer?.cancel()
                countDownTimer = null
                findNavController().navigate(StartCompetitionFragmentDirections.toResult4CompetitionFragment())
                return@observe
            }

            val challenge = it.currentChallenge ?: return@observe
            // Items are only ever appended, so each new challenge adds to the list shown before.
            items += challenge.fromCurrentChallenge(holder)
            adapter.updateItems(items)

            // Only one timer may run; the previous one is cancelled before a new one starts.
            countDownTimer?.cancel()
            // Remaining time is in seconds; 95 gives 95000 ms, and the first tick shows "01:35". A
            // null quiz gives 0 ms, which finishes at once.
            countDownTimer = object : CountDownTimer((it.quiz?.remainingTimeOfQuestion ?: 0) * 1000L,  1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val minutes = (millisUntilFinished / 1000) / 60
                    val seconds = (millisUntilFinished / 1000) % 60
                    val formattedTime = String.format("%02d:%02d", minutes, seconds)
                    binding?.timer?.text = formattedTime
                }
                override fun onFinish() {
                    binding?.timer?.text = "00:00"
                }
            }.start()
        }

        // Safe to unwrap here because onCreateView has already set binding.
        binding!!.ending.setOnClickListener {
            viewModel.finished()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return QuizFragmentBinding.inflate(inflater, container).let {
            binding = it
            it.root
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled here so onTick and onFinish no longer write to the view once binding is null.
        countDownTimer?.cancel()
        countDownTimer = null
        binding = null
    }
}
