package app.component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager under the name the entry-point classes implement: a class that builds and holds
 * its own component.
 */
public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
