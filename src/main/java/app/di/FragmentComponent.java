/*
 * Service-level component built by SingletonComponent.serviceComponentBuilder; it adds the core
 * entry points and passes the singleton to ServiceComponent.
 */
package app.di;

import app.core.CoreEntryPoint;
import app.core.CoreStateEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponent extends ServiceComponent implements dagger.hilt.android.components.ServiceComponent, CoreEntryPoint, CoreStateEntryPoint, GeneratedComponent {

    public FragmentComponent(SingletonComponent singletonComponent) {
        super(singletonComponent);
    }
}
