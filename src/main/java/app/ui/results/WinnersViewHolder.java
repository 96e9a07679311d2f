/*
 * Holds the inflated winners row binding plus the adapter that created it. onBindViewHolder reads
 * the winners list through this adapter reference.
 */
package app.ui.results;

import app.data.QuizFragmentBinding;
import recycler.BaseViewHolder;

public final class WinnersViewHolder extends BaseViewHolder {
    public final ResultsAdapter adapter;
    public final QuizFragmentBinding binding;

    public WinnersViewHolder(ResultsAdapter resultsAdapter, QuizFragmentBinding quizFragmentBinding) {
        super(quizFragmentBinding.getRoot());
        this.adapter = resultsAdapter;
        this.binding = quizFragmentBinding;
    }
}
