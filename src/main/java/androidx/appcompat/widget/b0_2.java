/*
 * Groups a kind number, a root ViewGroup and one typed view; callers read a and c directly, and
 * getRoot returns b.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view binding of a root and one view. Kind 28 binds app_bar_main (root CoordinatorLayout, the
 * toolbar in c); kind 29 binds the settings screen (root, its list in c).
 */
public final class b0_2<V extends View> {
    public final int a;
    public final ViewGroup b;
    public final V c;

    /**
     * Values are stored unchecked, and kind only labels the layout; nothing here branches on it.
     */
    public b0_2(int kind, ViewGroup root, V view) {
        this.a = kind;
        this.b = root;
        this.c = view;
    }

    public ViewGroup getRoot() {
        return b;
    }
}
