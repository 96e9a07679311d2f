/*
 * Static helpers for Java code: thin forwards to Kotlin's Intrinsics null checks, plus a toast, a
 * link opener, toolbar icons, navigation lookup and score rounding. The link opener reads a saved
 * link from SecurePrefs and falls back to a string resource. It narrows the intent to one package
 * only when that package can handle it.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dortetra.android.R;

import app.data.SecurePrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) and small UI helpers of the main screen.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameter(Object value, String name) {
        // Throws when value is null and names the parameter in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the app's Telegram link (saved from the server's notice as "telegram", else the app's own contact link),
     * in the Telegram app when asked and installed, else in any app that shows links. Without a viewer, a toast says so.
     */
    public static void openLink(Activity activity, boolean telegramApp) {
        String link = new SecurePrefs(activity).getString("telegram");
        if (link.isEmpty()) {
            link = activity.getString(R.string.contact_link);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Short-circuits when telegramApp is false, so the intent is never tied to a package. When
        // the named package cannot resolve the intent, clearing the package lets any viewer take
        // it.
        if (telegramApp && intent.setPackage("org.telegram.messenger").resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(activity, "No app can open " + link);
        }
    }

    /** Shows the drawer (hamburger) icon as the toolbar's navigation icon. */
    public static void setDrawerIndicator(Toolbar toolbar) {
        // Each call makes a new drawable, replacing whatever icon the toolbar had.
        DrawerArrowDrawable icon = new DrawerArrowDrawable(toolbar.getContext());
        icon.setProgress(0f);
        toolbar.setNavigationIcon(icon);
    }

    /** Shows the back arrow as the toolbar's navigation icon. */
    public static void setBackIndicator(Toolbar toolbar) {
        DrawerArrowDrawable icon = new DrawerArrowDrawable(toolbar.getContext());
        icon.setProgress(1f);
        toolbar.setNavigationIcon(icon);
    }

    /** The NavController of the screen the view is on (Navigation.findNavController). */
    public static NavController findNavController(View view) {
        // Throws IllegalStateException when the view is not inside a navigation host.
        return Navigation.findNavController(view);
    }

    /** A score in percent as the whole number the rows show. */
    public static int formatScore(double score) {
        // Math.round rounds halves up, so 72.5 becomes 73 and 72.4 becomes 72.
        return (int) Math.round(score);
    }
}
