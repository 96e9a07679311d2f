/*
 * Pairs a fragment with an integer mode and stores both unchanged; it declares no behaviour of its
 * own.
 */
package app.nav;

import androidx.appcompat.widget.j3_2;
import androidx.fragment.app.Fragment;

public final class FragmentHolder implements j3_2 {
    public final int mode;
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }
}
