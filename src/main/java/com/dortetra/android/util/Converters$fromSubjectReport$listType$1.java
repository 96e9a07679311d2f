/*
 * Gson type token that keeps List<? extends SubjectReport> for parsing JSON arrays.
 */
package com.dortetra.android.util;

import com.dortetra.android.data.local.model.SubjectReport;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class Converters$fromSubjectReport$listType$1 extends TypeToken<List<? extends SubjectReport>> {
}
