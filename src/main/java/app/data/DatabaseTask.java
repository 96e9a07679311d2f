package app.data;

import android.database.Cursor;

import c8.n_2;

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

import p7.r;

import u1.b0_2;
import u1.z_2;

import va.y_2;

// Kinds 0, 2, 3, 4 and 6 insert, 1 reads the dashboard, 5 and 7 read the study and subject lists.
public final class DatabaseTask implements Callable {
    public final Object argument;
    public final Object database;
    public final int taskKind;

    /**
     * kind decides both the action and how database and argument are cast. A mismatched pair
     * throws ClassCastException.
     */
    public DatabaseTask(int kind, Object database, Object argument) {
        this.taskKind = kind;
        this.database = database;
        this.argument = argument;
    }

    /**
     * Kind 5 reads Study rows and any other kind reads Subject rows.
     */
    public final ArrayList queryList() {
        int kind = this.taskKind;
        Object arg = this.argument;
        Object dao = this.database;
        switch (kind) {
            case 5: {
                Cursor cursor = y_2.j0((z_2) ((SecurePrefs) dao).keysetBuilder, (b0_2) arg);
                ArrayList list;
                try {
                    int idIndex = r.v(cursor, "id");
                    int subjectIndex = r.v(cursor, "subject");
                    int urlIndex = r.v(cursor, "url");
                    int filenameIndex = r.v(cursor, "filename");
                    int sizeIndex = r.v(cursor, "size");
                    // Sized from the row count so the list does not need to grow.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String subject = cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String filename = cursor.isNull(filenameIndex) ? null : cursor.getString(filenameIndex);
                        long size = cursor.getLong(sizeIndex);
                        list.add(new Study(id, subject, url, filename, size));
                    }
                } finally {
                    // The cursor is closed even if a column lookup or row read throws.
                    cursor.close();
                }
                return list;
            }
            default: {
                Cursor cursor = y_2.j0((z_2) ((EmptyStateBinding) dao).database, (b0_2) arg);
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
                        // Any nonzero value reads as free, matching the 1 or 0 written on insert.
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
     * In every case c() runs before the insert, n() runs only after the insert succeeds, and l()
     * runs on every path.
     */
    public final x9.j_2 insertAll() {
        x9.j_2 unit = x9.j_2.a;
        int kind = this.taskKind;
        Object arg = this.argument;
        Object dao = this.database;
        switch (kind) {
            case 0:
                ((z_2) ((QuizDetailBinding) dao).first).c();
                try {
                    ((u1.i_2) ((QuizDetailBinding) dao).second).H((DashboardResponse) arg);
                    ((z_2) ((QuizDetailBinding) dao).first).n();
                } finally {
                    ((z_2) ((QuizDetailBinding) dao).first).l();
                }
                return unit;
            // Kind 1 shares the list path with 6 and unknown kinds, so the argument must be a
            // List.
            case 1:
            default:
                ((z_2) ((EmptyStateBinding) dao).database).c();
                try {
                    u1.i_2 adapter = (u1.i_2) ((EmptyStateBinding) dao).adapter;
                    Iterable entities = (List) arg;
                    // One statement is reused for every entity and returned through z() even if
                    // binding throws.
                    z1.g_2 statement = adapter.c();
                    try {
                        for (Object entity : entities) {
                            adapter.G(statement, entity);
                            // X() runs once per entity. An empty list runs it zero times but still
                            // goes through c(), n() and l().
                            statement.X();
                        }
                    } finally {
                        adapter.z(statement);
                    }
                    ((z_2) ((EmptyStateBinding) dao).database).n();
                } finally {
                    ((z_2) ((EmptyStateBinding) dao).database).l();
                }
                return unit;
            case 2:
                ((z_2) ((QuizFragmentBinding) dao).root).c();
                try {
                    ((u1.i_2) ((QuizFragmentBinding) dao).primary).H((DownloadExamResponse) arg);
                    ((z_2) ((QuizFragmentBinding) dao).root).n();
                } finally {
                    ((z_2) ((QuizFragmentBinding) dao).root).l();
                }
                return unit;
            case 3:
                ((z_2) ((QuizFragmentBinding) dao).root).c();
                try {
                    ((u1.i_2) ((QuizFragmentBinding) dao).params).H((ExamYearsBySubject) arg);
                    ((z_2) ((QuizFragmentBinding) dao).root).n();
                } finally {
                    ((z_2) ((QuizFragmentBinding) dao).root).l();
                }
                return unit;
            case 4:
                ((z_2) ((SecurePrefs) dao).keysetBuilder).c();
                try {
                    ((u1.i_2) ((SecurePrefs) dao).cache).H((Study) arg);
                    ((z_2) ((SecurePrefs) dao).keysetBuilder).n();
                } finally {
                    ((z_2) ((SecurePrefs) dao).keysetBuilder).l();
                }
                return unit;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.taskKind;
        Object dao = this.database;
        x9.j_2 unit = x9.j_2.a;
        switch (kind) {
            case 0:
                insertAll();
                return unit;
            case 1: {
                Cursor cursor = y_2.j0((z_2) ((QuizDetailBinding) dao).first, (b0_2) this.argument);
                Object result = null;
                try {
                    int idIndex = r.v(cursor, "id");
                    int completedQuizzesIndex = r.v(cursor, "completed_quizzes");
                    int averageScoreIndex = r.v(cursor, "average_score");
                    int subjectsIndex = r.v(cursor, "subjects");
                    // Only the first row is read. An empty result returns null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        int completedQuizzes = cursor.getInt(completedQuizzesIndex);
                        double averageScore = cursor.getDouble(averageScoreIndex);
                        // A null column stays null and is passed to the converter.
                        String subjectsJson = cursor.isNull(subjectsIndex) ? null : cursor.getString(subjectsIndex);
                        ((converter.Converters) ((QuizDetailBinding) dao).third).getClass();
                        TypeToken token = new Converters$fromSubjectReport$listType$1();
                        List list = (List) new n_2().b(subjectsJson, token.b);
                        // A null list throws here instead of producing a response.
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
                return queryList();
            case 6:
                insertAll();
                return unit;
            default:
                // Kind 7 and any unknown kind read subjects.
                return queryList();
        }
    }

    // Query tasks release their query object when collected.
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // For other kinds the argument is not released, and only Object.finalize runs.
        int kind = this.taskKind;
        Object arg = this.argument;
        switch (kind) {
            case 7:
                ((b0_2) arg).release();
                return;
            case 5:
                ((b0_2) arg).release();
                return;
            case 1:
                ((b0_2) arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
