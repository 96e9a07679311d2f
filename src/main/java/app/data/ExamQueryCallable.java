/*
 * Runs one Room read query and maps the cursor into exam objects, with kind choosing the shape of
 * the result. Kind 0 returns the first row as a DownloadExamResponse, kind 1 returns the first row
 * as an ExamYearsBySubject, and any other kind returns every row as a list of
 * DownloadExamResponse. The database comes from the binding's root field, and the query is held
 * until this object is finalized, when it is released. Each branch closes its cursor in finally,
 * so a failure in JSON parsing or a null list still frees it. List columns are JSON text decoded
 * with Gson, the reverse of ExamInsertAdapter.
 */
package app.data;

import android.database.Cursor;

import com.google.gson.Gson;

import com.dortetra.android.data.local.model.ExamYearsBySubject;
import com.dortetra.android.data.remote.response.DownloadExamResponse;
import com.dortetra.android.util.Converters$fromExamYears$listType$1;
import com.dortetra.android.util.Converters$fromQuiz$listType$1;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import p7.r;


public final class ExamQueryCallable implements Callable {
    /**
     * Must agree with the columns the query returns, since each branch reads its own fixed set of
     * column names.
     */
    public final int kind;

    public final QuizFragmentBinding binding;
    public final RoomSQLiteQuery query;

    public ExamQueryCallable(QuizFragmentBinding binding, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomSQLiteQuery query = this.query;
        QuizFragmentBinding binding = this.binding;
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query((RoomDatabase) binding.root, query, false, null);
                try {
                    int columnIndex = r.v(cursor, "id");
                    int columnIndex2 = r.v(cursor, "subjectId");
                    int columnIndex3 = r.v(cursor, "subjectName");
                    int columnIndex4 = r.v(cursor, "year");
                    int columnIndex5 = r.v(cursor, "questions");
                    DownloadExamResponse downloadExamResponse = null;
                    // Only the first row is read; an empty result leaves the value null, so
                    // callers get null rather than an exception.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(columnIndex);
                        // Each text column is checked with isNull first, so a SQL NULL becomes a
                        // Java null instead of going through getString.
                        String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String string4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        List fromQuiz;
                        if (string4 == null) {
                            fromQuiz = null;
                        } else {
                            // The anonymous TypeToken subclass carries the generic List element
                            // type, which Gson needs in order to build Quiz objects instead of
                            // untyped maps.
                            TypeToken token = new Converters$fromQuiz$listType$1();
                            fromQuiz = (List) new Gson().fromJson(string4, token.getType());
                        }
                        // A NULL questions column and stored text "null", which Gson decodes to
                        // null, both end here, and the whole call fails with
                        // IllegalStateException.
                        if (fromQuiz == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<com.dortetra.android.data.local.model.Quiz>, but it was null.");
                        }
                        downloadExamResponse = new DownloadExamResponse(id, string, string2, string3, fromQuiz);
                    }
                    return downloadExamResponse;
                } finally {
                    cursor.close();
                }
            case 1:
                Cursor cursor2 = DBUtil.query((RoomDatabase) binding.root, query, false, null);
                try {
                    int columnIndex6 = r.v(cursor2, "subjectId");
                    int columnIndex7 = r.v(cursor2, "examYears");
                    ExamYearsBySubject examYearsBySubject = null;
                    // Same single-row rule as kind 0: no row gives null, and subjectId may be null
                    // while examYears may not.
                    if (cursor2.moveToFirst()) {
                        String string5 = cursor2.isNull(columnIndex6) ? null : cursor2.getString(columnIndex6);
                        String string6 = cursor2.isNull(columnIndex7) ? null : cursor2.getString(columnIndex7);
                        List fromExamYears;
                        if (string6 == null) {
                            fromExamYears = null;
                        } else {
                            TypeToken token = new Converters$fromExamYears$listType$1();
                            fromExamYears = (List) new Gson().fromJson(string6, token.getType());
                        }
                        if (fromExamYears == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<com.dortetra.android.data.local.model.ExamYear>, but it was null.");
                        }
                        examYearsBySubject = new ExamYearsBySubject(string5, fromExamYears);
                    }
                    return examYearsBySubject;
                } finally {
                    cursor2.close();
                }
            default:
                Cursor cursor3 = DBUtil.query((RoomDatabase) binding.root, query, false, null);
                try {
                    int columnIndex8 = r.v(cursor3, "id");
                    int columnIndex9 = r.v(cursor3, "subjectId");
                    int columnIndex10 = r.v(cursor3, "subjectName");
                    int columnIndex11 = r.v(cursor3, "year");
                    int columnIndex12 = r.v(cursor3, "questions");
                    // getCount sizes the list up front; moveToNext starts before the first row, so
                    // an empty result returns an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        int id = cursor3.getInt(columnIndex8);
                        String string7 = cursor3.isNull(columnIndex9) ? null : cursor3.getString(columnIndex9);
                        String string8 = cursor3.isNull(columnIndex10) ? null : cursor3.getString(columnIndex10);
                        String string9 = cursor3.isNull(columnIndex11) ? null : cursor3.getString(columnIndex11);
                        String string10 = cursor3.isNull(columnIndex12) ? null : cursor3.getString(columnIndex12);
                        List fromQuiz2;
                        if (string10 == null) {
                            fromQuiz2 = null;
                        } else {
                            TypeToken token = new Converters$fromQuiz$listType$1();
                            fromQuiz2 = (List) new Gson().fromJson(string10, token.getType());
                        }
                        // One row with a null questions value aborts the whole call, and the rows
                        // already read are discarded with it.
                        if (fromQuiz2 == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<com.dortetra.android.data.local.model.Quiz>, but it was null.");
                        }
                        arrayList.add(new DownloadExamResponse(id, string7, string8, string9, fromQuiz2));
                    }
                    return arrayList;
                } finally {
                    cursor3.close();
                }
        }
    }

    /**
     * Runs only when the garbage collector reclaims this object, so the query stays held until
     * then; every kind releases it the same way.
     */
    @Override
    public final void finalize() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        switch (kind) {
            case 0:
                query.release();
                return;
            case 1:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
