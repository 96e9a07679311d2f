/*
 * A ContextWrapper whose base is the context wrapper Hilt builds for the fragment, made from
 * either a context or a LayoutInflater, so anything reading this context sees that wrapper.
 */
package dagger.hilt.android.internal.managers;

import android.content.ContextWrapper;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The fragment's component context: a wrapper over Hilt's own (FragmentComponentManager.createContextWrapper),
 * which serves the fragment's inflater.
 */
public final class k_2 extends ContextWrapper {
    public k_2(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public k_2(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
