package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Returns a new RetainedLifecycleImpl on every get() call and never reuses an instance.
 */
public final class ComponentBuilderProvider implements w9.a_2 {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
