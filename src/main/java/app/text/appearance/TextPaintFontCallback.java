/*
 * Wraps a caller's font callback so that a font retrieved asynchronously is first applied to the
 * stored TextPaint through the appearance, then passed on unchanged. Failures are forwarded
 * without touching the paint, which keeps the fallback typeface that applyFontToPaint set earlier.
 */
package app.text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import utils.AppUtils;

public final class TextPaintFontCallback extends AppUtils {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final AppUtils delegate;

    public TextPaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, AppUtils fontCallback) {
        super(null);
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int result) {
        this.delegate.onFontRetrievalFailed(result);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolved) {
        // The paint is updated before the delegate is told, so the delegate sees the paint already
        // carrying the new font.
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fontResolved);
    }
}
