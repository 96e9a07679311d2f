/*
 * Extension getters that take the loader, list and empty-state views out of the exam screens'
 * bindings.
 */
package app.ui.dispatch

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExamYearsBinding
import app.binding.LoadingListBinding
import app.data.EmptyStateBinding
import app.data.QuizDetailBinding

// The views the exam renderers of SwitchingCallback read on the exam screens' view bindings, which
// the screens keep nullable (set between onCreateView and onDestroyView).

internal val QuizDetailBinding?.loading: View get() = this!!.third as View

/**
 * The slots third and fourth are cast to the needed types; a different view type in either slot
 * throws ClassCastException.
 */
internal val QuizDetailBinding?.recyclerView: RecyclerView get() = this!!.fourth as RecyclerView

/**
 * Every getter here uses !!, so a read after onDestroyView, when the binding is null, throws
 * NullPointerException.
 */
internal val LoadingListBinding?.loading: ProgressBar get() = this!!.loading

internal val LoadingListBinding?.recyclerView: RecyclerView get() = this!!.recyclerView

internal val ExamYearsBinding?.loading: ProgressBar get() = this!!.loading

internal val ExamYearsBinding?.recyclerView: RecyclerView get() = this!!.recyclerView

internal val ExamYearsBinding?.emptyLayout: EmptyStateBinding get() = this!!.emptyLayout
