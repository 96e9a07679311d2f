/*
 * Static pass-throughs to Kotlin's runtime checks and to app.util.toRequestBody; the null checks
 * throw when a value declared non-null is null, naming the parameter or expression.
 */
package crypto;

import app.params.ParamsBuilder;
import app.util.JsonBodiesKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) for the login helpers, and the JSON body
 * of a request's fields.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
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

    /**
     * Always throws, naming the lateinit property read before it was set, so a caller never
     * continues past this call.
     */
    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** The fields as a JSON object request body. */
    public static RequestBody buildParams(ParamsBuilder params) {
        return JsonBodiesKt.toRequestBody(params);
    }
}
