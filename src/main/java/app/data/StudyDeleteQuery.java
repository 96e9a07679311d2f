/*
 * Supplies Room with one of two fixed delete statements on the study table, chosen by kind when
 * the statement is compiled.
 */
package app.data;

import com.dortetra.android.data.local.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class StudyDeleteQuery extends SharedSQLiteStatement {

    // 0 deletes one study by id, any other value deletes all studies.
    public final int kind;

    public StudyDeleteQuery(AppDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Room compiles the returned SQL once and reuses it. SQLite table names are
        // case-insensitive, so "study" matches the Study table.
        switch (this.kind) {
            case 0:
                return "DELETE FROM study where id =?";
            default:
                return "DELETE FROM study";
        }
    }
}
