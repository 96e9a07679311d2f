package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager under the name the recovered entry points use: a class that builds and holds its
 * own component.
 */
public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
