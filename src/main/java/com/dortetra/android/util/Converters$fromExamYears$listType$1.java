/*
 * Gson type token that keeps the List<? extends ExamYear> type for parsing JSON arrays.
 */
package com.dortetra.android.util;

import com.dortetra.android.data.local.model.ExamYear;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class Converters$fromExamYears$listType$1 extends TypeToken<List<? extends ExamYear>> {
}
