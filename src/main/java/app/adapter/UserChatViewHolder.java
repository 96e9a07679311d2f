/*
 * Holds a user message row built on the binding's root view, and keeps the creating adapter so
 * binding can read its text.
 */
package app.adapter;

import app.binding.TitleIconBinding;

import recycler.BaseViewHolder;

public final class UserChatViewHolder extends BaseViewHolder {

    public final ChatAdapter adapter;
    public final TitleIconBinding binding;

    public UserChatViewHolder(ChatAdapter chatAdapter, TitleIconBinding titleIconBinding) {
        super(titleIconBinding.root);
        this.adapter = chatAdapter;
        this.binding = titleIconBinding;
    }
}
