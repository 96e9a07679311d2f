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
}
