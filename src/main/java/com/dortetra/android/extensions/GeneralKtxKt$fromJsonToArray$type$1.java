/*
 * Captures String[] so Gson can turn a JSON array into a string array.
 */
package com.dortetra.android.extensions;

import com.google.gson.reflect.TypeToken;

public final class GeneralKtxKt$fromJsonToArray$type$1 extends TypeToken<String[]> {
}
