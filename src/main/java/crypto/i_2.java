package crypto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) and the list rows' text and picture helpers, under the short
 * name the recovered code calls them by.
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

    /** Question, option and passage texts come from the server as HTML (the list rows' text). */
    public static void H(android.widget.TextView view, String text) {
        view.setText(text == null ? "" : android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_COMPACT));
    }

    /** ImageView.setImageResource (the list rows' icons). */
    public static void O0(android.widget.ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /** Glide loads the picture at url into the view (the list rows' pictures). */
    public static void v0(android.widget.ImageView view, String url, int kind) {
        com.bumptech.glide.Glide.with(view).load(url).into(view);
    }
}
