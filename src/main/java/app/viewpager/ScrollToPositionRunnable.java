/*
 * Runnable that calls i0 with a stored position on one of two targets: a RecyclerView (kind 0) or
 * the p of a k_2 from the material datepicker package (kind 1). The constructor used fixes kind,
 * so the cast in run always matches the stored target.
 */
package app.viewpager;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionRunnable implements Runnable {
    public final int position;
    public final Object target;
    public final int kind;

    public ScrollToPositionRunnable(int i, RecyclerView target) {
        this.kind = 0;
        this.position = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.position;
        Object target = this.target;
        // Any kind other than 0 takes the k_2 path; only the two constructors set kind, to 0 or to
        // 1.
        switch (i) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.i0(i2);
                return;
            default:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) target;
                picker.p.i0(i2);
        }
    }

    public ScrollToPositionRunnable(com.google.android.material.datepicker.k_2 picker, int i) {
        this.kind = 1;
        this.target = picker;
        this.position = i;
    }
}
