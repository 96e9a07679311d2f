/*
 * Extension getters for the quiz history screen's empty state, list, new-quiz button and loader.
 */
package app.ui.dispatch

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.data.QuizDetailBinding
import listinglayout.FragmentQuizListingBinding

// The views the quiz history's load-state renderer reads on the screen's view binding, which the
// screen keeps nullable (set between onCreateView and onDestroyView).
internal val FragmentQuizListingBinding?.emptyLayout: QuizDetailBinding get() = this!!.emptyLayout
/**
 * As with the other getters, !! makes a read on a null binding throw NullPointerException, so
 * callers must run between onCreateView and onDestroyView.
 */
internal val FragmentQuizListingBinding?.recyclerView: RecyclerView get() = this!!.recyclerView
internal val FragmentQuizListingBinding?.newQuiz: View get() = this!!.newQuiz
internal val FragmentQuizListingBinding?.loading: ProgressBar get() = this!!.loading
