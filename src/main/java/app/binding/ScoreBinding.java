/*
 * Holds a set of views in fixed slots: value, subtitle and remark texts, a back view, a dashboard
 * button and a SecurePrefs value. The login screen reuses the same slots under other names. The
 * constructor keeps some of them in Object-typed fields and copies them into typed aliases. As a
 * result, divider, contentState, submit, loginButton, changeLang and currentLang refer to the same
 * objects as backLeft, resultCompose, toDashboard, subtitlelbl and remark.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.SecurePrefs;

public final class ScoreBinding {
    public final Object root;
    public final Object valueTv;
    public final Object subtitlelbl;
    public final Object remark;
    public final View backLeft;
    public final Button toDashboard;
    public final Object resultCompose;
    /**
     * The login screen's names for the views it passes in the same slots (LoginFragment builds this
     * binding for fragment_login): phone_error, the phone picker, submit, change_lang and
     * current_lang.
     */
    public final TextView divider;
    public final SecurePrefs contentState;
    public final Button submit;
    public final Button loginButton;
    public final TextView changeLang;
    public final TextView currentLang;

    public ScoreBinding(ScrollView root,
                        ImageView iconImgv,
                        TextView titleLbl,
                        TextView valueTv,
                        TextView subtitlelbl,
                        TextView remark,
                        ConstraintLayout cl1,
                        TextView backLeft,
                        SecurePrefs resultCompose,
                        Button toDashboard,
                        TextView backRight,
                        ConstraintLayout clActions) {
        this.root = root;
        this.valueTv = valueTv;
        this.subtitlelbl = subtitlelbl;
        this.remark = remark;
        this.backLeft = backLeft;
        this.resultCompose = resultCompose;
        this.toDashboard = toDashboard;
        this.divider = backLeft;
        this.contentState = resultCompose;
        // submit and loginButton both hold toDashboard, so a click listener set through either
        // name replaces one set through the other.
        this.submit = toDashboard;
        this.loginButton = toDashboard;
        this.changeLang = subtitlelbl;
        this.currentLang = remark;
    }

}
