/*
 * Holds one inflated account row: it keeps the binding and the owning adapter, and at construction
 * sends clicks on the row's root to the adapter's clickListener.
 */
package app.profile.actions;

import app.data.SecurePrefs;

import recycler.BaseViewHolder;

public final class AccountItemViewHolder extends BaseViewHolder {
    public final AccountItemAdapter adapter;
    public final SecurePrefs binding;

    public AccountItemViewHolder(AccountItemAdapter accountItemAdapter, SecurePrefs securePrefs) {
        super(securePrefs.getRoot());
        this.adapter = accountItemAdapter;
        this.binding = securePrefs;
        securePrefs.getRoot().setOnClickListener(accountItemAdapter.clickListener);
    }
}
