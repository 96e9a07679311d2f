/*
 * Routes clicks on home-screen views by the integer mode fixed at construction. Mode 0 opens the
 * payment screen and mode 1 launches the video activity. Any other value opens chat when the user
 * is signed in, and the login flow otherwise. The listener keeps the fragment so each click uses
 * that fragment's navigation and context at the moment of the click.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import auth.AuthManager;

import com.dortetra.android.R;
import com.dortetra.android.main.PlayVideoActivity;
import com.dortetra.android.ui.home.HomeFragment;

import util.Extensions;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = HomeFragment.ZERO;
                Extensions.checkNotNullParameter(homeFragment, "this$0");
                Extensions.navigate(homeFragment, R.id.paymentFragment, null);
                return;
            case 1:
                int i3 = HomeFragment.ZERO;
                Extensions.checkNotNullParameter(homeFragment, "this$0");
                // requireActivity supplies the Intent's context, so a click that arrives after the
                // fragment has left its activity fails here.
                homeFragment.startActivity(new Intent(homeFragment.requireActivity(), PlayVideoActivity.class));
                return;
            default:
                int i4 = HomeFragment.ZERO;
                Extensions.checkNotNullParameter(homeFragment, "this$0");
                AuthManager authManager = homeFragment.authManager;
                // The auth manager is checked at click time; if it was never injected the click
                // fails instead of guessing the login state.
                if (authManager == null) {
                    Extensions.throwUninitializedProperty("authManager");
                    throw null;
                } else if (authManager.isLoggedIn()) {
                    Extensions.navigate(homeFragment, R.id.chatFragment, null);
                    return;
                } else {
                    Extensions.navigateToLogin(homeFragment);
                    return;
                }
        }
    }
}
