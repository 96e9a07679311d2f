/*
 * Hides a view when an animation ends, unless that run was cancelled. The flag set in
 * onAnimationCancel is cleared at each end, so the next run starts fresh.
 */
package app.fastscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Set on cancel and read in onAnimationEnd, which Android calls right after onAnimationCancel.
     */
    public boolean cancelled;
    // Selects the listener behavior; the only constructor uses 0 (hide on end unless cancelled).
    public final int variant;
    public final View view;

    public VisibilityAnimatorListener(View view) {
        this.variant = 0;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.variant) {
            case 0:
                super.onAnimationCancel(animator);
                this.cancelled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0:
                super.onAnimationEnd(animator);
                // A cancelled run arrives here with the flag set, so the view stays visible.
                boolean z = this.cancelled;
                View view = this.view;
                if (!z) {
                    // 4 is View.INVISIBLE, so the view keeps its layout space.
                    view.setVisibility(4);
                }
                // Cleared so that one cancel does not suppress hiding on a later, uncancelled run.
                this.cancelled = false;
                return;
            default:
                boolean z2 = this.cancelled;
                View view2 = this.view;
                if (!z2) {
                    view2.setVisibility(4);
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 1:
                boolean z = this.cancelled;
                View view = this.view;
                if (z) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
