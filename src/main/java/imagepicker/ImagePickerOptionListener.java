/*
 * Click listener for a source option in the picker dialog: index 0 picks the camera and any other
 * index picks the gallery. The dialog is dismissed after the choice is passed to the picker.
 */
package imagepicker;

import android.view.View;

import dialogs.DialogImpl;
import imagesource.PickerSource;
import picker.ImagePicker;

public final class ImagePickerOptionListener implements View.OnClickListener {
    public final int index;
    public final ImagePicker picker;
    public final DialogImpl dialog;

    public ImagePickerOptionListener(ImagePicker picker, DialogImpl dialog, int index) {
        this.index = index;
        this.picker = picker;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
  switch (index) {
            case 0:
                picker.onSourceSelected(PickerSource.CAMERA);
                dialog.dismiss();
                break;
            default:
                picker.onSourceSelected(PickerSource.GALLERY);
                dialog.dismiss();
                break;
        }
    }
}
