/*
 * Supplies Room's reusable SQL for deleting exam data: kind 0 deletes every downloadexamresponse
 * row, and any other kind deletes the examyearsbysubject rows whose subjectId matches the value
 * bound at index 1.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExamDeleteQuery extends SharedSQLiteStatement {
    public final int kind;

    public ExamDeleteQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM downloadexamresponse";
            default:
                return "Delete FROM examyearsbysubject where subjectId =?";
        }
    }
}
