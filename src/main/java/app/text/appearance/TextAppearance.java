/*
 * Reads a text appearance style resource into fields (size, colors, style, font family, font
 * resource, shadow, letter spacing) and applies them to a TextPaint. A typeface is resolved in up
 * to three ways: a font resource that is already available, loaded synchronously; a fallback built
 * from the family name or the numeric family code; and an asynchronous fetch whose result comes
 * back through FontRequestCallback and, when painting, TextPaintFontCallback. fontResolved records
 * that no further loading will happen, and resolvedTypeface is shared state that each path
 * overwrites.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import c0.p_2;

import k7.h_2;

import utils.AppUtils;

public final class TextAppearance {
    /**
     * Once true, loadTypeface returns resolvedTypeface without touching resources again; it is set
     * by the load paths here and by FontRequestCallback.
     */
    public boolean fontResolved = false;
    public final String fontFamilyName;
    public final int fontFamily;
    public final int fontResId;
    public Typeface resolvedTypeface;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;
    public ColorStateList textColor;
    public float textSize;
    public final int textStyle;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int resId) {
        // The numeric indexes below are positions in the x5.a_2.L attribute array, not resource
        // ids.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resId, x5.a_2.L);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = h_2.A0(context, obtainStyledAttributes, 3);
        h_2.A0(context, obtainStyledAttributes, 4);
        h_2.A0(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // The family code defaults to 1, which ensureTypeface maps to sans serif.
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        // Index 12 is preferred for the font, and index 10 is read only when 12 has no value; the
        // resource id and the family name both come from the chosen index.
        int i = 12;
        if (!obtainStyledAttributes.hasValue(12)) {
            i = 10;
        }
        // A font resource id of 0 means there is no font resource, and loadTypefaceAsync then
        // treats the font as resolved at once.
        this.fontResId = obtainStyledAttributes.getResourceId(i, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = h_2.A0(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // Each TypedArray is recycled before the next one is obtained.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(resId, x5.a_2.z);
        // hasLetterSpacing tells an unset value apart from an explicit 0.0.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills resolvedTypeface only when it is null: first from the family name, then from the
     * family code (1 sans serif, 2 serif, 3 monospace, anything else default). textStyle is
     * applied to the code-based choice, so textStyle 1 with family 2 gives a bold serif. An
     * existing typeface is kept as it is.
     */
    public final void ensureTypeface() {
        Typeface typeface = this.resolvedTypeface;
        int style = this.textStyle;
        if (typeface == null && this.fontFamilyName != null) {
            this.resolvedTypeface = Typeface.create(this.fontFamilyName, style);
        }
        if (this.resolvedTypeface == null) {
            int tf = this.fontFamily;
            if (tf != 1) {
                if (tf != 2) {
                    if (tf != 3) {
                        this.resolvedTypeface = Typeface.DEFAULT;
                    } else {
                        this.resolvedTypeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.resolvedTypeface = Typeface.SERIF;
                }
            } else {
                this.resolvedTypeface = Typeface.SANS_SERIF;
            }
            Typeface typeface2 = this.resolvedTypeface;
            this.resolvedTypeface = Typeface.create(typeface2, style);
        }
    }

    /**
     * Returns the cached typeface once resolved. Otherwise it tries the font resource
     * synchronously, fills any gap through ensureTypeface, and marks the result resolved even when
     * loading failed, so a failure is not retried.
     */
    public final Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.resolvedTypeface;
        }
        // A restricted context skips the resource load and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface font = p_2.b(context, this.fontResId);
                // A null load result is stored as null, so ensureTypeface below can replace it.
                this.resolvedTypeface = font;
                if (font != null) {
                    this.resolvedTypeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                // Missing-resource and unsupported-operation errors are skipped silently; any
                // other exception is logged at debug level before the fallback is used.
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        ensureTypeface();
        this.fontResolved = true;
        return this.resolvedTypeface;
    }

    /**
     * Resolves synchronously when the font is already available, and otherwise installs a
     * fallback. It then reports through fontCallback: at once with true when resolved, or later
     * through a FontRequestCallback.
     */
    public final void loadTypefaceAsync(Context context, AppUtils fontCallback) {
        if (isFontResourceReady(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        int resId = this.fontResId;
        // With no font resource there is nothing to fetch, so the current typeface is reported as
        // final.
        if (resId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            fontCallback.onFontRetrieved(this.resolvedTypeface, true);
        } else {
            try {
                com.bumptech.glide.c_2 requestCallback = new FontRequestCallback(this, fontCallback);
                if (context.isRestricted()) {
                    // Instead of starting a fetch, the request callback's g is called with -4.
                    requestCallback.g(-4);
                } else {
                    p_2.c(context, resId, new TypedValue(), 0, requestCallback, false, false);
                }
            } catch (Resources.NotFoundException unused) {
                // A failure while starting the fetch still marks the font resolved, so later calls
                // use the fallback. Code 1 is reported for a missing resource and -3 for any other
                // exception.
                this.fontResolved = true;
                fontCallback.onFontRetrievalFailed(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
                this.fontResolved = true;
                fontCallback.onFontRetrievalFailed(-3);
            }
        }
    }

    /**
     * Returns true only when a font resource id is set, the context is not restricted, and p_2.c
     * returns a typeface when called with no callback.
     */
    public final boolean isFontResourceReady(Context context) {
        Typeface typeface = null;
        if (this.fontResId != 0 && !context.isRestricted()) {
            typeface = p_2.c(context, this.fontResId, new TypedValue(), 0, null, false, true);
        }
        return typeface != null;
    }

    /**
     * Applies the font, then the text and shadow colors for the paint's current drawable state.
     * Without a color list, the text is opaque black (-16777216 is 0xFF000000) and the shadow
     * color is 0, which is fully transparent.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, AppUtils fontCallback) {
        applyFontToPaint(context, textPaint, fontCallback);
        int i = -16777216;
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            i = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(i);
        ColorStateList colorStateList2 = this.shadowColor;
        int i2 = 0;
        if (colorStateList2 != null) {
            i2 = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, i2);
    }

    /**
     * When the font is ready, it is loaded and applied once. Otherwise the fallback is applied
     * now, and the async load applies the fetched font to this same paint when it arrives.
     */
    public final void applyFontToPaint(Context context, TextPaint textPaint, AppUtils fontCallback) {
        if (isFontResourceReady(context)) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        ensureTypeface();
        applyTypefaceToPaint(context, textPaint, this.resolvedTypeface);
        loadTypefaceAsync(context, new TextPaintFontCallback(this, context, textPaint, fontCallback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface id = com.bumptech.glide.d_2.Z(context.getResources().getConfiguration(), typeface);
        if (id == null) {
            id = typeface;
        }
        textPaint.setTypeface(id);
        // Yazı tipinin kendisinde olmayan stil bitleri sahte kalın/eğik olarak uygulanır
        int style = this.textStyle & (~id.getStyle());
        // For example, textStyle 3 with a font whose style is 1 leaves only bit 2. No fake bold is
        // set, the skew becomes -0.25, and the bold comes from the font itself.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // When the style left letter spacing unset, the paint keeps whatever spacing it already
        // had.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
