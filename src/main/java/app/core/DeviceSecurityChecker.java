/*
 * Supplies a device identifier and a layered root check. getDeviceId takes the first non-empty
 * value among the Settings.Secure android_id, an advertising_id string from the injected
 * SecurePrefs, and a description built from Build fields. isRooted chains tests: marker and su
 * files through RootFileChecker, getprop properties, writable system mounts, the test-keys build
 * tag, a which su lookup, RootBeer's native probe and a magisk file. Each test runs only when all
 * earlier ones found nothing, and both methods rely on the constructor's Context.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.scottyab.rootbeer.RootBeerNative;

import app.data.BundleFactory;
import app.data.SecurePrefs;

import common.AppUtils;

import security.RootFileChecker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;

public final class DeviceSecurityChecker {
    public final SecurePrefs preferences;
    public final Context context;

    public DeviceSecurityChecker(SecurePrefs preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Joins Build.DEVICE, BRAND and MODEL with hyphens, so values a, b and c give a-b-c.
     */
    public static String describeDevice() {
        return Build.DEVICE + "-" + Build.BRAND + "-" + Build.MODEL;
    }

    /**
     * Queries the android_id key through the Context's ContentResolver; any exception is logged
     * under the tag Android_id_error and null is returned instead of throwing, so callers must
     * handle null as well as empty.
     */
    public final String getAndroidId() {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Exception e) {
            String message = e.getMessage();
            Log.d("Android_id_error", message);
        }
        return androidId;
    }

    /**
     * Falls through three sources in order: a non-empty android_id wins, then a non-empty stored
     * advertising_id, then describeDevice().
     */
    public final String getDeviceId() {
        String androidId = getAndroidId();
        String advertisingId = this.preferences.getStoredString("advertising_id");

        boolean noAndroidId = (androidId == null || androidId.length() == 0);
        if (!noAndroidId) {
            return androidId;
        }

        boolean noAdvertisingId = (advertisingId.length() == 0);
        if (!noAdvertisingId) {
            return advertisingId;
        }

        boolean stillNoAndroidId = (androidId == null || androidId.length() == 0);
        // Both ids are empty at this point, so the Build-based description becomes the identifier.
        if (stillNoAndroidId && (advertisingId.length() == 0)) {
            return describeDevice();
        }

        return "unrecognized";
    }

    /**
     * Returns true at the first stage that reports root; when every earlier stage is negative, the
     * result is the which su and native verdict combined with the magisk file check.
     */
    public final boolean isRooted() {

        Context ctx = this.context;
        RootFileChecker fileInstance = new RootFileChecker(ctx);
        // The primary marker array is copied into an ArrayList for hasAnyFile; a hit skips all
        // later checks and returns true at the method's last line.
        boolean foundPrimary = fileInstance.hasAnyFile(new ArrayList(Arrays.asList(BundleFactory.primaryRootMarkers)));
        if (!foundPrimary) {
            boolean foundSecondary = fileInstance.hasAnyFile(new ArrayList(Arrays.asList(BundleFactory.secondaryRootMarkers)));
            if (!foundSecondary && !RootFileChecker.fileExists("su")) {

                    HashMap<String, String> suspiciousProperties = new HashMap<>();
                    // getprop prints each property as [name]: [value], so each suspicious value is
                    // wrapped in brackets before matching, e.g. ro.secure is matched against [0].
                    suspiciousProperties.put("ro.debuggable", "1");
                    suspiciousProperties.put("ro.secure", "0");
                    String[] propertyLines = null;

                    try {
                        Process androidProps = Runtime.getRuntime().exec("getprop");
                        InputStream inputStream = androidProps.getInputStream();
                        // The \A delimiter matches only at input start, so next() returns all
                        // output as one token that is then split into lines; empty output makes
                        // next() throw NoSuchElementException, leaving propertyLines null and
                        // skipping the scan.
                        propertyLines = (inputStream != null)
                                ? new Scanner(inputStream).useDelimiter("\\A").next().split("\n")
                                : null;
                        // Ends the process and closes its streams, the Scanner's too.
                        androidProps.destroy();
                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                    }

                    boolean found = false;
                    if (propertyLines != null) {
                        for (String line : propertyLines) {
                            for (String key : suspiciousProperties.keySet()) {
                                // Example: the line [ro.debuggable]: [1] contains ro.debuggable
                                // and [1], so a warning is logged and found becomes true; scanning
                                // continues over all lines.
                                if (line.contains(key)) {
                                    String suspiciousPropValue = "[" + suspiciousProperties.get(key) + "]";
                                    if (line.contains(suspiciousPropValue)) {
                                        AppUtils.logWarning(key + " = " + suspiciousPropValue + " detected!");
                                        found = true;
                                    }
                                }
                            }
                        }
                    }

                    // The mount scan runs only when no suspicious property was found; a property
                    // hit returns true through the outer else branch.
                    if (!found) {
                        String[] systemMounts = null;
                        try {
                            Process mountProc = Runtime.getRuntime().exec("mount");
                            InputStream mountStream = mountProc.getInputStream();
                            systemMounts = (mountStream != null)
                                    ? new Scanner(mountStream).useDelimiter("\\A").next().split("\n")
                                    : null;
                            mountProc.destroy();
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                        }

                        if (systemMounts != null) {
                            int sdk = Build.VERSION.SDK_INT;

                            for (String mountLine : systemMounts) {
                                String[] elements = mountLine.split(" ");
                                // Mount output differs by SDK: above 23 a line like /dev/block/x
                                // on /system type ext4 (ro,seclabel) splits on spaces so the mount
                                // point is index 2 and options index 5; at 23 and below they are
                                // indexes 1 and 3.
                                boolean newPlatform = sdk > 23;

                                // Lines too short for those indexes are logged and skipped,
                                // keeping elements[5] or elements[3] in bounds.
                                if (!((sdk > 23 && elements.length >= 6) || (sdk <= 23 && elements.length >= 4))) {
                                    AppUtils.logError("Error formatting mount line: " + mountLine);
                                    continue;
                                }

                                String mountPoint = newPlatform ? elements[2] : elements[1];
                                String mountOptions = newPlatform ? elements[5] : elements[3];

                                String[] guardedPaths = BundleFactory.readOnlyPaths;
                                for (String g : guardedPaths) {
                                    if (mountPoint.equalsIgnoreCase(g)) {
                                        if (Build.VERSION.SDK_INT > 23) {
                                            // Newer output wraps options in parentheses, so
                                            // (rw,seclabel) becomes rw,seclabel, splits into rw
                                            // and seclabel, and the rw entry sets found.
                                            mountOptions = mountOptions.replace("(", "").replace(")", "");
                                        }
                                        for (String option : mountOptions.split(",")) {
                                            if (option.equalsIgnoreCase("rw")) {
                                                AppUtils.logWarning(g + " path is mounted with rw permissions! " + mountLine);
                                                found = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Build tags containing test-keys count as rooted without further checks;
                        // a null TAGS value counts as not containing them.
                        if (!found && (Build.TAGS == null || !Build.TAGS.contains("test-keys"))) {
                            // Any output line of "which su" means su was found (RootBeer's lookup). Every
                            // failure counts as not found.
                            boolean result = fileInstance.whichSu();
                            if (!result) {
                                // When the native library did not load, an error is logged and
                                // result keeps the which su verdict, which is false here.
                                if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                                    AppUtils.logError("We could not load the native library to test for root");
                                } else {
                                    // su is appended with no separator added, so each binary path
                                    // entry must already end with a path separator to name an su
                                    // file.
                                    String[] rootPaths = BundleFactory.binaryPaths();
                                    String[] pathsWithSu = new String[rootPaths.length];
                                    for (int i = 0; i < rootPaths.length; i++) {
                                        pathsWithSu[i] = rootPaths[i] + "su";
                                    }
                                    RootBeerNative rn = new RootBeerNative();
                                    boolean nativeCheck = false;
                                    try {
                                        rn.setLogDebugMessages(fileInstance.debugLogging);
                                        // A positive return from the native check means root; an
                                        // UnsatisfiedLinkError from the native call counts as not
                                        // rooted.
                                        nativeCheck = rn.checkForRoot(pathsWithSu) > 0;
                                    } catch (UnsatisfiedLinkError unused) {
                                        nativeCheck = false;
                                    }
                                    result = nativeCheck;
                                }
                            }
                            return result || RootFileChecker.fileExists("magisk");
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
                return true;
        }
        return true;
    }
}
