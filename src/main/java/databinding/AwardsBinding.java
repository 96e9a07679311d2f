/*
 * Holds the two views of the award layout, the root container and the picture; both fields are
 * final and set once.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout_awards, the competition's award picture.
 */
public final class AwardsBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public AwardsBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }
}
