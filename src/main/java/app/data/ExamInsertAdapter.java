package app.data;

import app.util.TypeConverters;

import c8.n_2;

import com.dortetra.android.data.local.model.ExamYear;
import com.dortetra.android.data.local.model.ExamYearsBySubject;
import com.dortetra.android.data.local.model.OfflineExamRecords;
import com.dortetra.android.data.local.model.OfflineExamResult;
import com.dortetra.android.data.local.model.Quiz;
import com.dortetra.android.data.remote.response.DownloadExamResponse;

import java.util.List;

import u1.z_2;

/**
 * Binds one entity per kind to the INSERT from o(). The 1-based parameter indexes must match that
 * kind's column order.
 */
public final class ExamInsertAdapter extends u1.i_2 {
    public final int kind;

    public final QuizFragmentBinding binding;

    public ExamInsertAdapter(QuizFragmentBinding binding, z_2 database, int kind) {
        super(database);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void G(z1.g_2 statementHandle, Object obj) {
        QuizFragmentBinding binding = this.binding;
        switch (this.kind) {
            case 0:
                DownloadExamResponse downloadExamResponse = (DownloadExamResponse) obj;
                // The SQL wraps this in nullif(?, 0), so an id of 0 is inserted as NULL.
                statementHandle.J(1, downloadExamResponse.getId());
                if (downloadExamResponse.getSubjectId() == null) {
                    statementHandle.w(2);
                } else {
                    statementHandle.q(2, downloadExamResponse.getSubjectId());
                }
                if (downloadExamResponse.getSubjectName() == null) {
                    statementHandle.w(3);
                } else {
                    statementHandle.q(3, downloadExamResponse.getSubjectName());
                }
                if (downloadExamResponse.getYear() == null) {
                    statementHandle.w(4);
                } else {
                    statementHandle.q(4, downloadExamResponse.getYear());
                }
                // The list goes into a single text column; the read side parses it back with the
                // Quiz list type token.
                TypeConverters typeConverters = (TypeConverters) binding.rect;
                List<Quiz> questions = downloadExamResponse.getQuestions();
                typeConverters.getClass();
                j7.i_2.q(questions, "list");
                String json = new n_2().e(questions);
                if (json == null) {
                    statementHandle.w(5);
                    return;
                } else {
                    statementHandle.q(5, json);
                    return;
                }
            case 1:
                OfflineExamRecords offlineExamRecords = (OfflineExamRecords) obj;
                statementHandle.J(1, offlineExamRecords.getId());
                if (offlineExamRecords.getSubjectId() == null) {
                    statementHandle.w(2);
                } else {
                    statementHandle.q(2, offlineExamRecords.getSubjectId());
                }
                if (offlineExamRecords.getSubjectName() == null) {
                    statementHandle.w(3);
                } else {
                    statementHandle.q(3, offlineExamRecords.getSubjectName());
                }
                if (offlineExamRecords.getYear() == null) {
                    statementHandle.w(4);
                } else {
                    statementHandle.q(4, offlineExamRecords.getYear());
                }
                statementHandle.J(5, offlineExamRecords.getAttempt());
                statementHandle.y(6, offlineExamRecords.getScore());
                statementHandle.J(7, offlineExamRecords.getCorrectQuestions());
                statementHandle.J(8, offlineExamRecords.getTotalQuestions());
                TypeConverters typeConverters2 = (TypeConverters) binding.rect;
                List<OfflineExamResult> results = offlineExamRecords.getResults();
                typeConverters2.getClass();
                j7.i_2.q(results, "list");
                String json2 = new n_2().e(results);
                if (json2 == null) {
                    statementHandle.w(9);
                    return;
                } else {
                    statementHandle.q(9, json2);
                    return;
                }
            default:
                ExamYearsBySubject examYearsBySubject = (ExamYearsBySubject) obj;
                if (examYearsBySubject.getSubjectId() == null) {
                    statementHandle.w(1);
                } else {
                    statementHandle.q(1, examYearsBySubject.getSubjectId());
                }
                TypeConverters typeConverters3 = (TypeConverters) binding.rect;
                List<ExamYear> examYears = examYearsBySubject.getExamYears();
                typeConverters3.getClass();
                j7.i_2.q(examYears, "list");
                String json3 = new n_2().e(examYears);
                if (json3 == null) {
                    statementHandle.w(2);
                    return;
                } else {
                    statementHandle.q(2, json3);
                    return;
                }
        }
    }

    @Override
    public final String o() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE replaces a row that collides on a key instead of failing.
                return "INSERT OR REPLACE INTO `DownloadExamResponse` (`id`,`subjectId`,`subjectName`,`year`,`questions`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `OfflineExamRecords` (`id`,`subjectId`,`subjectName`,`year`,`attempt`,`score`,`correctQuestions`,`totalQuestions`,`results`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // subjectId is inserted as given, without nullif.
                return "INSERT OR REPLACE INTO `ExamYearsBySubject` (`subjectId`,`examYears`) VALUES (?,?)";
        }
    }
}
