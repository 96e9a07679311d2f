/*
 * Holds an icon and a title text inside a ConstraintLayout root. The two constructors store the
 * same three fields and are told apart by argument order: ImageView then TextView with a trailing
 * int, or TextView then ImageView.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleIconBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView titleTxt;

    public TitleIconBinding(ConstraintLayout root,
                            ImageView icon,
                            TextView titleTxt, int i) {
        this.root = root;
        this.icon = icon;
        this.titleTxt = titleTxt;
    }

    public TitleIconBinding(ConstraintLayout root,
                            TextView titleTxt,
                            ImageView icon) {
        this.root = root;
        this.titleTxt = titleTxt;
        this.icon = icon;
    }

}
