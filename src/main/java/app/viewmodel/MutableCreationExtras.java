package app.viewmodel;

import crypto.i_2;

/**
 * Extras that start out as a copy of the entries of another extras object.
 */
public final class MutableCreationExtras extends MapExtras {

    /**
     * The int argument is never read; entries are copied from EmptyExtras.INSTANCE.
     */
    public MutableCreationExtras(int ignored) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableCreationExtras(MapExtras initialExtras) {

        i_2.q(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }
}
