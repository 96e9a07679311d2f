/*
 * Round-trips rows through a Room database built with the same name and class as the app's. Rows
 * are written through the DAOs and the DatabaseTask helper. The writes run on Dispatchers.IO
 * because Room refuses queries on the main thread, which is the thread a Robolectric test runs on.
 * Each read takes the first value emitted by a DAO Flow. The final step clears the subject table
 * through the DAO's shared statement and checks that the table reads back empty.
 */
package com.dortetra.android.data

import androidx.room.Room
import com.dortetra.android.data.local.AppDatabase
import com.dortetra.android.data.local.model.ExamYear
import com.dortetra.android.data.local.model.ExamYearsBySubject
import com.dortetra.android.data.local.model.Quiz
import com.dortetra.android.data.local.model.QuizOptions
import com.dortetra.android.data.local.model.Study
import com.dortetra.android.data.local.model.Subject
import com.dortetra.android.data.local.model.SubjectReport
import com.dortetra.android.data.remote.response.DashboardResponse
import com.dortetra.android.data.remote.response.DownloadExamResponse
import app.data.DatabaseTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    // Built as the app builds it; rows go in and come back through the app's own DAO roles.
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "database").build()

    @Test
    fun rowsComeBackThroughTheDaoRoles() = runBlocking {
        // The quiz is kept in a variable so that the read-back can be compared whole, including
        // its options list, which Room has to store and rebuild.
        val quiz = Quiz("q1", "2+2?", 1, listOf(QuizOptions(1, "4", true)), null, -1)
        withContext(Dispatchers.IO) {
            db.examDao().insert(Study("s1", "Biology", "s1.pdf", "Cells", 12L))
            db.examDao().insert(Study("s2", "Physics", "s2.pdf", "Waves", 30L))
            // s2 is inserted and then deleted by id, so only s1 may come back in the studies read
            // below.
            db.examDao().deleteById("s2")
            // call() is invoked directly instead of being submitted to an executor, so the task's
            // work runs here on the IO thread and is finished before the reads.
            DatabaseTask(6, db.subjectDao(), listOf(Subject("7", "Maths", null, true))).call()
            db.dashboardDao().upsert(DashboardResponse(1, 3, 66.5, listOf(SubjectReport("7", "Maths", 3, 66.5))))
            // The exam goes in with id 0, and the read below expects 1, so the database assigns
            // the id when the row is inserted.
            db.homeDao().add(DownloadExamResponse(0, "7", "Maths", "2015", listOf(quiz)))
            DatabaseTask(3, db.homeDao(), ExamYearsBySubject("7", listOf(ExamYear("2015", "2015", "Maths", "7", true)))).call()
        }
        assertEquals(listOf(Study("s1", "Biology", "s1.pdf", "Cells", 12L)), db.examDao().studies.first())
        assertEquals(listOf(Subject("7", "Maths", null, true)), db.subjectDao().subjects.first())
        // The third argument is the allowed difference; 0.0 demands that 66.5 comes back exactly
        // after it has been stored as a double.
        assertEquals(66.5, db.dashboardDao().dashboard.first().subjects[0].score, 0.0)
        val exam = db.homeDao().getDownloadedExam("7", "2015").first()
        assertEquals(listOf(quiz), exam.questions)
        assertEquals(1, exam.id)
        // Listing by subject must return the same single exam that the lookup by subject and year
        // found.
        assertEquals(listOf(exam), db.homeDao().getDownloadedExams("7").first())
        assertEquals("2015", db.homeDao().getExamYears("7").first().examYears[0].name)
        // A subject with no stored years gives null from the flow, not an empty object.
        assertNull(db.homeDao().getExamYears("8").first())
        // The subject sync empties the table first (DELETE FROM subject).
        withContext(Dispatchers.IO) { db.subjectDao().pool.acquire().executeUpdateDelete() }
        assertEquals(emptyList<Subject>(), db.subjectDao().subjects.first())
        db.close()
    }
}
