/*
 * Groups static helpers for request bodies, navigation bundles, image encoding and root-check
 * lists. The lists come from RootBeer's Const class by reflection in rootBeer, which reads a
 * static field or calls a static no-argument method named by its argument.
 */
package app.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import androidx.core.os.BundleKt;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.List;

import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static helpers: JSON request bodies, navigation bundles, the image upload encoding and the
 * root-check lists (those are RootBeer's own lists, read from the library).
 */
public final class BundleFactory {
    /**
     * Read once when the class initializes; if RootBeer's class or field cannot be found, the
     * IllegalStateException makes class initialization fail, so every helper here becomes
     * unusable.
     */
    public static final String[] primaryRootMarkers = (String[]) rootBeer("knownRootAppsPackages");
    public static final String[] secondaryRootMarkers = (String[]) rootBeer("knownDangerousAppsPackages");
    public static final String[] readOnlyPaths = (String[]) rootBeer("pathsThatShouldNotBeWritable");

    private BundleFactory() {
    }

    /**
     * Reflects on every call instead of caching, unlike the three fields.
     */
    public static String[] binaryPaths() {
        return (String[]) rootBeer("getPaths");
    }

    // A JSON text as an application/json request body.
    public static RequestBody ofJson(String json) {
        return RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
    }

    // A list sent as a JSON array.
    public static RequestBody ofList(List<?> items) {
        // An empty list is sent as "[]".
        return ofJson(new Gson().toJson(items));
    }

    public static Bundle createBundle(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    // The image at path as base64 JPEG (the uploads always say extension "jpeg"); null if it
    // cannot be read as an image.
    public static String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 of 100, whatever the source format, so a PNG is re-encoded as JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the text on one line, with no newline every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    // The profile picture upload: the same encoding as the payment receipt.
    public static String getFileName(String path) {
        return decode(path);
    }

    private static Object rootBeer(String member) {
        try {
            Class<?> constants = Class.forName("com.scottyab.rootbeer.Const");
            // A "get" prefix selects a method call; any other name is read as a field.
            if (member.startsWith("get")) {
                java.lang.reflect.Method method = constants.getDeclaredMethod(member);
                // setAccessible lets non-public members be reached.
                method.setAccessible(true);
                return method.invoke(null);
            }
            java.lang.reflect.Field field = constants.getDeclaredField(member);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
