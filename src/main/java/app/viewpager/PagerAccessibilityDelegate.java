/*
 * Keeps a ViewPager2's accessibility info in step with its pages. It reports the pager as a
 * one-row or one-column collection, places each page in its row or column, and exposes page
 * actions only while the pager has items and its z flag is set. attach creates the
 * pageChangeCallback that registerAdapterObserver and unregisterAdapterObserver pass to the
 * adapter, so attach must run first. updatePageActions clears and then re-adds the page left,
 * right, up and down actions, and performPageAction turns a scroll action into a move of one page.
 */
package app.viewpager;

import accessibility.PagerAccessibilityProvider;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.view.walk.AccessibilityHelper;
import app.view.walk.ViewImportanceHelper;

import java.util.WeakHashMap;

import nodeinfo.CollectionItemInfoWrapper;
import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

import recycler.BaseAdapter;
import recycler.RecyclerLayoutManager;

public final class PagerAccessibilityDelegate extends PagerAccessibilityProvider {
    public final PageAction backwardAction;
    public final PageAction forwardAction;
    public final ViewPager2 pager;
    public PageChangeCallback pageChangeCallback;

    public PagerAccessibilityDelegate(ViewPager2 pager) {
        super(pager);
        this.backwardAction = new PageAction(this, 0);
        this.forwardAction = new PageAction(this, 1);
        this.pager = pager;
    }

    public final void registerAdapterObserver(BaseAdapter baseAdapter) {
        // Refreshes the actions before registering, so they already match the new adapter; a null
        // adapter is only refreshed, not registered.
        this.updatePageActions();
        if (baseAdapter != null) {
            baseAdapter.registerObserver(this.pageChangeCallback);
        }
    }

    public final void unregisterAdapterObserver(BaseAdapter baseAdapter) {
        if (baseAdapter != null) {
            baseAdapter.unregisterObserver(this.pageChangeCallback);
        }
    }

    public final void attach(RecyclerView recyclerView) {
        WeakHashMap weakHashMap = AccessibilityHelper.tags;
        // The inner RecyclerView gets importance 2, and the pager is raised to 1 only while it is
        // still 0, so an importance set earlier is kept.
        ViewImportanceHelper.setImportance(recyclerView, 2);
        this.pageChangeCallback = new PageChangeCallback(this, 1);
        ViewPager2 viewPager2 = this.pager;
        if (ViewImportanceHelper.getImportance(viewPager2) == 0) {
            ViewImportanceHelper.setImportance(viewPager2, 1);
        }
    }

    public final void populateNodeInfo(AccessibilityNodeInfo info) {
        ViewPager2 viewPager = pager;
        int columnCount = 0;
        int rowCount = 0;

        if (viewPager.getAdapter() != null) {
            int orientation = viewPager.getOrientation();
            rowCount = viewPager.getAdapter().getItemCount();
            // Orientation 1 lays pages out in rows and any other value in columns: a horizontal
            // pager with 5 items reports 1 row and 5 columns, and with no adapter both counts stay
            // 0.
            if (orientation == 1) {
                columnCount = 1;
            } else {
                columnCount = rowCount;
                rowCount = 1;
            }
        }
        info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, 0));
        BaseAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        // Scroll actions are added only when z is set: 8192 (scroll backward) needs d above 0 and
        // 4096 (scroll forward) needs d below the last index, so with 5 items and d at 0 only 4096
        // is added.
        if (viewPager.z) {
            if (viewPager.d > 0) {
                info.addAction(8192);
            }
            if (viewPager.d < itemCount - 1) {
                info.addAction(4096);
            }
            info.setScrollable(true);
        }
    }

    public final void populateItemInfo(View host, NodeInfoWrapper info) {
        ViewPager2 viewPager = pager;
        int row = 0;
        // Only the axis that matches the orientation gets the view's position; the other stays 0,
        // and each span is 1. The getClass call throws if o is null.
        if (viewPager.getOrientation() == 1) {
            viewPager.o.getClass();
            row = RecyclerLayoutManager.getPosition(host);
        }
        int column = 0;
        if (viewPager.getOrientation() == 0) {
            viewPager.o.getClass();
            column = RecyclerLayoutManager.getPosition(host);
        }
        info.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(row, 1, column, 1, false, false));
    }

    public final void performPageAction(int i, Bundle bundle) {
        boolean isLeftOrRight = true;
        int i2 = i;
        // Only the two scroll actions are accepted; any other code throws IllegalStateException.
        if (i2 != 8192) {
            if (i2 != 4096) {
                isLeftOrRight = false;
            }
        }
        if (isLeftOrRight == false) {
            throw new IllegalStateException();
        }
        ViewPager2 viewPager = pager;

        // 8192 moves one page back and 4096 one page forward, so with current item 3 the target is
        // 2 or 4; nothing moves unless z is set.
        int target = viewPager.getCurrentItem() + (i == 8192 ? -1 : 1);
        if (viewPager.z) {
            viewPager.b(target, true);
        }
    }

    public final void populateEvent(AccessibilityEvent event) {
        ViewPager2 viewPager = pager;
        event.setSource(viewPager);
        // Events report the older ViewPager class name rather than ViewPager2.
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

    public final void updatePageActions() {
        ViewPager2 viewPager = pager;
        boolean isRight;
        final int accessibilityActionPageLeft = android.R.id.accessibilityActionPageLeft;
        // All four page actions are removed first, so each early return below leaves none exposed.
        AccessibilityHelper.removeAction(viewPager, accessibilityActionPageLeft);
        AccessibilityHelper.setFlag(viewPager, 0);
        AccessibilityHelper.removeAction(viewPager, android.R.id.accessibilityActionPageRight);
        AccessibilityHelper.setFlag(viewPager, 0);
        AccessibilityHelper.removeAction(viewPager, android.R.id.accessibilityActionPageUp);
        AccessibilityHelper.setFlag(viewPager, 0);
        AccessibilityHelper.removeAction(viewPager, android.R.id.accessibilityActionPageDown);
        AccessibilityHelper.setFlag(viewPager, 0);
        if (viewPager.getAdapter() == null) return;

        int itemCount = viewPager.getAdapter().getItemCount();
        // No adapter, zero items or an unset z flag leaves the pager with no page actions.
        if (itemCount == 0 || !viewPager.z) return;

        int orientation = viewPager.getOrientation();

        final PageAction forward = this.forwardAction;
        final PageAction backward = this.backwardAction;
        if (orientation == 0) {
            RecyclerLayoutManager layoutManager = viewPager.o;
            int direction = layoutManager.getLayoutDirection();
            // Layout direction 1 swaps page-left and page-right, so the handler bound while d is
            // below the last index goes on page-left instead of page-right.
            isRight = direction == 1;
            int accessibilityActionPageRight = isRight ? accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            int i = isRight ? android.R.id.accessibilityActionPageRight : accessibilityActionPageLeft;
            if (viewPager.d < itemCount - 1) {
                AccessibilityHelper.setAction(viewPager, new NodeAction(accessibilityActionPageRight), backward);
            }
            if (viewPager.d > 0) {
                AccessibilityHelper.setAction(viewPager, new NodeAction(i), forward);
                return;
            }
            return;
        }
        // Vertical pagers get page-down while d is below the last index and page-up while d is
        // above 0; a middle page gets both.
        if (viewPager.d < itemCount - 1) {
            AccessibilityHelper.setAction(viewPager, new NodeAction(android.R.id.accessibilityActionPageDown), backward);
        }
        if (viewPager.d > 0) {
            AccessibilityHelper.setAction(viewPager, new NodeAction(android.R.id.accessibilityActionPageUp), forward);
        }
    }
}
