/*
 * Gson type token that keeps List<? extends Quiz> so JSON arrays parse into quizzes.
 */
package com.dortetra.android.util;

import com.dortetra.android.data.local.model.Quiz;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class Converters$fromQuiz$listType$1 extends TypeToken<List<? extends Quiz>> {
}
