/*
 * Loads a show set and a hide set for one view from animator resources. The hide set is delayed by
 * i3 milliseconds and makes the view invisible if it finishes without being cancelled.
 */
package app.fastscroll;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

public final class FastScrollPivotAnimator {

    public final View view;
    public final float pivotXRatio;
    public final float pivotYRatio;

    public FastScrollPivotAnimator(View view, int i, int i2, float f, float f2, int i3) {
        this.view = view;
        this.pivotXRatio = f;
        this.pivotYRatio = f2;
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), i2);
        animatorSet.setStartDelay(i3);
        animatorSet.setTarget(view);
        AnimatorSet animatorSet2 =
                (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), i);
        animatorSet2.setTarget(view);
        animatorSet.addListener(new VisibilityAnimatorListener(view));
        updatePivot();
    }

    /**
     * Measured size is zero before layout, giving pivot 0,0; for example, a measured 40x120 view
     * with ratios 1.0 pivots at 40,120.
     */
    public final void updatePivot() {
        View view = this.view;
        view.setPivotX(view.getMeasuredWidth() * this.pivotXRatio);
        view.setPivotY(view.getMeasuredHeight() * this.pivotYRatio);
    }
}
