package p7;

import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

/**
 * Room's cursor column lookup and the view-binding child lookup, for the DAO code and the bindings; each hands on
 * to the library.
 */
public final class r {
    private r() {
    }

    /** The index of a column the query returns (Room's CursorUtil.getColumnIndexOrThrow). */
    public static int v(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** A child view by id (androidx.viewbinding.ViewBindings.findChildViewById). */
    public static <T extends View> T u(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
