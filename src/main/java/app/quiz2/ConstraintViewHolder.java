/*
 * Row holder whose item view is the ConstraintLayout taken from binding.a; it keeps the
 * ConstraintCallback and the binding so bind code can reach both.
 */
package app.quiz2;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.support.v4.media.b_2;

import app.events.ConstraintCallback;

import app.recycler.BaseViewHolder;

public final class ConstraintViewHolder extends BaseViewHolder {
    public final ConstraintCallback callback;
    public final b_2 binding;

    public ConstraintViewHolder(ConstraintCallback eventCallback, b_2 binding) {
        super((ConstraintLayout) binding.a);
        this.callback = eventCallback;
        this.binding = binding;
    }
}
