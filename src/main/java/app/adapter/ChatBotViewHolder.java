/*
 * Holds one bot message row: the binding's root is the item view, and the adapter is kept so
 * binding can read its text.
 */
package app.adapter;

import app.data.SecurePrefs;

import recycler.BaseViewHolder;

public final class ChatBotViewHolder extends BaseViewHolder {

    public final ChatAdapter adapter;
    public final SecurePrefs binding;

    public ChatBotViewHolder(ChatAdapter chatAdapter, SecurePrefs securePrefs) {
        super(securePrefs.getRoot());
        this.adapter = chatAdapter;
        this.binding = securePrefs;
    }
}
