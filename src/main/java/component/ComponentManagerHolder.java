package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager: a class that builds and holds its own component (the injected services and
 * study fragments).
 */
public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
