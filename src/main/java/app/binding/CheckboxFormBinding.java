/*
 * Holds the views of a checkbox form for callers to read directly: a checkbox with its info text
 * and info layout, a progress bar, a save button, and an AppComponent kept as bar. Every field is
 * final and set once by the constructor, so the views cannot be swapped after the binding is
 * built.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckboxFormBinding {
    public final CheckBox checkbox;
    public final AppComponent bar;
    public final TextView checkboxInfo;
    public final ConstraintLayout clInfoInst;
    public final ProgressBar progressBar;
    public final Button buttonSave;

    public CheckboxFormBinding(ScrollView root,
                               CheckBox checkbox,
                               AppComponent bar,
                               TextView checkboxInfo,
                               ConstraintLayout clInfoInst,
                               ProgressBar progressBar,
                               Button buttonSave) {
        this.checkbox = checkbox;
        this.bar = bar;
        this.checkboxInfo = checkboxInfo;
        this.clInfoInst = clInfoInst;
        this.progressBar = progressBar;
        this.buttonSave = buttonSave;
    }

}
