package app.di;

import app.core.CoreEntryPoint;
import app.core.CoreStateEntryPoint;

/**
 * Only the singleton graph is reachable from here. No activity or view model state is held.
 */
public final class FragmentComponent implements CoreEntryPoint, CoreStateEntryPoint, g9.a_2 {

    public final SingletonComponent singletonComponent;

    public FragmentComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
