package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager: a class that builds and holds its own component (the injecting activity and
 * fragment bases and the fragments that inject themselves).
 */
public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
