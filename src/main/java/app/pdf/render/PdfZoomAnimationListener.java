/*
 * Drives a zoom animation on the PDFView held in holder.b. Each frame stores the animated scale in
 * A and shifts the view so the pivot point stays still. The end callback calls the view's q() and
 * getScrollHandle(), and the other callbacks do nothing.
 */
package app.pdf.render;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.bumptech.glide.k_2;
import com.github.barteksc.pdfviewer.PDFView;

public final class PdfZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final float pivotX;
    public final float pivotY;
    public final k_2 holder;

    public PdfZoomAnimationListener(k_2 holder, float pivotX, float pivotY) {
        this.holder = holder;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ((PDFView) this.holder.b).q();
        ((PDFView) this.holder.b).getScrollHandle();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        PDFView pdfView = (PDFView) this.holder.b;
        PointF pointF = new PointF(this.pivotX, this.pivotY);
        // Delta must be read before A is replaced. The new position passed to r is pivot - (pivot
        // - old) * delta: with pivot 100, y at 0 and the scale going from 1 to 2, the value
        // becomes -100.
        float deltaScale = scale / pdfView.A;
        pdfView.A = scale;
        float scaledX = pdfView.y * deltaScale;
        float scaledY = pdfView.z * deltaScale;
        float pointX = pointF.x;
        float pointY = pointF.y;
        pdfView.r((pointX - (pointX * deltaScale)) + scaledX, (pointY - (deltaScale * pointY)) + scaledY);
    }
}
