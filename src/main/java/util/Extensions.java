package util;

import android.content.Context;
import android.widget.Toast;

import app.params.ParamsBuilder;
import app.util.JsonBodiesKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the sign-up and home
 * helpers call them by, with the small UI and request helpers they share.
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
        return Intrinsics.areEqual(first, second);
    }

    /** Opens the destination (or action) of the fragment's graph with the arguments. */
    public static void navigate(androidx.fragment.app.Fragment fragment, int id, android.os.Bundle args) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(id, args);
    }

    /** Sends a logged-out user to the login screen. */
    public static void navigateToLogin(androidx.fragment.app.Fragment fragment) {
        fragment.startActivity(new android.content.Intent(fragment.requireContext(),
                com.dortetra.android.account.login.LoginActivity.class));
    }

    /** Opens the address in an app that shows links; a blank or unopenable one is ignored. */
    public static void openUrl(Context context, String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        try {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            showToast(context, "No app can open this link");
        }
    }
}
