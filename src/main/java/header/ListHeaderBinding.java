/*
 * Holds only a header row's root view; no child views are bound.
 */
package header;

import android.view.View;

/**
 * A list's header row. The suggestion picker keeps a slot for it but shows none.
 */
public final class ListHeaderBinding {
    public final View root;

    public ListHeaderBinding(View root) {
        this.root = root;
    }
}
