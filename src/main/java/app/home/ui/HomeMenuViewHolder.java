/*
 * Holds the bound views for one home menu row and reports row type 0. It attaches a click handler
 * that is given both this holder and its adapter. The menu field starts null until something
 * assigns it.
 */
package app.home.ui;

import android.view.View;

import app.binding.TitleIconBinding;
import app.ui.list.ClickHandler;
import app.ui.list.MultiItemAdapter;

import com.dortetra.android.data.local.model.HomeMenu;

import recycler.BaseViewHolder;

public final class HomeMenuViewHolder extends BaseViewHolder {
    public static final int viewType = 0;
    public final TitleIconBinding binding;
    public HomeMenu menu;

    public HomeMenuViewHolder(MultiItemAdapter multiItemAdapter, TitleIconBinding titleIconBinding) {
        super(titleIconBinding.root);
        this.binding = titleIconBinding;
        titleIconBinding.root.setOnClickListener(new ClickHandler(6, this, multiItemAdapter));
    }
}
