package imagepicker;

import android.content.DialogInterface;

/**
 * Dismissing the dialog runs no code.
 */
public final class PickerDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Dismissing the dialog triggers no further action.
    }
}
