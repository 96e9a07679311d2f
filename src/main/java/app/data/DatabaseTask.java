/*
 * Runs one Room database job when call() is invoked, with taskKind deciding both the job and the
 * types behind the two Object fields. The database field is cast per kind to QuizDetailBinding,
 * QuizFragmentBinding, SecurePrefs or EmptyStateBinding to reach a RoomDatabase and an insertion
 * adapter, so a kind paired with the wrong holder fails with ClassCastException. The argument is
 * the entity or list to write, or the RoomSQLiteQuery to run. Writes go through insertAll inside a
 * transaction and return Unit.INSTANCE. Reads close their cursor in a finally block, and finalize
 * releases the query for the read kinds.
 */
package app.data;

import android.database.Cursor;

import com.google.gson.Gson;

import com.dortetra.android.data.local.model.ExamYearsBySubject;
import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.Subject;
import com.dortetra.android.data.remote.response.DashboardResponse;
import com.dortetra.android.data.remote.response.DownloadExamResponse;
import com.dortetra.android.util.Converters$fromSubjectReport$listType$1;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.TypeConverters;

import kotlin.Unit;
import p7.r;


// Kinds 0, 2, 3, 4 and 6 insert, 1 reads the dashboard, 5 and 7 read the study and subject lists.
public final class DatabaseTask implements Callable {
    public final Object argument;
    public final Object database;
    /**
     * Fixed at construction; call(), insertAll(), queryList() and finalize() all switch on it, so
     * one value must imply the same holder and argument types in each.
     */
    public final int taskKind;

    public DatabaseTask(int kind, Object database, Object argument) {
        this.taskKind = kind;
        this.database = database;
        this.argument = argument;
    }

    /**
     * Reads every row of the query result into a new list. Kind 5 builds Study objects through the
     * SecurePrefs holder's keysetBuilder database; any other kind builds Subject objects through
     * EmptyStateBinding's database.
     */
    public final ArrayList queryList() {
        int kind = this.taskKind;
        Object arg = this.argument;
        Object dao = this.database;
        switch (kind) {
            case 5: {
                // Runs the caller's RoomSQLiteQuery; the finally below closes the cursor even if
                // building a row throws.
                Cursor cursor = DBUtil.query((RoomDatabase) ((SecurePrefs) dao).keysetBuilder, (RoomSQLiteQuery) arg, false, null);
                ArrayList list;
                try {
                    // Column positions are fetched once by name before the loop and reused for
                    // every row.
                    int idIndex = r.v(cursor, "id");
                    int subjectIndex = r.v(cursor, "subject");
                    int urlIndex = r.v(cursor, "url");
                    int filenameIndex = r.v(cursor, "filename");
                    int sizeIndex = r.v(cursor, "size");
                    // Presized to the row count; a query with no rows yields an empty list, never
                    // null.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns holding NULL become null fields; size is read as a long
                        // without a null check.
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String subject = cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String filename = cursor.isNull(filenameIndex) ? null : cursor.getString(filenameIndex);
                        long size = cursor.getLong(sizeIndex);
                        list.add(new Study(id, subject, url, filename, size));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            default: {
                Cursor cursor = DBUtil.query(((EmptyStateBinding) dao).database, (RoomSQLiteQuery) arg, false, null);
                ArrayList list;
                try {
                    int idIndex = r.v(cursor, "id");
                    int nameIndex = r.v(cursor, "name");
                    int imageIndex = r.v(cursor, "image");
                    int isFreeIndex = r.v(cursor, "isfree");
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        // isfree is stored as an integer: 0 gives false, and any other value, for
                        // example 1, gives true.
                        boolean isFree = cursor.getInt(isFreeIndex) != 0;
                        list.add(new Subject(id, name, image, isFree));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    /**
     * Writes the argument inside a transaction and returns Unit.INSTANCE. If the insert throws,
     * endTransaction runs without setTransactionSuccessful, so the write is rolled back and the
     * exception propagates to the caller.
     */
    public final Unit insertAll() {
        Unit unit = Unit.INSTANCE;
        int kind = this.taskKind;
        Object arg = this.argument;
        Object dao = this.database;
        switch (kind) {
            // Kind 0 stores one DashboardResponse: the holder's first field is the database and
            // second the insertion adapter.
            case 0:
                ((RoomDatabase) ((QuizDetailBinding) dao).first).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((QuizDetailBinding) dao).second).insert((DashboardResponse) arg);
                    ((RoomDatabase) ((QuizDetailBinding) dao).first).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) ((QuizDetailBinding) dao).first).endTransaction();
                }
                return unit;
            // Kind 1, kind 6 and any kind without its own case store a whole list with
            // EmptyStateBinding's EntityInsertAdapter.
            case 1:
            default:
                ((EmptyStateBinding) dao).database.beginTransaction();
                try {
                    EntityInsertAdapter adapter = ((EmptyStateBinding) dao).adapter;
                    Iterable entities = (List) arg;
                    // One compiled statement is acquired, rebound and executed for each element,
                    // then handed back in the finally so it can be reused. All rows commit
                    // together or none do, and an empty list inserts nothing.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        for (Object entity : entities) {
                            adapter.bind(statement, entity);
                            statement.executeInsert();
                        }
                    } finally {
                        adapter.release(statement);
                    }
                    ((EmptyStateBinding) dao).database.setTransactionSuccessful();
                } finally {
                    ((EmptyStateBinding) dao).database.endTransaction();
                }
                return unit;
            // Kinds 2 and 3 share QuizFragmentBinding's root database but use different adapters:
            // primary for DownloadExamResponse, params for ExamYearsBySubject.
            case 2:
                ((RoomDatabase) ((QuizFragmentBinding) dao).root).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((QuizFragmentBinding) dao).primary).insert((DownloadExamResponse) arg);
                    ((RoomDatabase) ((QuizFragmentBinding) dao).root).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) ((QuizFragmentBinding) dao).root).endTransaction();
                }
                return unit;
            case 3:
                ((RoomDatabase) ((QuizFragmentBinding) dao).root).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((QuizFragmentBinding) dao).params).insert((ExamYearsBySubject) arg);
                    ((RoomDatabase) ((QuizFragmentBinding) dao).root).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) ((QuizFragmentBinding) dao).root).endTransaction();
                }
                return unit;
            // Kind 4 stores one Study: keysetBuilder is the database and cache the adapter.
            case 4:
                ((RoomDatabase) ((SecurePrefs) dao).keysetBuilder).beginTransaction();
                try {
                    ((EntityInsertionAdapter) ((SecurePrefs) dao).cache).insert((Study) arg);
                    ((RoomDatabase) ((SecurePrefs) dao).keysetBuilder).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) ((SecurePrefs) dao).keysetBuilder).endTransaction();
                }
                return unit;
        }
    }

    /**
     * Insert kinds delegate to insertAll and return Unit; read kinds return what they read.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.taskKind;
        Object dao = this.database;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                insertAll();
                return unit;
            case 1: {
                // Kind 1 reads at most the first row; if the query returns no rows, result stays
                // null and null is returned.
                Cursor cursor = DBUtil.query((RoomDatabase) ((QuizDetailBinding) dao).first, (RoomSQLiteQuery) this.argument, false, null);
                Object result = null;
                try {
                    int idIndex = r.v(cursor, "id");
                    int completedQuizzesIndex = r.v(cursor, "completed_quizzes");
                    int averageScoreIndex = r.v(cursor, "average_score");
                    int subjectsIndex = r.v(cursor, "subjects");
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        int completedQuizzes = cursor.getInt(completedQuizzesIndex);
                        double averageScore = cursor.getDouble(averageScoreIndex);
                        // The subjects column holds JSON text, which Gson turns into a list using
                        // the TypeToken's generic type.
                        String subjectsJson = cursor.isNull(subjectsIndex) ? null : cursor.getString(subjectsIndex);
                        ((TypeConverters) ((QuizDetailBinding) dao).third).getClass();
                        TypeToken token = new Converters$fromSubjectReport$listType$1();
                        List list = (List) new Gson().fromJson(subjectsJson, token.getType());
                        // A NULL subjects column makes Gson return null, and that is rejected with
                        // IllegalStateException instead of building a DashboardResponse without
                        // subjects.
                        if (list != null) {
                            result = new DashboardResponse(id, completedQuizzes, averageScore, list);
                        } else {
                            throw new IllegalStateException("Expected non-null java.util.List<com.dortetra.android.data.local.model.SubjectReport>, but it was null.");
                        }
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            case 2:
                insertAll();
                return unit;
            case 3:
                insertAll();
                return unit;
            case 4:
                insertAll();
                return unit;
            case 5:
                // Kind 5 returns Study rows; every unlisted kind returns Subject rows from
                // queryList's default branch.
                return queryList();
            case 6:
                insertAll();
                return unit;
            default:
                return queryList();
        }
    }

    // Query tasks release their query object when collected.
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Only kinds 1, 5 and 7 release their query; every other kind falls through to
        // Object.finalize.
        int kind = this.taskKind;
        Object arg = this.argument;
        switch (kind) {
            case 7:
                ((RoomSQLiteQuery) arg).release();
                return;
            case 5:
                ((RoomSQLiteQuery) arg).release();
                return;
            case 1:
                ((RoomSQLiteQuery) arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
