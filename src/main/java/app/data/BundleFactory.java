package app.data;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies built from JSON.
 */
public final class BundleFactory {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private BundleFactory() {
    }

    /** A JSON text as a request body. */
    public static RequestBody ofJson(String json) {
        return RequestBody.create(json, JSON);
    }

    /** A list sent as a JSON array. */
    public static RequestBody ofList(List<?> list) {
        return ofJson(new Gson().toJson(list));
    }
}
