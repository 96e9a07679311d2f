package com.dortetra.android;

import com.dortetra.android.util.Constants;

import devicekeystore.AndroidKeyStoreStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;

/**
 * The application Robolectric creates for every test (its convention: Test + the manifest's application class):
 * the device's key store, which Robolectric's device lacks, is installed before Dortetra starts as on a device, and
 * each test's device starts without root binaries (ShadowRootBeer).
 */
public class TestDortetra extends Dortetra {
    /**
     * The replacement server's port for the whole test JVM (StartTest starts each class's server on it): the app's
     * Constants read the source URL once, the first time they are used, and Robolectric keeps them across test
     * classes, so the files a later class's server serves must stay at that address.
     */
    static final int SERVER_PORT = freePort();

    static {
        System.setProperty("dortetra.sourceUrl", "http://127.0.0.1:" + SERVER_PORT + "/files/");
        // Constants takes that address now (reading one of its fields loads the class).
        String studyFiles = Constants.studyImageUrl;
    }

    private static int freePort() {
        // Port 0 asks the system for any free port; the socket closes when the block ends, so the
        // server can bind that same port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            // A static field initializer cannot throw a checked exception, so a bind failure is
            // rethrown unchecked and fails the loading of the class.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        ShadowRootBeer.reset();
        super.onCreate();
    }
}
