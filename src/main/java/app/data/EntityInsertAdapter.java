package app.data;

import c8.n_2;

import com.dortetra.android.data.local.model.Study;
import com.dortetra.android.data.local.model.Subject;
import com.dortetra.android.data.remote.response.DashboardResponse;

import java.util.List;

import u1.z_2;

import z1.g_2;

public final class EntityInsertAdapter extends u1.i_2 {
    public final int tableKind;
    public final Object owner;

    public EntityInsertAdapter(Object owner, z_2 database, int kind) {
        super(database);
        this.tableKind = kind;
        this.owner = owner;
    }

    @Override // u1.i_2
    public final void G(g_2 statementHandle, Object obj) {
        int kind = this.tableKind;
        Object owner = this.owner;
        // Kind 0 is the dashboard and 1 is study. Any other value is treated as subject and must
        // agree with o().
        switch (kind) {
            case 0:
    statementHandle.J(1, ((DashboardResponse) obj).getId());
    statementHandle.J(2, ((DashboardResponse) obj).getCompleted_quizzes());
    statementHandle.y(3, ((DashboardResponse) obj).getAverage_score());
    converter.Converters converters = (converter.Converters) ((QuizDetailBinding) owner).third;
    List subjects = ((DashboardResponse) obj).getSubjects();
    converters.getClass();
    String json = new n_2().e(subjects);
    // A null JSON result binds SQL null for subjects.
    if (!((json != null) | false)) {
        statementHandle.w(4);
        return;
    } else {
        statementHandle.q(4, json);
        return;
    }
            case 1:
                Study study = (Study) obj;
                if (study.getId() == null) {
                    statementHandle.w(1);
                } else {
                    statementHandle.q(1, study.getId());
                }
                if (study.getSubject() == null) {
                    statementHandle.w(2);
                } else {
                    statementHandle.q(2, study.getSubject());
                }
                if (study.getUrl() == null) {
                    statementHandle.w(3);
                } else {
                    statementHandle.q(3, study.getUrl());
                }
                if (study.getFilename() == null) {
                    statementHandle.w(4);
                } else {
                    statementHandle.q(4, study.getFilename());
                }
                statementHandle.J(5, study.getSize());
                return;
            default:
    Subject subject = (Subject) obj;
    if (subject.getId() == null) {
        statementHandle.w(1);
    } else {
        statementHandle.q(1, subject.getId());
    }
    if (subject.getName() == null) {
        statementHandle.w(2);
    } else {
        statementHandle.q(2, subject.getName());
    }
    if (subject.getImage() == null) {
        statementHandle.w(3);
    } else {
        statementHandle.q(3, subject.getImage());
    }
    // isfree is stored as 1 or 0. The reader treats any nonzero value as true.
    statementHandle.J(4, subject.getIsfree() ? 1L : 0L);
    return;
        }
    }

    @Override // u1.i_2
    public final String o() {
        switch (this.tableKind) {
            case 0:
                return "INSERT OR REPLACE INTO `DashboardResponse` (`id`,`completed_quizzes`,`average_score`,`subjects`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Study` (`id`,`subject`,`url`,`filename`,`size`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Subject` (`id`,`name`,`image`,`isfree`) VALUES (?,?,?,?)";
        }
    }
}
