/*
 * Static helpers shared by the sign-up and home code: forwards to Kotlin's Intrinsics checks and
 * equality, plus a toast, a JSON request body, navigation and link opening. Each helper passes
 * straight to its library call, apart from openUrl, which screens the address first.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dortetra.android.account.login.LoginActivity;

import app.params.ParamsBuilder;
import app.util.JsonBodiesKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) for the sign-up and home helpers, with
 * the small UI and request helpers they share.
 */
public final class Extensions {
    private Extensions() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        // Throws NullPointerException when value is null.
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedProperty(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The fields as a JSON object request body. */
    public static RequestBody toRequestParams(ParamsBuilder params) {
        return JsonBodiesKt.toRequestBody(params);
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        // Null-aware equality: two nulls are equal, and otherwise the first value's equals
        // decides.
        return Intrinsics.areEqual(first, second);
    }

    /** Opens the destination (or action) of the fragment's graph with the arguments. */
    public static void navigate(Fragment fragment, int id, Bundle args) {
        // Throws IllegalStateException when the fragment is not inside a navigation host.
        NavHostFragment.findNavController(fragment).navigate(id, args);
    }

    /** Sends a logged-out user to the login screen. */
    public static void navigateToLogin(Fragment fragment) {
        // Starts the login activity with no extra flags, so the current screen stays on the back
        // stack.
        fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
    }

    /** Opens the address in an app that shows links; a blank or unopenable one is ignored. */
    public static void openUrl(Context context, String url) {
        // A null, empty or all-space address returns before any intent is made.
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(context, "No app can open this link");
        }
    }
}
