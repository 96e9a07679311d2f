/*
 * View holder for one subject row. It keeps the adapter and binding, attaches an
 * ActionClickListener to the row root, and carries the Subject that SubjectAdapter sets on each
 * bind.
 */
package subject;

import com.dortetra.android.data.local.model.Subject;

import app.data.QuizDetailBinding;
import app.ui.paging.ActionClickListener;
import recycler.BaseViewHolder;

public final class SubjectViewHolder extends BaseViewHolder {
  public final SubjectAdapter adapter;
  public final QuizDetailBinding binding;

  public SubjectViewHolder(SubjectAdapter adapter, QuizDetailBinding quizDetailBinding) {
    super(quizDetailBinding.getRoot());
    this.adapter = adapter;
    this.binding = quizDetailBinding;
    quizDetailBinding.getRoot().setOnClickListener(new ActionClickListener(this, 9));
  }

  public Subject item;

  /** The subject click (ActionClickListener 9) reads it; it selects nothing. */
  public static final int defaultFlag = 0;
}
