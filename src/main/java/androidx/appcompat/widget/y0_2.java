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
        BadgeUtils.attachBadgeDrawable(badge, toolbar);
    }
}
