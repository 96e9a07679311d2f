package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view binding that serves several layouts; kind says which. Kind 5 is fragment_chat (question
 * field, its row, the message list, the send button), read by its callers as questionEdt / input
 * and recyclerView / messageList / container. Kind 8 is the settings footer (version text).
 */
public final class AnswerGroupBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final EditText questionEdt;
    public final Object input;
    public final ConstraintLayout questionLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView messageList;
    public final Object container;
    public final ImageView sendBtn;
    public final View divider;
    public final View divider2;
    public final TextView title;
    public final Object version;

    public AnswerGroupBinding(ConstraintLayout root, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.root = root;
        if (kind == 5) {
            this.questionEdt = (EditText) first;
            this.input = first;
            this.questionLayout = (ConstraintLayout) second;
            this.recyclerView = (RecyclerView) third;
            this.messageList = (RecyclerView) third;
            this.container = third;
            this.sendBtn = (ImageView) fourth;
            this.divider = null;
            this.divider2 = null;
            this.title = null;
            this.version = null;
        } else {
            this.questionEdt = null;
            this.input = null;
            this.questionLayout = null;
            this.recyclerView = null;
            this.messageList = null;
            this.container = null;
            this.sendBtn = null;
            this.divider = (View) first;
            this.divider2 = (View) second;
            this.title = (TextView) third;
            this.version = fourth;
        }
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
