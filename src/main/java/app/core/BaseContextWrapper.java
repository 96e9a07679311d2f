/*
 * Wraps an Android ContextWrapper whose constructor hands a null base context to the superclass.
 */
package app.core;

import android.content.ContextWrapper;

public final class BaseContextWrapper extends ContextWrapper {
    protected BaseContextWrapper() {
        super(null);
    }
}
