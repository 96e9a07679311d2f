package w9;

/**
 * javax.inject.Provider under the name the recovered dependency graph uses.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
