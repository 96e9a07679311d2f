/*
 * Supplies the SQL for a reusable Room statement that deletes every row of one table, chosen by
 * the kind given at construction.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Statement that empties the dashboard table (kind 0) or the subject table.
public final class ClearTableQuery extends SharedSQLiteStatement {
    public final int tableKind;
    public final Object owner;

    public ClearTableQuery(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.tableKind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Any kind other than 0, such as 1 or 7, deletes from subject; SQLite ignores case in
        // table names.
        switch (this.tableKind) {
            case 0:
                return "DELETE FROM dashboardResponse";
            default:
                return "DELETE FROM subject";
        }
    }
}
