/*
 * Marker interface for the InstanceProvider that CachedScopedProvider.of wraps for caching.
 */
package app.di.scoped;

import inject.InstanceProvider;

public interface ScopedProvider extends InstanceProvider {
}
