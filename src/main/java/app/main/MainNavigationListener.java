/*
 * Handles two main-screen callbacks: the Boolean outcome of an activity-result request and taps in
 * the navigation drawer. A false outcome shows a toast saying notifications will not arrive. A
 * drawer tap opens an outside link, logs out, or moves the activity's NavController to a
 * destination. The returned flag tells the drawer whether the tapped item stays highlighted. After
 * every item is handled, the drawers are closed if the start drawer is open.
 */
package app.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.dortetra.android.R;
import com.dortetra.android.account.login.LoginActivity;
import com.dortetra.android.main.MainActivity;

import app.binding.ActivityMainBinding;
import drawer.ItemSelectedListener;
import scope.Dispatchers;
import util.AppUtils;

public final class MainNavigationListener implements ActivityResultCallback<Boolean>, ItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        Boolean granted = (Boolean) obj;
        int i = MainActivity.DEFAULT_BADGE_COUNT;
        MainActivity mainActivity = this.activity;
        AppUtils.checkParameter(mainActivity, "this$0");
        // Only false produces the toast; true returns silently, and a null result would throw when
        // unboxed.
        if (granted.booleanValue()) {
            return;
        }
        AppUtils.showToast(mainActivity, "You will not receive notifications");
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int i = MainActivity.DEFAULT_BADGE_COUNT;
        MainActivity mainActivity = this.activity;
        AppUtils.checkParameter(mainActivity, "this$0");
        AppUtils.checkParameter(menuItem, "menuItem");
        // Links to outside the app leave the item unselected.
        boolean selected;
        switch (menuItem.getItemId()) {
            case R.id.nav_help:
                // The Boolean passed to openLink is the only difference from the nav_telegram case
                // below.
                AppUtils.openLink(mainActivity, false);
                selected = false;
                break;
            case R.id.nav_log_out:
                // ClearDatabaseAction is handed off with Dispatchers.IO before the preferences
                // are wiped and LoginActivity starts. finish() keeps Back from returning to this
                // screen.
                com.bumptech.glide.c_2.X(com.bumptech.glide.d_2.K(mainActivity), Dispatchers.IO, 0, new ClearDatabaseAction(mainActivity, null), 2);
                ((SharedPreferences.Editor) mainActivity.getPreferenceManager().editor).clear().apply();
                mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
                mainActivity.finish();
                selected = true;
                break;
            case R.id.nav_profile:
                NavHostFragment navHostFragment = mainActivity.navHost;
                // The profile and settings cases require navHost to be set and call
                // throwUninitialized otherwise, while the default case reads navHost without that
                // check.
                if (navHostFragment != null) {
                    navHostFragment.getNavController().navigate(R.id.profileFragment, null, null);
                    selected = true;
                    break;
                } else {
                    AppUtils.throwUninitialized("navHost");
                    throw null;
                }
            case R.id.nav_settings:
                NavHostFragment navHostFragment2 = mainActivity.navHost;
                if (navHostFragment2 != null) {
                    navHostFragment2.getNavController().navigate(R.id.settingsFragment, null, null);
                    selected = true;
                    break;
                } else {
                    AppUtils.throwUninitialized("navHost");
                    throw null;
                }
            case R.id.nav_telegram:
                AppUtils.openLink(mainActivity, true);
                selected = false;
                break;
            default:
                // NavigationUI navigates to the destination whose id matches the menu item's id
                // and returns whether that succeeded, which becomes the selection flag.
                selected = NavigationUI.onNavDestinationSelected(menuItem, mainActivity.navHost.getNavController());
                break;
        }
        // This runs after every item, including unknown ids. The drawers are closed only when the
        // START-side drawer is open.
        ActivityMainBinding navBinding = mainActivity.binding;
        if (navBinding == null) {
            AppUtils.throwUninitialized("binding");
            throw null;
        }
        DrawerLayout drawerLayout = (DrawerLayout) navBinding.drawerLayout;
        AppUtils.checkValue(drawerLayout, "binding.drawerLayout");
        // closeDrawers closes every drawer in the layout, not only the START one that was checked.
        boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (open) {
            drawerLayout.closeDrawers();
        }
        // True keeps the tapped item highlighted; the two link items return false, so the previous
        // selection remains.
        return selected;
    }
}
