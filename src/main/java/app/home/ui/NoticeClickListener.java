/*
 * Handles taps on the home screen's notice banner in one of two ways, picked by which constructor
 * built the listener. The (fragment, notice) form dismisses the notice: it records the notice id
 * as seen in preferences and hides the banner. The (notice, fragment) form opens it: a competition
 * notice navigates to the competition start screen, and any other notice passes its URL to openUrl
 * with the fragment's context.
 */
package app.home.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dortetra.android.databinding.FragmentHomeBinding;

import com.dortetra.android.util.NoticeManager;
import app.data.SecurePrefs;

import com.dortetra.android.R;
import com.dortetra.android.data.local.model.Notice;
import com.dortetra.android.ui.home.HomeFragment;

import flow.FlowConversions;

import util.Extensions;

public final class NoticeClickListener implements View.OnClickListener {
    public final int mode;
    public final Notice notice;
    public final HomeFragment fragment;

    /**
     * The argument order selects the behaviour; this form sets mode 0, the dismiss action.
     */
    public NoticeClickListener(HomeFragment homeFragment, Notice notice) {
        this.mode = 0;
        this.notice = notice;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Notice notice = this.notice;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = HomeFragment.ZERO;
                Extensions.checkNotNullParameter(homeFragment, "this$0");
                Extensions.checkNotNullParameter(notice, "$notice");
                // Writing true under the notice id and applying the editor marks this notice as
                // dismissed; apply saves asynchronously, so the banner is hidden without waiting
                // on disk.
                NoticeManager emptyStateBinding = homeFragment.noticeManager;
                if (emptyStateBinding != null) {
                    String id2 = notice.getId();
                    Extensions.checkNotNullParameter(id2, "id");
                    ((SharedPreferences.Editor) emptyStateBinding.editor).putBoolean(id2, true);
                    ((SharedPreferences.Editor) emptyStateBinding.editor).apply();
                    FragmentHomeBinding homeBinding = homeFragment.getBinding();
                    Extensions.checkNotNull(homeBinding);
                    View root = homeBinding.notice.getRoot();
                    Extensions.checkNotNullExpressionValue(root, "binding.notice.root");
                    // Visibility 8 is View.GONE, so the banner also stops taking layout space.
                    root.setVisibility(8);
                    return;
                }
                Extensions.throwUninitializedProperty("noticeManager");
                throw null;
            default:
                int i3 = HomeFragment.ZERO;
                Extensions.checkNotNullParameter(notice, "$notice");
                Extensions.checkNotNullParameter(homeFragment, "this$0");
                // Only a type equal to Competition goes to the competition screen; every other
                // type falls through to opening the notice URL.
                if (Extensions.areEqual(notice.getType(), "Competition")) {
                    FlowConversions.findNavController(homeFragment).navigate(R.id.startCompetitionFragment, null, null);
                    return;
                } else {
                    String url = notice.getUrl();
                    Context requireContext = homeFragment.requireContext();
                    Extensions.checkNotNullExpressionValue(requireContext, "requireContext()");
                    Extensions.openUrl(requireContext, url);
                    return;
                }
        }
    }

    /**
     * The reversed argument order selects mode 1, the open action.
     */
    public NoticeClickListener(Notice notice, HomeFragment homeFragment) {
        this.mode = 1;
        this.fragment = homeFragment;
        this.notice = notice;
    }
}
