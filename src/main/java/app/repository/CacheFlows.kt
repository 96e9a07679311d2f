/*
 * Top-level functions that only forward to a repository's DAO or cache field, so the screens read
 * database Flows without touching the DAO.
 */
package app.repository

import com.dortetra.android.data.local.model.ExamYearsBySubject
import com.dortetra.android.data.local.model.Subject
import com.dortetra.android.data.remote.response.DashboardResponse
import com.dortetra.android.data.remote.response.DownloadExamResponse
import kotlinx.coroutines.flow.Flow

// What the screens show from the database; each flow emits again when its table changes.

fun ExamLoadAction(repository: ExamResultRepository): Flow<List<Subject>> =
    repository.emptyStateBinding.subjects

/**
 * The nullable element means a collector must handle there being no cached entry for subjectId.
 */
fun FetchExamSubjectAction(repository: ExamRepository, subjectId: String): Flow<ExamYearsBySubject?> =
    repository.examDao.getExamYears(subjectId)

fun FetchSubjectAction(repository: DownloadExamRepository, subjectId: String): Flow<List<DownloadExamResponse>> =
    repository.localStore.getDownloadedExams(subjectId)

/**
 * Works like the list above but is keyed by subject and year, giving a single nullable exam.
 */
fun DownloadExamFileAction(repository: DownloadExamRepository, subjectId: String, year: String): Flow<DownloadExamResponse?> =
    repository.localStore.getDownloadedExam(subjectId, year)

fun FetchDashboardLambda(repository: DashboardRepository): Flow<DashboardResponse?> =
    repository.localStore.dashboard
