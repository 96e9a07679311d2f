/*
 * A Runnable, built with the toolbar and badge it will use, that does nothing until run and then
 * offsets the badge and attaches it to the toolbar.
 */
package androidx.appcompat.widget;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

/**
 * MainActivity's posted step that shows the unread-notification badge on the toolbar once the toolbar is laid out.
 */
public final class y0_2 implements Runnable {
    public final Toolbar toolbar;
    public final BadgeDrawable badge;

    public y0_2(Toolbar toolbar, BadgeDrawable badge) {
        this.toolbar = toolbar;
        this.badge = badge;
    }

    @Override
    public void run() {
        // Moved in from the toolbar's top-right corner by more than half its size (16dp with a
        // digit), so the whole badge and its number show inside the toolbar.
        int inset = Math.round(12 * toolbar.getResources().getDisplayMetrics().density);
        badge.setHorizontalOffset(inset);
        badge.setVerticalOffset(inset);
        BadgeUtils.attachBadgeDrawable(badge, toolbar);
    }
}
