/*
 * Holds a single text label inside a ConstraintLayout root. Both are final and set once by the
 * constructor, and getRoot returns the root.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleTextBinding {
    public final ConstraintLayout root;
    public final TextView label;

    public SimpleTextBinding(ConstraintLayout root,
                             TextView label, int i) {
        this.root = root;
        this.label = label;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }

}
