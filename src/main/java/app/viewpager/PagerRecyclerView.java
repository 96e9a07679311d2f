/*
 * RecyclerView that hosts a ViewPager2's pages. It passes touch input on only while the pager's z
 * flag is set. It fills accessibility events with the pager's d as both the from and the to index,
 * then lets the pager's B add its own fields.
 */
package app.viewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 pager, Context context) {
        super(context, null);
        this.pager = pager;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // getClass throws if B is null, before the normal class name is returned.
        this.pager.B.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        ViewPager2 viewPager = this.pager;
        event.setFromIndex(viewPager.d);
        event.setToIndex(viewPager.d);
        viewPager.B.populateEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // The && short-circuits, so when z is unset super is never called and the event is not
        // taken.
        return this.pager.z && super.onInterceptTouchEvent(e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        return this.pager.z && super.onTouchEvent(e);
    }
}
