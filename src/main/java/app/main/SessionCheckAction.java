/*
 * Coroutine body that decides whether the main activity may stay open. On a rooted device it
 * closes the whole task with finishAffinity. Otherwise, a session not marked isLoggedIn in the
 * auth manager's secure preferences sends the user to LoginActivity and finishes this activity. It
 * uses the same create/invoke pattern as the other actions in this package.
 */
package app.main;

import android.content.Intent;
import android.content.SharedPreferences;

import com.dortetra.android.account.login.LoginActivity;
import com.dortetra.android.main.MainActivity;

import auth.AuthManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.SecurePrefs;
import app.core.DeviceSecurityChecker;
import functions.AsyncAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.Unit;
import kotlinx.coroutines.CoroutineScope;
import scope.Dispatchers;
import util.AppUtils;

public final class SessionCheckAction extends SuspendLambda implements AsyncAction {
    public final MainActivity activity;

    public SessionCheckAction(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionCheckAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SessionCheckAction) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.D0(object);
        DeviceSecurityChecker deviceSecurityChecker = this.activity.deviceManager;
        // Dependencies are checked in order: deviceManager first, then authManager only when the
        // device is not rooted.
        if (deviceSecurityChecker == null) {
            AppUtils.throwUninitialized("deviceManager");
            throw null;
        } else if (deviceSecurityChecker.isRooted()) {
            // finishAffinity also finishes the activities below this one in the same task, and the
            // session check is skipped.
            this.activity.finishAffinity();
            return Unit.INSTANCE;
        } else {
            AuthManager authManager = this.activity.authManager;
            if (authManager != null) {
                // Not logged in: reset a blocked or logged-out session, then go to the login screen.
                if (!((SharedPreferences) ((SecurePrefs) authManager.securePrefs).prefs).getBoolean("isLoggedIn", false)) {
                    // This flag is read from the activity's own preference manager, not from the
                    // auth manager's secure store.
                    if (((SharedPreferences) this.activity.getPreferenceManager().prefs).getBoolean("blocked_or_logged_out", false)) {
                        this.activity.getPreferenceManager().putBoolean("blocked_or_logged_out", false);
                        ((SharedPreferences.Editor) this.activity.getPreferenceManager().editor).clear().apply();
                        // Database and file deletion runs on Dispatchers.IO and is not awaited, so
                        // LoginActivity can start before it finishes.
                        com.bumptech.glide.c_2.X(com.bumptech.glide.d_2.K(this.activity), Dispatchers.IO, 0, new ClearLocalDataAction(this.activity, null), 2);
                    }
                    this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                    this.activity.finish();
                }
                // A logged-in session on an unrooted device leaves the activity open and
                // unchanged.
                return Unit.INSTANCE;
            }
            AppUtils.throwUninitialized("authManager");
            throw null;
        }
    }
}
