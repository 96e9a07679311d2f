/*
 * Dialog button listener holding an ImagePicker that onClick never reads, whichever button is
 * pressed.
 */
package imagepicker;

import android.content.DialogInterface;

import picker.ImagePicker;

public final class PickerClickListener implements DialogInterface.OnClickListener {
    public final ImagePicker picker;

    public PickerClickListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button click triggers no further action.
    }
}
