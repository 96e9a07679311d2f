/*
 * Binds one entity's fields into the compiled INSERT that createQuery supplies. tableKind picks
 * both the SQL and the binding, so placeholders and values line up: 0 for DashboardResponse, 1 for
 * Study, anything else for Subject. DatabaseTask acquires the statement, calls bind for each
 * element and runs executeInsert. owner is read only for kind 0, where it is cast to
 * QuizDetailBinding to reach the TypeConverters in third.
 */
package app.data;

import com.google.gson.Gson;

import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.Subject;
import com.dortetra.android.data.remote.response.DashboardResponse;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.TypeConverters;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final int tableKind;
    public final Object owner;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.tableKind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statementHandle, Object obj) {
        int kind = this.tableKind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
    // Placeholder positions count from 1 and follow the column order of the kind-0 statement.
    statementHandle.bindLong(1, ((DashboardResponse) obj).getId());
    statementHandle.bindLong(2, ((DashboardResponse) obj).getCompleted_quizzes());
    statementHandle.bindDouble(3, ((DashboardResponse) obj).getAverage_score());
    TypeConverters converters = (TypeConverters) ((QuizDetailBinding) owner).third;
    List subjects = ((DashboardResponse) obj).getSubjects();
    converters.getClass();
    // The subjects list is stored as one JSON text column, the form DatabaseTask parses back with
    // Gson.
    String json = new Gson().toJson(subjects);
    if (!((json != null) | false)) {
        statementHandle.bindNull(4);
        return;
    } else {
        statementHandle.bindString(4, json);
        return;
    }
            case 1:
                // Each absent string is bound as NULL rather than text, and size is bound as a
                // long.
                Study study = (Study) obj;
                if (study.getId() == null) {
                    statementHandle.bindNull(1);
                } else {
                    statementHandle.bindString(1, study.getId());
                }
                if (study.getSubject() == null) {
                    statementHandle.bindNull(2);
                } else {
                    statementHandle.bindString(2, study.getSubject());
                }
                if (study.getUrl() == null) {
                    statementHandle.bindNull(3);
                } else {
                    statementHandle.bindString(3, study.getUrl());
                }
                if (study.getFilename() == null) {
                    statementHandle.bindNull(4);
                } else {
                    statementHandle.bindString(4, study.getFilename());
                }
                statementHandle.bindLong(5, study.getSize());
                return;
            default:
    Subject subject = (Subject) obj;
    if (subject.getId() == null) {
        statementHandle.bindNull(1);
    } else {
        statementHandle.bindString(1, subject.getId());
    }
    if (subject.getName() == null) {
        statementHandle.bindNull(2);
    } else {
        statementHandle.bindString(2, subject.getName());
    }
    if (subject.getImage() == null) {
        statementHandle.bindNull(3);
    } else {
        statementHandle.bindString(3, subject.getImage());
    }
    // isfree is written as 1 for true and 0 for false, matching DatabaseTask's nonzero test on
    // read.
    statementHandle.bindLong(4, subject.getIsfree() ? 1L : 0L);
    return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.tableKind) {
            case 0:
                // INSERT OR REPLACE overwrites a row whose key already exists instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `DashboardResponse` (`id`,`completed_quizzes`,`average_score`,`subjects`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Study` (`id`,`subject`,`url`,`filename`,`size`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Subject` (`id`,`name`,`image`,`isfree`) VALUES (?,?,?,?)";
        }
    }
}
