/*
 * Outlives single activity instances: it keeps the SingletonComponent and a lifecycle provider,
 * and builds a fresh ActivityComponent for each activity that asks. Every ActivityComponent it
 * builds shares this component and the same singleton.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent self = this;
    public w9.a_2 componentBuilderProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wraps ComponentBuilderProvider, whose get() creates a RetainedLifecycleImpl;
        // getActivityRetainedLifecycle casts that result.
        this.componentBuilderProvider = h9.a_2.a(new ComponentBuilderProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            // Set by activity(); if build() runs before it, the ActivityComponent gets a null
            // activity.
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build() call creates a new ActivityComponent, so no two activities share
                // one.
                return new ActivityComponent(singletonComponent, ActivityRetainedComponent.this, activity);
            }
        };
    }

    /**
     * The one lifecycle of this retained component; the provider caches it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) componentBuilderProvider.get();
    }
}
