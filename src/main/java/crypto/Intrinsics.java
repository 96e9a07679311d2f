/*
 * Static pass-throughs under a class name that shadows Kotlin's Intrinsics. Several pairs do the
 * same work under two names: requireParam and checkNotNullParameter, checkExpression and
 * checkNotNullExpressionValue, equal and areEqual. The other members turn server HTML into styled
 * text, show toasts, build a JSON request body, fetch Hilt's view-model factory, set the toolbar
 * title, open the summary screen and load an image. No member keeps state.
 */
package crypto;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dortetra.android.data.local.model.Summary;

import app.params.ParamsBuilder;
import app.quiz.QuizResultDialog;
import app.util.JsonBodiesKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import extensions.LoadImageKt;
import extensions.SetToolbarTitleKt;

import okhttp3.RequestBody;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) together with the app's small UI helpers.
 * Each member hands on to a library or app call.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /**
     * Throws with no message when value is null; otherwise it does nothing.
     */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Same check as requireParam; both names exist side by side.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void requireParam(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Null-safe equality: true when both are null, false when only one is, and otherwise the
     * result of first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.areEqual. */
    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** Question, option and passage texts come from the server as HTML. */
    public static void setText(TextView view, String text) {
        // A null text becomes the empty string rather than the word null; FROM_HTML_MODE_COMPACT
        // puts a single line break between block elements, so two paragraphs show as two lines
        // with no blank line between them.
        view.setText(text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Fragment fragment, String message) {
        // requireContext throws when the fragment is not attached; otherwise the toast shows for
        // the short duration.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** The fields as a JSON object request body (the code screen's verify request). */
    public static RequestBody toRequestBody(ParamsBuilder params) {
        return JsonBodiesKt.toRequestBody(params);
    }

    /** Hilt's view-model factory for a fragment. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** The PDF viewer names the open file in the toolbar. */
    public static void applyFileName(FragmentActivity activity, String fileName) {
        // A null name leaves the toolbar title as it was.
        if (fileName != null) {
            SetToolbarTitleKt.setToolbarTitle(activity, fileName);
        }
    }

    /** The result dialog's button: the summary screen of a quiz or exam. */
    public static void navigate(Fragment fragment, Summary summary, String type, boolean offline) {
        QuizResultDialog.navigateToSummary(fragment, summary, type, offline);
    }

    /** The subject's picture from its address. */
    public static void loadImage(ImageView view, String url, int flags) {
        LoadImageKt.loadImage(view, url, flags);
    }
}
