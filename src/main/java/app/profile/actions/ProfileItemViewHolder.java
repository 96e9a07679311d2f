/*
 * Holds one inflated profile row with its WinnerBinding and owning adapter; the constructor hands
 * the binding's root to the base holder and sends that root's clicks to the adapter's
 * clickListener.
 */
package app.profile.actions;

import android.view.View;

import app.binding.WinnerBinding;

import recycler.BaseViewHolder;

public final class ProfileItemViewHolder extends BaseViewHolder {
    public final ProfileItemAdapter adapter;
    public final WinnerBinding binding;

    public ProfileItemViewHolder(ProfileItemAdapter profileItemAdapter, WinnerBinding winnerBinding) {
        super(winnerBinding.root);
        View root = winnerBinding.root;
        this.adapter = profileItemAdapter;
        this.binding = winnerBinding;
        root.setOnClickListener(profileItemAdapter.clickListener);
    }
}
