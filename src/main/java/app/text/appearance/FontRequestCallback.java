/*
 * Carries a font fetch result back into a TextAppearance. On failure it only marks the font
 * resolved and forwards the code. On success it stores the typeface with the appearance's text
 * style applied, marks it resolved, and forwards the stored typeface with false as the second
 * argument.
 */
package app.text.appearance;

import android.graphics.Typeface;

import utils.AppUtils;

public final class FontRequestCallback extends com.bumptech.glide.c_2 {
    public final TextAppearance owner;
    public final AppUtils delegate;

    public FontRequestCallback(TextAppearance ta, AppUtils fontCallback) {
        super();
        this.owner = ta;
        this.delegate = fontCallback;
    }

    @Override
    public final void f0(int result) {
        this.owner.fontResolved = true;
        this.delegate.onFontRetrievalFailed(result);
    }

    @Override
    public final void g0(Typeface typeface) {
        TextAppearance textAppearance = this.owner;
        textAppearance.resolvedTypeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.delegate.onFontRetrieved(textAppearance.resolvedTypeface, false);
    }
}
