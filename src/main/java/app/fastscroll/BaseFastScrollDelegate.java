/*
 * Lazily builds the fast-scroll thumb's visibility animator and caches it, and reads the Context
 * from the attached scroller. getVisibilityAnimator casts this to FastScrollDelegate, so it works
 * only on that subclass.
 */
package app.fastscroll;

import android.content.Context;
import android.view.View;

import com.dortetra.android.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import auth.AuthManager;

public abstract class BaseFastScrollDelegate {

    public FastScroller scroller;
    public AuthManager visibilityAnimator;

    public final AuthManager getVisibilityAnimator() {
        // Built on first call only; the thumb pivots at its bottom-right corner (ratios 1.0, 1.0),
        // and the hide set starts 1000 ms late.
        if (this.visibilityAnimator == null) {
            View view = ((FastScrollDelegate) this).thumbView;
            FastScrollPivotAnimator fastScrollPivotAnimator = new FastScrollPivotAnimator(
                    view,
                    R.animator.fastscroll__default_show,
                    R.animator.fastscroll__default_hide,
                    1.0f,
                    1.0f,
                    1000);
            this.visibilityAnimator = new AuthManager(fastScrollPivotAnimator, 17);
        }
        return this.visibilityAnimator;
    }

    public final Context getContext() {
        return this.scroller.getContext();
    }
}
