/*
 * Supplies the two study tab pages to a ViewPager2 owned by the given fragment.
 */
package studytabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dortetra.android.ui.study.DownloadsFragment;
import com.dortetra.android.ui.study.StudyFragment;

/**
 * The study tabs' pages, in the order of their labels: 0 the resources on the server, 1 the
 * materials already downloaded.
 */
public final class StudyPagerAdapter extends FragmentStateAdapter {

    public StudyPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the downloads page. FragmentStateAdapter needs a new
        // fragment on each call, and this returns one.
        return position == 0 ? new StudyFragment() : new DownloadsFragment();
    }
}
