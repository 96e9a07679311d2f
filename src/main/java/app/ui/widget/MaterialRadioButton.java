/*
 * A radio button that can tint its button with colors taken from the current theme. The
 * constructor reads two styled attributes: an explicit tint list, which is applied at once, and a
 * theme-colors flag. The flag only takes effect in onAttachedToWindow, and only if no tint is set
 * by then. setUseMaterialThemeColors builds the theme tint list lazily and keeps it in
 * materialTintList for later calls.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import attrs.StyleableArrays;

import com.bumptech.glide.c_2;
import com.dortetra.android.R;

import compat.ButtonTint;

import crypto.AppExtensions;

import res.ResourceColors;

import theme.FlowConversions;

public final class MaterialRadioButton extends AppCompatRadioButton {
    private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Four state specs in ColorStateList form, where a minus sign means the state must be absent
     * and the first matching row wins; row i pairs with color i built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] STATE_COLORS = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The wrapped context reaches the super constructor, so getContext() below returns it and
        // the attributes are resolved against it.
        super(FlowConversions.wrapContext(context, attributeSet, R.attr.radioButtonStyle, DEF_STYLE_RES), attributeSet, R.attr.radioButtonStyle);
        Context context2 = getContext();
        int[] iArr = StyleableArrays.MATERIAL_RADIO_BUTTON;
        TypedArray obtainStyledAttributes = c_2.b0(context2, attributeSet, iArr, R.attr.radioButtonStyle, DEF_STYLE_RES);
        // Index 0 of the attribute array is the explicit tint; index 1 is the theme-colors flag,
        // which defaults to false.
        if (obtainStyledAttributes.hasValue(0)) {
            ButtonTint.setButtonTintList(this, ResourceColors.getColorStateList(context2, obtainStyledAttributes, 0));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        // The TypedArray is recycled only after both values are read, because it must not be used
        // once recycled.
        obtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once per view and then reused, so theme attributes that change afterwards are not
        // picked up.
        if (this.materialTintList == null) {
            int[] iArr = new int[STATE_COLORS.length];
            int resolveThemeColor = AppExtensions.resolveThemeColor(this, R.attr.colorControlActivated);
            int resolveThemeColor2 = AppExtensions.resolveThemeColor(this, R.attr.colorOnSurface);
            int resolveThemeColor3 = AppExtensions.resolveThemeColor(this, R.attr.colorSurface);
            // Enabled and checked uses colorControlActivated at factor 1.0 with colorSurface, and
            // enabled unchecked uses colorOnSurface at 0.54. Both disabled rows use colorOnSurface
            // at 0.38, so a disabled button looks the same checked or unchecked.
            iArr[0] = AppExtensions.overlayColor(resolveThemeColor3, 1.0f, resolveThemeColor);
            iArr[1] = AppExtensions.overlayColor(resolveThemeColor3, 0.54f, resolveThemeColor2);
            iArr[2] = AppExtensions.overlayColor(resolveThemeColor3, 0.38f, resolveThemeColor2);
            iArr[3] = AppExtensions.overlayColor(resolveThemeColor3, 0.38f, resolveThemeColor2);
            this.materialTintList = new ColorStateList(STATE_COLORS, iArr);
        }
        return this.materialTintList;
    }

    @Override // androidx.appcompat.widget.AppCompatRadioButton, android.widget.RadioButton, android.widget.CompoundButton, android.widget.TextView, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check lets an explicit tint, such as one set from attribute index 0, take
        // precedence over the theme colors.
        if (this.useMaterialThemeColors && ButtonTint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Passing false clears the tint to null; it does not restore a tint that came from the
        // attributes.
        ButtonTint.setButtonTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }
}
