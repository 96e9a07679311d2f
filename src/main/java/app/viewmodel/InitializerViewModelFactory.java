/*
 * Creates view models from a fixed array of InitializerEntry blocks. The class-only a always
 * throws, so callers must use b, which runs the block whose class matches and passes it the
 * creation extras.
 */
package app.viewmodel;

import androidx.lifecycle.c2_2;
import androidx.lifecycle.z1_2;

import crypto.i_2;

/**
 * A factory that provides view model instances from a set of [InitializerEntry] blocks,
 * picking the block registered for the requested class.
 */
public final class InitializerViewModelFactory implements c2_2 {

    public final InitializerEntry[] initializers;

    public InitializerViewModelFactory(InitializerEntry... initializers) {
        i_2.q(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final z1_2 a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires "
                + "`CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final z1_2 b(Class modelClass, MutableCreationExtras extras) {
        z1_2 result = null;
        // Every entry for which i_2.d holds is invoked, and the loop never stops early, so the
        // last match decides: a non-z1_2 return from it leaves result null.
        for (InitializerEntry it : initializers) {
            if (i_2.d(it.modelClass, modelClass)) {
                Object invoke = it.initializer.invoke(extras);
                result = (invoke instanceof z1_2 ? (z1_2) invoke : null);
            }
        }

        if (result == null) {
            throw new IllegalArgumentException("No initializer set for given " + "class " + modelClass.getName());
        } else {
            return result;
        }
    }


}
