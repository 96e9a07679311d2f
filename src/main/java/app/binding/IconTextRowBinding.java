/*
 * Holds the views of a row inside a ConstraintLayout: an icon, a title, a subtitle and a text. All
 * are final fields, stored once by the single constructor and read directly by callers.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconTextRowBinding {
    public final ConstraintLayout root;
    public final ImageView iconImgv;
    public final TextView titleLbl;
    public final TextView subtitlelbl;
    public final TextView textTv;

    public IconTextRowBinding(ConstraintLayout root,
                              ImageView iconImgv,
                              TextView titleLbl,
                              TextView subtitlelbl,
                              TextView textTv, int i) {
        this.root = root;
        this.iconImgv = iconImgv;
        this.titleLbl = titleLbl;
        this.subtitlelbl = subtitlelbl;
        this.textTv = textTv;
    }

}
