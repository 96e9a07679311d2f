/*
 * Updates the main toolbar whenever the navigation destination changes. Home gets the drawer
 * indicator and shows the share and telegram menu items, and any unlisted destination gets the
 * drawer indicator and hides them. The offline exam, online exam, quiz and start-competition
 * screens get the back indicator and return early, so the two items keep the visibility they
 * already had.
 */
package app.main;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b0_2;

import com.dortetra.android.R;
import com.dortetra.android.main.MainActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.binding.ActivityMainBinding;
import util.AppUtils;

public final class ToolbarDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    public final MenuItem shareItem;
    public final MenuItem telegramItem;

    /**
     * The two menu items are fixed at construction; the listener only changes whether they are
     * visible.
     */
    public ToolbarDestinationListener(MainActivity activity, MenuItem shareItem, MenuItem telegramItem) {
        this.activity = activity;
        this.shareItem = shareItem;
        this.telegramItem = telegramItem;
    }

    @Override
    public final void onDestinationChanged(NavController navigationController, NavDestination navigationDestination, Bundle bundle) {
        // Starts false; only the home case sets it to true.
        boolean showItems = false;

        int i = MainActivity.DEFAULT_BADGE_COUNT;
        MainActivity mainActivity = this.activity;
        AppUtils.checkParameter(mainActivity, "this$0");
        MenuItem shareMenuItem = this.shareItem;
        AppUtils.checkParameter(shareMenuItem, "$share");
        MenuItem telegramMenuItem = this.telegramItem;
        AppUtils.checkParameter(telegramMenuItem, "$telegram");
        AppUtils.checkParameter(navigationController, "<anonymous parameter 0>");
        AppUtils.checkParameter(navigationDestination, "destination");
        // binding must be set before any destination change arrives, or throwUninitialized is
        // called.
        ActivityMainBinding navBinding = mainActivity.binding;
        if (navBinding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        // Exam and quiz screens switch the toolbar and leave the menu items as they are.
        switch (navigationDestination.getId()) {
            case R.id.homeFragment:
                Toolbar toolbar = (Toolbar) ((b0_2) navBinding.appBarMain).c;
                AppUtils.checkValue(toolbar, "binding.appBarMain.toolbar");
                AppUtils.setDrawerIndicator(toolbar);
                showItems = true;
                break;
            case R.id.offlineExamFragment:
                Toolbar toolbar2 = (Toolbar) ((b0_2) navBinding.appBarMain).c;
                AppUtils.checkValue(toolbar2, "binding.appBarMain.toolbar");
                AppUtils.setBackIndicator(toolbar2);
                return;
            case R.id.onlineExamFragment:
                Toolbar toolbar3 = (Toolbar) ((b0_2) navBinding.appBarMain).c;
                AppUtils.checkValue(toolbar3, "binding.appBarMain.toolbar");
                AppUtils.setBackIndicator(toolbar3);
                return;
            case R.id.quizFragment:
                Toolbar toolbar4 = (Toolbar) ((b0_2) navBinding.appBarMain).c;
                AppUtils.checkValue(toolbar4, "binding.appBarMain.toolbar");
                AppUtils.setBackIndicator(toolbar4);
                return;
            case R.id.startCompetitionFragment:
                Toolbar toolbar5 = (Toolbar) ((b0_2) navBinding.appBarMain).c;
                AppUtils.checkValue(toolbar5, "binding.appBarMain.toolbar");
                AppUtils.setBackIndicator(toolbar5);
                return;
            // Example: going from homeFragment to an unlisted destination hides both items, and
            // then going on to quizFragment leaves them hidden.
            default:
                Toolbar toolbar6 = (Toolbar) ((b0_2) navBinding.appBarMain).c;
                AppUtils.checkValue(toolbar6, "binding.appBarMain.toolbar");
                AppUtils.setDrawerIndicator(toolbar6);
                // Set explicitly, so leaving home for any unlisted screen hides the items again.
                showItems = false;
                break;
        }
        // Both items receive the same value, so they are always shown or hidden together.
        shareMenuItem.setVisible(showItems);
        telegramMenuItem.setVisible(showItems);
    }
}
