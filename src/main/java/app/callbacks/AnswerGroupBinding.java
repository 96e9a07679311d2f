/*
 * One binding class for several layouts: the constructor takes four untyped views and a kind, and
 * kind decides which fields they fill and how they are cast; every field that kind does not use is
 * null. inflate builds the kind 6 binding from fragment_study after checking its required views in
 * order.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * A view binding that serves several layouts; kind says which. Kind 5 is fragment_chat (question
 * field, its row, the message list, the send button), read by its callers as questionEdt / input
 * and recyclerView / messageList / container. Kind 8 is the settings footer (version text).
 * Kind 6 is fragment_study, the study and downloads pages (list, spinner and the no-downloads
 * include, read as included and as noResult).
 */
public final class AnswerGroupBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final EditText questionEdt;
    /**
     * input and container are the same objects as questionEdt and recyclerView, typed Object.
     */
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
    public final ProgressBar loading;
    public final EmptyButtonBinding included;
    public final EmptyButtonBinding noResult;

    /**
     * Casts throw ClassCastException when an argument does not fit its kind; for kind 5, first
     * must be an EditText, second a ConstraintLayout, third a RecyclerView and fourth an
     * ImageView.
     */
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
            this.loading = null;
            this.included = null;
            this.noResult = null;
        } else if (kind == 6) {
            this.questionEdt = null;
            this.input = null;
            this.questionLayout = null;
            this.recyclerView = (RecyclerView) first;
            this.messageList = null;
            this.container = null;
            this.sendBtn = null;
            this.divider = null;
            this.divider2 = null;
            this.title = null;
            this.version = null;
            this.loading = (ProgressBar) second;
            this.included = (EmptyButtonBinding) third;
            this.noResult = (EmptyButtonBinding) third;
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
            this.loading = null;
            this.included = null;
            this.noResult = null;
        }
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** Kind 6: inflates fragment_study, not attached to the container. */
    public static AnswerGroupBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        // id tracks the view being looked up, so the exception names the first missing one; with
        // loading found but no_result absent, it names no_result.
        int id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(view, id);
        if (loading != null) {
            id = R.id.no_result;
            View noResult = ViewBindings.findChildViewById(view, id);
            if (noResult != null) {
                // The include is bound as soon as it is found, so a missing message or button
                // inside it throws from EmptyButtonBinding.bind before recyclerView is checked.
                EmptyButtonBinding empty = EmptyButtonBinding.bind(noResult);
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException.
                    return new AnswerGroupBinding((ConstraintLayout) view, recyclerView, loading, empty, null, 6);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
