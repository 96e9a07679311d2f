/*
 * Static helpers under short names, each making one call: Kotlin's runtime null checks, Hilt's
 * fragment view-model factory, toasts, formatted and HTML text, the soft keyboard, icons, images
 * and a link. g1 reaches f1 through the fragment's context, so both show the same short toast.
 */
package crypto;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) with small view helpers: toasts, the soft keyboard, HTML
 * text, images and the contact link.
 */
public final class i_2 {
    private i_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void q(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void p(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void c1(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** Hilt's view-model factory of the fragment around the default one. */
    public static ViewModelProvider.Factory U(Fragment fragment, ViewModelProvider.Factory delegate) {
        // The returned factory lets Hilt create the view models it knows how to inject and leaves
        // the rest to delegate.
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** A short toast from a fragment. */
    public static void g1(Fragment fragment, String message) {
        // requireContext throws IllegalStateException when the fragment is detached, so no toast
        // is shown from a detached fragment.
        f1(fragment.requireContext(), message);
    }

    /** A short toast. */
    public static void f1(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Sets the text to the format filled with the argument. */
    public static void e(TextView textView, String format, Object arg) {
        // String.format uses the default locale; with format "%d%%" and arg 75 the view shows 75%.
        // A format that needs more arguments than the single one given throws
        // MissingFormatArgumentException.
        textView.setText(String.format(format, arg));
    }

    /** Opens the soft keyboard for the view. */
    public static void S0(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null service leaves the keyboard as it is; SHOW_IMPLICIT asks without forcing, and the
        // system may ignore the request when view does not hold input focus.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Contact us: opens the app's Telegram link (AppUtils.openLink). */
    public static void B0(Activity activity, boolean telegramApp) {
        util.AppUtils.openLink(activity, telegramApp);
    }

    /** Question, option and passage texts come from the server as HTML (the list rows' text). */
    public static void H(TextView view, String text) {
        // Null becomes the empty string; compact mode puts one line break between block elements.
        view.setText(text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
    }

    /** ImageView.setImageResource (a home tile's icon). */
    public static void O0(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /** Loads the image at the address into the view (extensions.loadImage; the int selects nothing). */
    public static void v0(ImageView view, String url, int flags) {
        extensions.LoadImageKt.loadImage(view, url, flags);
    }
}
