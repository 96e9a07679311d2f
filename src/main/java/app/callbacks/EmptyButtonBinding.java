/*
 * bind is the only way to build one: it looks up the message and then the button under the given
 * root and throws if either is missing.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.dortetra.android.R;

/**
 * View binding of layout_no_downloads: the downloads page's empty state, a message and a button
 * that leads to the resources.
 */
public final class EmptyButtonBinding {
    public final LinearLayout root;
    public final TextView message;
    public final Button button;

    private EmptyButtonBinding(LinearLayout root, TextView message, Button button) {
        this.root = root;
        this.message = message;
        this.button = button;
    }

    public static EmptyButtonBinding bind(View rootView) {
        // id follows the lookup, so if message is found but button is not, the exception names
        // button.
        int id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // rootView must be a LinearLayout or the cast throws ClassCastException.
                return new EmptyButtonBinding((LinearLayout) rootView, message, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
