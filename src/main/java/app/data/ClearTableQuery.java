package app.data;

import u1.z_2;

// Statement that empties the dashboard table (kind 0) or the subject table.
public final class ClearTableQuery extends i.d_2 {
    public final int tableKind;
    public final Object owner;

    public ClearTableQuery(Object owner, z_2 database, int kind) {
        super(database);
        this.tableKind = kind;
        this.owner = owner;
    }

    @Override // i.d_2
    public final String o() {
        // Any kind other than 0 clears subject, matching EntityInsertAdapter's default table.
        switch (this.tableKind) {
            case 0:
                return "DELETE FROM dashboardResponse";
            default:
                return "DELETE FROM subject";
        }
    }
}
