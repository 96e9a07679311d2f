package inject;

/**
 * javax.inject.Provider under the name the recovered scoped providers use.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
