/*
 * Binds one entity's fields into a Room insert statement, and kind chooses both the SQL and the
 * binding: kind 0 stores a DownloadExamResponse, kind 1 an OfflineExamRecords, and any other kind
 * an ExamYearsBySubject. Room takes the SQL from createQuery and then calls bind for each object.
 * The kind fixed at construction must therefore match the type of every object passed in, or the
 * cast throws ClassCastException. List fields are stored as JSON text built with Gson, and the
 * binding's rect field supplies the TypeConverters instance, which is checked before any JSON is
 * built.
 */
package app.data;

import app.util.TypeConverters;

import com.google.gson.Gson;

import com.dortetra.android.data.local.model.ExamYear;
import com.dortetra.android.data.local.model.ExamYearsBySubject;
import com.dortetra.android.data.local.model.OfflineExamRecords;
import com.dortetra.android.data.local.model.OfflineExamResult;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.remote.response.DownloadExamResponse;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class ExamInsertAdapter extends EntityInsertionAdapter {
    /**
     * Selects the table and the field layout; only 0 and 1 are distinct, and every other value
     * falls through to ExamYearsBySubject.
     */
    public final int kind;

    /**
     * Only its rect field is read, cast to TypeConverters; if rect holds another type, the first
     * bind of any kind throws ClassCastException.
     */
    public final QuizFragmentBinding binding;

    public ExamInsertAdapter(QuizFragmentBinding binding, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void bind(SupportSQLiteStatement statementHandle, Object obj) {
        QuizFragmentBinding binding = this.binding;
        switch (this.kind) {
            case 0:
                DownloadExamResponse downloadExamResponse = (DownloadExamResponse) obj;
                // Indices are 1-based and follow the column order in createQuery for the same
                // kind; id goes to the nullif placeholder, so an id of 0 is stored as NULL.
                statementHandle.bindLong(1, downloadExamResponse.getId());
                if (downloadExamResponse.getSubjectId() == null) {
                    statementHandle.bindNull(2);
                } else {
                    statementHandle.bindString(2, downloadExamResponse.getSubjectId());
                }
                if (downloadExamResponse.getSubjectName() == null) {
                    statementHandle.bindNull(3);
                } else {
                    statementHandle.bindString(3, downloadExamResponse.getSubjectName());
                }
                if (downloadExamResponse.getYear() == null) {
                    statementHandle.bindNull(4);
                } else {
                    statementHandle.bindString(4, downloadExamResponse.getYear());
                }
                TypeConverters typeConverters = (TypeConverters) binding.rect;
                List<Quiz> questions = downloadExamResponse.getQuestions();
                // getClass throws NullPointerException if rect is null, and checkNotNullParameter
                // throws if the question list is null, both before any JSON is built.
                typeConverters.getClass();
                Intrinsics.checkNotNullParameter(questions, "list");
                // The whole list becomes one JSON array string in the questions column, and
                // ExamQueryCallable reads it back with Gson.
                String json = new Gson().toJson(questions);
                if (json == null) {
                    statementHandle.bindNull(5);
                    return;
                } else {
                    statementHandle.bindString(5, json);
                    return;
                }
            case 1:
                OfflineExamRecords offlineExamRecords = (OfflineExamRecords) obj;
                statementHandle.bindLong(1, offlineExamRecords.getId());
                if (offlineExamRecords.getSubjectId() == null) {
                    statementHandle.bindNull(2);
                } else {
                    statementHandle.bindString(2, offlineExamRecords.getSubjectId());
                }
                if (offlineExamRecords.getSubjectName() == null) {
                    statementHandle.bindNull(3);
                } else {
                    statementHandle.bindString(3, offlineExamRecords.getSubjectName());
                }
                if (offlineExamRecords.getYear() == null) {
                    statementHandle.bindNull(4);
                } else {
                    statementHandle.bindString(4, offlineExamRecords.getYear());
                }
                // Columns 5 to 8 are primitives bound without null checks; score goes in as a
                // double and the counts go in as longs.
                statementHandle.bindLong(5, offlineExamRecords.getAttempt());
                statementHandle.bindDouble(6, offlineExamRecords.getScore());
                statementHandle.bindLong(7, offlineExamRecords.getCorrectQuestions());
                statementHandle.bindLong(8, offlineExamRecords.getTotalQuestions());
                TypeConverters typeConverters2 = (TypeConverters) binding.rect;
                List<OfflineExamResult> results = offlineExamRecords.getResults();
                typeConverters2.getClass();
                Intrinsics.checkNotNullParameter(results, "list");
                String json2 = new Gson().toJson(results);
                if (json2 == null) {
                    statementHandle.bindNull(9);
                    return;
                } else {
                    statementHandle.bindString(9, json2);
                    return;
                }
            default:
                // This table has no id column, so subjectId takes index 1 and the JSON year list
                // takes index 2.
                ExamYearsBySubject examYearsBySubject = (ExamYearsBySubject) obj;
                if (examYearsBySubject.getSubjectId() == null) {
                    statementHandle.bindNull(1);
                } else {
                    statementHandle.bindString(1, examYearsBySubject.getSubjectId());
                }
                TypeConverters typeConverters3 = (TypeConverters) binding.rect;
                List<ExamYear> examYears = examYearsBySubject.getExamYears();
                typeConverters3.getClass();
                Intrinsics.checkNotNullParameter(examYears, "list");
                String json3 = new Gson().toJson(examYears);
                if (json3 == null) {
                    statementHandle.bindNull(2);
                    return;
                } else {
                    statementHandle.bindString(2, json3);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL; with OR REPLACE, a row whose key
                // already exists, say id 7, is overwritten instead of raising a conflict.
                return "INSERT OR REPLACE INTO `DownloadExamResponse` (`id`,`subjectId`,`subjectName`,`year`,`questions`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `OfflineExamRecords` (`id`,`subjectId`,`subjectName`,`year`,`attempt`,`score`,`correctQuestions`,`totalQuestions`,`results`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE overwrites any row that conflicts on a unique key; there is no id
                // placeholder here, so nullif converts nothing.
                return "INSERT OR REPLACE INTO `ExamYearsBySubject` (`subjectId`,`examYears`) VALUES (?,?)";
        }
    }
}
