/*
 * A dialog click handler that stores the tapped item's position as the language and rebuilds the
 * activity. which is the position of the tapped item, so the dialog's item order must follow the
 * stored index order.
 */
package language;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * The pick of the language dialog: its index is stored under "language" in the DATA_STORE
 * preferences (0 English, 1 Somali, 2 Amharic, 3 Oromo) and the screen is built again, so the
 * activity's locale wrapper and the language label read the new choice. The number names the call
 * site and changes nothing.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public LanguageSelectListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply writes to disk later but updates the in-memory preferences at once, so the
        // recreated activity already reads the new value.
        fragment.requireActivity().getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE).edit().putInt("language", which).apply();
        // Dismissed before recreate so the dialog does not stay attached to a window that is being
        // torn down.
        dialog.dismiss();
        fragment.requireActivity().recreate();
    }
}
