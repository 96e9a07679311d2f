/*
 * Three static pass-throughs: two to Kotlin's runtime null checks, which throw when the value is
 * null and name the parameter or expression, and one that sets a TextView's text unchanged.
 */
package crypto;

import android.widget.TextView;

/**
 * Kotlin's null checks and the text binding of the chat rows (ChatAdapter).
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A chat bubble shows the text as it came, server replies included. */
    public static void bindText(TextView view, String text) {
        view.setText(text);
    }
}
