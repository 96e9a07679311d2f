/*
 * Cancel listener holding an ImagePicker that onCancel never reads, so cancelling leaves the
 * picker untouched.
 */
package imagepicker;

import android.content.DialogInterface;

import picker.ImagePicker;

public final class PickerCancelListener implements DialogInterface.OnCancelListener {
    public final ImagePicker picker;

    public PickerCancelListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog triggers no further action.
    }
}
