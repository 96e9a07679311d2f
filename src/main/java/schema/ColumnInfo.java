/*
 * Builds one Room column description when constructed. schema.TableInfo reads the package-private
 * column field to assemble the expected table.
 */
package schema;

import androidx.room.util.TableInfo;

/**
 * Room's TableInfo.Column, as the schema check (DatabaseSchemaHelper) builds its expected columns.
 */
public final class ColumnInfo {
    final TableInfo.Column column;

    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
