/*
 * Static pass-throughs that Java callers use in place of Kotlin helpers: each method makes one
 * call to a Kotlin runtime check, an app Kotlin file or an Android API, and keeps no state. The
 * null checks throw at once when a value that Kotlin declared non-null is null, naming the
 * parameter or expression given. The toast and dialog helpers need a fragment attached to a
 * context, and navigateTo needs a view inside a navigation host.
 */
package crypto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.params.ParamsBuilder;
import app.quiz.QuizDialogsKt;
import app.util.JsonBodiesKt;

import extensions.QuizExtensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import util.ProfileViewsKt;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) with the small view helpers that the
 * profile and account adapters and their click listener share.
 */
public final class AppExtensions {
    private AppExtensions() {
    }

    /**
     * Throws when value is null, with name in the message; otherwise it does nothing.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Like checkNotNullParameter, but the message names the expression text whose result was null.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Throws with no message when value is null.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void setIconResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /** A profile picture by its stored file name; see util.loadImage. */
    public static void loadImage(ImageView imageView, String image, boolean circle) {
        ProfileViewsKt.loadImage(imageView, image, circle);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Request fields as one JSON body (app.util.toRequestBody). */
    public static RequestBody buildRequest(ParamsBuilder params) {
        return JsonBodiesKt.toRequestBody(params);
    }

    /** A short message to the user over the fragment's screen. */
    public static void showMessage(Fragment fragment, String message) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Closes the app: every activity of its task. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Behaves exactly as showMessage: a short toast through the fragment's context.
     */
    public static void showToast(Fragment fragment, String message) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** True while the device's active network is connected (extensions.isNetworkAvailable). */
    public static boolean isNetworkAvailable(Context context) {
        return QuizExtensions.isNetworkAvailable(context);
    }

    /** Yes hands true to the callback, no hands false (app.quiz.showConfirmDialog). */
    public static void showConfirmDialog(Fragment fragment, String title, String message, Function1 callback) {
        QuizDialogsKt.showConfirmDialog(fragment, title, message, callback);
    }

    /**
     * Finds the NavController of the navigation host that contains view and navigates to the
     * destination id with args and no NavOptions; it throws when view is outside any such host.
     */
    public static void navigateTo(View view, int destination, Bundle args) {
        Navigation.findNavController(view).navigate(destination, args, null);
    }
}
