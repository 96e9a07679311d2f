/*
 * Builds one AlertDialog in the constructor and reuses it on every call: showMessage shows it and
 * then sets the message, and the other show and hide names lead to showMessage or dismissDialog.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dortetra.android.R;

/**
 * The app's loading dialog (the activity component's helper): a rounded dialog with a progress indicator and a
 * message, which tapping outside cannot dismiss.
 */
public final class LoadingDialog {
    public final Activity activity;
    public final AlertDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        // Null parent: the view has no layout params until the dialog attaches it through setView.
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null);
        this.dialog = new AlertDialog.Builder(activity, R.style.AlertDialog_rounded).setView(layout).create();
        this.dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog with this message.
     */
    public final AlertDialog showMessage(String msg) {
        // show must come first, because the dialog installs its content, text view included, only
        // when first shown; before that findViewById returns null and the message would be
        // dropped.
        dialog.show();
        TextView textView = dialog.findViewById(R.id.text);
        if (textView != null) {
            textView.setText(msg);
        }
        return dialog;
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }

    /** The names the change-number screen uses: show with a message, hide or dismiss. */
    public final AlertDialog show(String msg) {
        return showMessage(msg);
    }

    public final void hide() {
        dismissDialog();
    }

    public final void dismiss() {
        dismissDialog();
    }
}
