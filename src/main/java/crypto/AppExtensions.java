package crypto;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import util.ProfileViewsKt;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the Java adapters call
 * them by, with the small view helpers those adapters share.
 */
public final class AppExtensions {
    private AppExtensions() {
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

    public static void setIconResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /** A profile picture by its stored file name; see util.loadImage. */
    public static void loadImage(ImageView imageView, String image, boolean circle) {
        ProfileViewsKt.loadImage(imageView, image, circle);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedPropertyAccessException(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Request fields as one JSON body (app.util.toRequestBody). */
    public static okhttp3.RequestBody buildRequest(app.params.ParamsBuilder params) {
        return app.util.JsonBodiesKt.toRequestBody(params);
    }

    /** A short message to the user over the fragment's screen. */
    public static void showMessage(androidx.fragment.app.Fragment fragment, String message) {
        android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Closes the app: every activity of its task. */
    public static void exitApp(android.app.Activity activity) {
        activity.finishAffinity();
    }

    public static void showToast(androidx.fragment.app.Fragment fragment, String message) {
        android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** True while the device's active network is connected (extensions.isNetworkAvailable). */
    public static boolean isNetworkAvailable(android.content.Context context) {
        return extensions.QuizExtensions.isNetworkAvailable(context);
    }

    /** Yes hands true to the callback, no hands false (app.quiz.showConfirmDialog). */
    public static void showConfirmDialog(androidx.fragment.app.Fragment fragment, String title, String message, kotlin.jvm.functions.Function1 callback) {
        app.quiz.QuizDialogsKt.showConfirmDialog(fragment, title, message, callback);
    }

    public static void navigateTo(android.view.View view, int destination, android.os.Bundle args) {
        androidx.navigation.Navigation.findNavController(view).navigate(destination, args, null);
    }
}
