/*
 * Constant ids for data-binding variables; each binding must use the same number for item.
 */
package com.dortetra.android;

/**
 * The data-binding variable ids of the app's list items (data binding's generated BR, written by
 * hand as the bindings are): item is the value a list row shows.
 */
public final class BR {
    public static final int _all = 0;
    public static final int item = 1;

    private BR() {
    }
}
