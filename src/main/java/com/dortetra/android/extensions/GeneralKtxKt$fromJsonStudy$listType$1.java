/*
 * Subclass Gson uses to capture the type Study, read from its superclass type argument at runtime.
 */
package com.dortetra.android.extensions;

import com.dortetra.android.data.local.model.Study;
import com.google.gson.reflect.TypeToken;

public final class GeneralKtxKt$fromJsonStudy$listType$1 extends TypeToken<Study> {
}
