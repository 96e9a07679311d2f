/*
 * Row holder whose item view is the MaterialButton in appComponent.primary. The button in
 * appComponent.secondary gets the ConcatItemAdapter's click listener, so its clicks reach the
 * adapter's handler.
 */
package app.quiz2;

import android.view.View;

import com.google.android.material.button.MaterialButton;


import app.recycler.BaseViewHolder;
import app.recycler.ConcatItemAdapter;

public final class ButtonViewHolder extends BaseViewHolder {
    public ButtonViewHolder(ConcatItemAdapter concatItemAdapter, AppComponent appComponent) {
        super((MaterialButton) appComponent.primary);
        ((MaterialButton) appComponent.secondary).setOnClickListener((View.OnClickListener) concatItemAdapter.clickListener);
    }
}
