/*
 * Holder for the study tabs screen's views; every field is set through the constructor.
 */
package bindings;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_study_taps: the title, the tabs and the pager under a
 * CoordinatorLayout root. The trailing int selects nothing.
 */
public final class StudyTapsBinding {
    public final CoordinatorLayout root;
    public final TabLayout tabs;
    public final TextView titleTv;
    public final ViewPager2 viewPager;

    public StudyTapsBinding(CoordinatorLayout root, TabLayout tabs, TextView titleTv, ViewPager2 viewPager, int kind) {
        this.root = root;
        this.tabs = tabs;
        this.titleTv = titleTv;
        this.viewPager = viewPager;
    }
}
