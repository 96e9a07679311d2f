/*
 * Carries the singleton component that a service component is built from, fixed at construction
 * for subclasses.
 */
package app.di;

/**
 * What the services' injecting bases read from their component: the app-wide graph.
 */
public abstract class ServiceComponent {
    public final SingletonComponent singletonComponent;

    protected ServiceComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
