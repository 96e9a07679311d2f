package w9;

/**
 * javax.inject.Provider, the type of the dependency graph's providers.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
