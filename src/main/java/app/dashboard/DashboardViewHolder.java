/*
 * Wraps an x_2 binding as a recycler row: the binding's f() view becomes the item view, and the
 * binding stays reachable for filling in data.
 */
package app.dashboard;

import androidx.appcompat.widget.x_2;

import recycler.BaseViewHolder;

/**
 * One per-subject row of the dashboard (ResultsAdapter kind 1): the binding's slots are c divider,
 * d progress indicator, e quizzes, f score, g subject.
 */
public final class DashboardViewHolder extends BaseViewHolder {
    public final x_2 binding;

    public DashboardViewHolder(x_2 binding) {
        super(binding.f());
        this.binding = binding;
    }
}
