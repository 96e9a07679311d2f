/*
 * Binds a row made of an icon, a title and a value inside a ConstraintLayout root. bind looks up
 * the three children by id and either returns a binding or throws, naming the first id it could
 * not find. Both constructors store the same four fields and differ only in the order of the view
 * parameters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortetra.android.R;

import app.util.CoroutineUtils;

public final class EditableValueRowBinding {
    public final ConstraintLayout root;
    public final ImageView editImgv;        // edit_imgv
    public final TextView titleLbl;         // title_lbl
    public final TextView valueTv;          // value_tv

    public EditableValueRowBinding(ConstraintLayout root,
                                   ImageView editImgv,
                                   TextView titleLbl,
                                   TextView valueTv, int i) {
        this.root = root;
        this.editImgv = editImgv;
        this.titleLbl = titleLbl;
        this.valueTv = valueTv;
    }

    /**
     * Looks up edit_imgv, title_lbl and value_tv in that order, and id always holds the id last
     * tried. If title_lbl is absent, for example, its empty branch falls through to the throw with
     * id still equal to R.id.title_lbl, so the exception names that resource.
     */
    public static EditableValueRowBinding bind(View root) {
        int id;
        id = R.id.edit_imgv;
        ImageView editImgv = (ImageView) CoroutineUtils.findView(root, id);
        if (editImgv == null) {
        } else {id = R.id.title_lbl;
        TextView titleLbl = (TextView) CoroutineUtils.findView(root, id);
        if (titleLbl == null) {
        } else {id = R.id.value_tv;
        TextView valueTv = (TextView) CoroutineUtils.findView(root, id);
        if (valueTv == null) {
        } else {
            return new EditableValueRowBinding(
                    (ConstraintLayout) root,
                    editImgv,
                    titleLbl,
                    valueTv,
                    3
            );
        }
        }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Java picks between the two constructors by argument types: TextView, TextView, ImageView
     * here, and ImageView, TextView, TextView in the first.
     */
    public EditableValueRowBinding(ConstraintLayout root,
                                   TextView titleLbl,
                                   TextView valueTv,
                                   ImageView editImgv, int i) {
        this.root = root;
        this.titleLbl = titleLbl;
        this.valueTv = valueTv;
        this.editImgv = editImgv;
    }
}
