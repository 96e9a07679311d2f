package com.dortetra.android;

import devicekeystore.AndroidKeyStoreStandIn;

/**
 * The application Robolectric creates for every test (its convention: Test + the manifest's application class):
 * the device's key store, which Robolectric's device lacks, is installed before Dortetra starts as on a device, and
 * each test's device starts without root binaries (ShadowRootBeer).
 */
public class TestDortetra extends Dortetra {
    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        ShadowRootBeer.reset();
        super.onCreate();
    }
}
