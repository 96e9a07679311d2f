/*
 * Checks that parent is non-null, then inflates layout with the LayoutInflater of parent's
 * context.
 */
package crypto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a row layout from its parent's context (what the adapters' inlined
 * {@code LayoutInflater.from(parent.context).inflate(...)} calls became).
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    /**
     * parameterName only names the parameter in the null-check message; root and attachToRoot pass
     * to inflate unchanged.
     */
    public static View inflate(ViewGroup parent, String parameterName, int layout, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, parameterName);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
