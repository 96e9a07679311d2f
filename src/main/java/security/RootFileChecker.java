/*
 * Answers root-detection questions for DeviceSecurityChecker. It asks the package manager for
 * named packages and uses RootBeer's su and binary searches. Each RootBeer check builds a fresh
 * RootBeer, so no state is kept between calls beyond the stored context.
 */
package security;

import android.content.Context;
import android.content.pm.PackageManager;

import com.scottyab.rootbeer.RootBeer;

import java.util.List;

/**
 * The package and binary look-ups of RootBeer (com.scottyab:rootbeer-lib) that DeviceSecurityChecker's root check
 * is made of.
 */
public final class RootFileChecker {
    private final Context context;
    /** RootBeer logs its findings by default; the native probe is told the same. */
    public final boolean debugLogging = true;

    public RootFileChecker(Context context) {
        this.context = context;
    }

    /**
     * True when any of the named packages is installed on the device (RootBeer's package-list check).
     */
    public final boolean hasAnyFile(List<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                // Flags 0 asks for no extra detail. A missing package throws
                // NameNotFoundException, and the loop moves on to the next name.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Reached when none of the packages was found, which includes an empty list.
        return false;
    }

    /**
     * True when the device's shell finds an su binary ("which su", RootBeer.checkSuExists).
     */
    public final boolean whichSu() {
        return new RootBeer(context).checkSuExists();
    }

    /**
     * True when a file of this name is in one of the places su binaries live (RootBeer.checkForBinary: its fixed
     * list plus every directory of the PATH).
     */
    public static boolean fileExists(String name) {
        return new RootBeer(null).checkForBinary(name);
    }
}
