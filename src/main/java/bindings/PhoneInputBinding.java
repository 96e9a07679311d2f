/*
 * Plain holder of the phone input's views, filled by its constructor; it does no inflating or
 * lookup of its own.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the phone number input (layout_phone_input): country code, divider, the number, its
 * error text and the outlined container. e is the number field too; the change-number result
 * reads it.
 */
public final class PhoneInputBinding {
    public final ConstraintLayout root;
    public final TextView countryCode;
    public final View divider;
    public final EditText phoneInput;
    /**
     * Holds the same EditText object as phoneInput, so an edit made through either name changes
     * one field.
     */
    public final EditText e;
    public final TextView error;
    public final ConstraintLayout container;
    public final int kind;

    public PhoneInputBinding(ConstraintLayout root, TextView countryCode, View divider, EditText phone,
                             TextView error, ConstraintLayout container, int kind) {
        this.root = root;
        this.countryCode = countryCode;
        this.divider = divider;
        this.phoneInput = phone;
        this.e = phone;
        this.error = error;
        this.container = container;
        this.kind = kind;
    }

    /**
     * Returns the outlined container, not root.
     */
    public ConstraintLayout getInputContainer() {
        return container;
    }
}
