/*
 * Holds one Android Context, fixed at construction and exposed as a public final field.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
