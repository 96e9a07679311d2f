/*
 * Forwards font results to a helper held in the owner's target field, unless cancelled is true.
 * Both paths call the helper's j with a typeface and call h(false) only when j returns true. On
 * failure the typeface given at construction is used, since there is no retrieved one.
 */
package app.text.appearance;

import android.graphics.Typeface;

import auth.AuthManager;

import utils.AppUtils;

public final class GuardedFontCallback extends AppUtils {
    // true olduğunda gelen yazı tipi sonuçları yok sayılır
    public boolean cancelled;
    public final Typeface typeface;
    public final AuthManager owner;

    public GuardedFontCallback(AuthManager owner, Typeface typeface) {
        super(null);
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        if (!this.cancelled) {
            m6.b_2 helper = (m6.b_2) this.owner.target;
            if (helper.j(this.typeface)) {
                helper.h(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            m6.b_2 helper = (m6.b_2) this.owner.target;
            if (helper.j(typeface)) {
                helper.h(false);
            }
        }
    }
}
