/*
 * Row holder whose item view is the TextView in appComponent.primary; it keeps the ChatAdapter and
 * the AppComponent for the code that binds it.
 */
package app.quiz2;

import android.widget.TextView;

import app.adapter.ChatAdapter;

import app.recycler.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    public final ChatAdapter callback;
    public final AppComponent binding;

    public TextViewHolder(ChatAdapter callback, AppComponent appComponent) {
        super((TextView) appComponent.primary);
        this.callback = callback;
        this.binding = appComponent;
    }
}
