/*
 * Snap helper for the pager's RecyclerView that picks no snap target while the pager's scroll
 * controller has snapSuppressed set, and otherwise defers to the base helper.
 */
package app.viewpager;

import androidx.viewpager2.widget.ViewPager2;

import recycler.RecyclerLayoutManager;
import recycler.SnapHelperBase;

import android.view.View;

public final class PagerSnapHelper extends SnapHelperBase {
    public final ViewPager2 pager;

    public PagerSnapHelper(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final View findSnapView(RecyclerLayoutManager layoutManager) {
        PagerScrollController controller = (PagerScrollController) this.pager.v.c;
        // Returning null means no view is chosen to snap to.
        View view = controller.snapSuppressed ? null : super.findSnapView(layoutManager);
        return view;
    }
}
