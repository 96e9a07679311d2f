/*
 * A single callback with no arguments. The load-state retry classes implement it by forwarding to
 * an adapter's retry.
 */
package functions;

/**
 * What a retry button runs (a paged list's retry).
 */
public interface RetryAction {
    void invoke();
}
