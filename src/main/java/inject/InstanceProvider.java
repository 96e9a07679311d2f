package inject;

/**
 * javax.inject.Provider, the type of the scoped providers (app.di.scoped).
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
