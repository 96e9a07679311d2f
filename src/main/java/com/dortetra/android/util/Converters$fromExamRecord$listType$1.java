/*
 * Gson type token that captures List<? extends OfflineExamResult>, so a JSON array can be parsed
 * into that list in spite of erasure.
 */
package com.dortetra.android.util;

import com.dortetra.android.data.local.model.OfflineExamResult;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class Converters$fromExamRecord$listType$1 extends TypeToken<List<? extends OfflineExamResult>> {
}
