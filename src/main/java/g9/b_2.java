/*
 * The default generatedComponent delegates to a(). Implementers supply only a(), and both names
 * return the same component.
 */
package g9;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager whose a() is generatedComponent(): the Hilt application and fragment bases.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
