/*
 * Pairs an expected table, built from ColumnInfo values, with the one read from a live database,
 * and compares them through the Room TableInfo that each holds. Equality and hashing both go to
 * that inner value, so equal tables hash alike.
 */
package schema;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Room's TableInfo for the schema check (DatabaseSchemaHelper): the expected table, or the one read from the
 * database; two are equal when Room's are.
 */
public final class TableInfo {
    final androidx.room.util.TableInfo info;

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set foreignKeys, Set indices) {
        Map<String, androidx.room.util.TableInfo.Column> roomColumns = new HashMap<>();
        // Unwraps each ColumnInfo to its Room column and keeps the same column-name keys.
        for (Map.Entry<String, ColumnInfo> entry : columns.entrySet()) {
            roomColumns.put(entry.getKey(), entry.getValue().column);
        }
        // The raw sets must hold Room's TableInfo.ForeignKey and TableInfo.Index values, the types
        // that Room's constructor declares.
        info = new androidx.room.util.TableInfo(name, roomColumns, foreignKeys, indices);
    }

    private TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    public static TableInfo read(SupportSQLiteDatabase database, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
