/*
 * Replaces RootBeer's two binary checks with look-ups in a static set. Tests fill the set through
 * addDeviceBinary, and reset clears it, so a device counts as rooted only after a test has added a
 * binary such as su.
 */
package com.dortetra.android;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashSet;
import java.util.Set;

/**
 * RootBeer's look-ups of binaries on Robolectric's device (registered for every test in robolectric.properties).
 * The app runs on the host's JVM, so RootBeer would search the host's file system and PATH, where this machine's own
 * su is; the device itself carries none of the binaries a rooted device has, unless a test puts one there.
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {
    /**
     * The set is static and shared by every shadow instance and test in the JVM, so an added
     * binary stays until reset is called.
     */
    private static final Set<String> deviceBinaries = new HashSet<>();

    /** Puts a binary (for instance "su") on the device, as rooting does. */
    public static void addDeviceBinary(String name) {
        deviceBinaries.add(name);
    }

    @Implementation
    protected boolean checkForBinary(String filename) {
        // The check matches exact names only, with no path or directory search.
        return deviceBinaries.contains(filename);
    }

    @Implementation
    protected boolean checkSuExists() {
        return deviceBinaries.contains("su");
    }

    /** A device without root binaries (each test's application starts with one, see TestDortetra). */
    public static void reset() {
        deviceBinaries.clear();
    }
}
