package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Android class that holds its Hilt component (dagger.hilt.internal.GeneratedComponentManager).
 */
public interface ComponentManagerHolder extends GeneratedComponentManager<Object> {
}
