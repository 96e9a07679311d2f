/*
 * Loads native-lib when the class is first initialized, and baseUrl's value comes from that
 * library.
 */
package com.dortetra.android.di;

public abstract class NetworkModule {

    public static final native String baseUrl();

    static {
        System.loadLibrary("native-lib");
    }
}
