/*
 * Routes a dialog button or list click to one callback; a fixed kind decides what value the
 * callback receives and whether the dialog closes.
 */
package app.ui.quiz;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function1 callback;

    public DialogOptionListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // 0 reports the chosen option, 1 confirms, any other kind declines
        switch (kind) {
            case 0: {
                // which is the clicked position, boxed to an Integer for the untyped callback.
                callback.invoke(which);
                dialog.dismiss();
                break;
            }
            case 1: {
                // Confirming leaves the dialog open; only the other two kinds call dismiss.
                callback.invoke(true);
                break;
            }
            default: {
                callback.invoke(false);
                dialog.dismiss();
            }
        }
    }
}
