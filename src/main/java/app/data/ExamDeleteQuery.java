package app.data;

import u1.z_2;

public final class ExamDeleteQuery extends i.d_2 {
    public final int kind;

    public ExamDeleteQuery(z_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                // Kind 0 empties the whole table; every other kind deletes by the one subjectId
                // parameter.
                return "DELETE FROM downloadexamresponse";
            default:
                return "Delete FROM examyearsbysubject where subjectId =?";
        }
    }
}
