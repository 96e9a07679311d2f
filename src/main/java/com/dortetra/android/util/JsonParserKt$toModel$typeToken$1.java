/*
 * Gson type token for Object, so JSON parses into Gson's generic maps, lists and primitives.
 */
package com.dortetra.android.util;

import com.google.gson.reflect.TypeToken;

public final class JsonParserKt$toModel$typeToken$1 extends TypeToken<Object> {
}
