/*
 * Listener added to an activity's context-aware helper. When the context arrives, it casts target
 * to InjectableActivity and calls inject. A target of any other type fails with
 * ClassCastException.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.main.InjectableActivity;

/**
 * Runs the activity's injection as soon as its context is available, before onCreate. kind selects nothing.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextAvailableListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ((InjectableActivity) target).inject();
    }
}
