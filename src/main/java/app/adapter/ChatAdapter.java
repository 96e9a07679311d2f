/*
 * Shows one chat row whose layout is picked by variant: onCreateViewHolder inflates that layout,
 * finds each required child view and wraps them in a binding and a view holder. onBindViewHolder
 * then casts the holder back using the same variant and writes the message text into it. Both
 * switches read the one final variant, so they agree for a given instance. A required child
 * missing from a layout raises NullPointerException with that child's resource name.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz2.AppComponent;
import app.binding.TitleIconBinding;
import app.data.SecurePrefs;
import app.quiz2.TextViewHolder;

import com.dortetra.android.R;

import crypto.Checks;
import crypto.ViewInflater;

import util.CoroutineUtils;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

public final class ChatAdapter extends BaseAdapter {

    // Selects the item layout: 0 = bot message, 1 = user message, other = quiz title.
    public final int variant;
    /**
     * Message shown by this row; the chat holders keep a reference to this adapter and read this
     * field when bound.
     */
    public final String text;

    /**
     * Every branch does the same thing: it rejects a null text before storing it, so text is
     * non-null once construction returns, whatever the variant.
     */
    public ChatAdapter(String str, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                Checks.checkNotNullParameter(str, "text");
                this.text = str;
                return;
            case 2:
                Checks.checkNotNullParameter(str, "text");
                this.text = str;
                return;
            default:
                Checks.checkNotNullParameter(str, "text");
                this.text = str;
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Each instance holds exactly one message, so the position argument is never read when
        // binding.
        return 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Each cast below expects the holder type that onCreateViewHolder built for the same
        // variant; mixing them would throw ClassCastException.
        switch (this.variant) {
            case 0:
                ChatBotViewHolder chatBotViewHolder = (ChatBotViewHolder) baseViewHolder;
                TextView textView = (TextView) chatBotViewHolder.binding.prefs;
                Checks.checkNotNullExpressionValue(textView, "binding.textTv");
                Checks.bindText(textView, chatBotViewHolder.adapter.text);
                return;
            case 1:
                UserChatViewHolder userChatViewHolder = (UserChatViewHolder) baseViewHolder;
                TextView textView2 = userChatViewHolder.binding.titleTxt;
                Checks.checkNotNullExpressionValue(textView2, "binding.textTv");
                Checks.bindText(textView2, userChatViewHolder.adapter.text);
                return;
            default:
                TextViewHolder textViewHolder = (TextViewHolder) baseViewHolder;
                ((TextView) textViewHolder.binding.secondary).setText(textViewHolder.callback.text);
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        switch (this.variant) {
            case 0:
                // Inflated without attaching, so RecyclerView adds the view itself; i2 is updated
                // before each lookup so the exception names the first child that is missing.
                View inflate = ViewInflater.inflate(recyclerView, "parent", R.layout.item_chat_bot, recyclerView, false);
                int i2 = R.id.image;
                ImageView imageView = (ImageView) CoroutineUtils.findChildView(inflate, R.id.image);
                if (imageView != null) {
                    i2 = R.id.img_layout;
                    CardView cardView = (CardView) CoroutineUtils.findChildView(inflate, R.id.img_layout);
                    if (cardView != null) {
                        i2 = R.id.text_tv;
                        TextView textView = (TextView) CoroutineUtils.findChildView(inflate, R.id.text_tv);
                        if (textView != null) {
                            return new ChatBotViewHolder(this, new SecurePrefs((ConstraintLayout) inflate, imageView, cardView, textView, 9));
                        }
                    }
                }
                // Reached only after a lookup returned null; for example, if text_tv is absent, i2
                // still holds R.id.text_tv and its resource name ends up in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                View inflate2 = ViewInflater.inflate(recyclerView, "parent", R.layout.item_chat_you, recyclerView, false);
                int i3 = R.id.text_tv;
                TextView textView2 = (TextView) CoroutineUtils.findChildView(inflate2, R.id.text_tv);
                if (textView2 != null) {
                    i3 = R.id.user_img;
                    ImageView imageView2 = (ImageView) CoroutineUtils.findChildView(inflate2, R.id.user_img);
                    if (imageView2 != null) {
                        return new UserChatViewHolder(this, new TitleIconBinding((ConstraintLayout) inflate2, textView2, imageView2));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            default:
                // The quiz title layout's root is itself the TextView, so the same view is passed
                // twice; a null root throws with the message rootView.
                View inflate3 = ViewInflater.inflate(recyclerView, "parent", R.layout.item_quiz_title, recyclerView, false);
                if (inflate3 != null) {
                    return new TextViewHolder(this, new AppComponent((TextView) inflate3, (TextView) inflate3));
                }
                throw new NullPointerException("rootView");
        }
    }
}
