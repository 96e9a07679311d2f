/*
 * Runs each repository's network-to-Room step against StubServer and reads the result back through
 * the flows the screens observe. The steps are chained: the exam year read from the cache is the
 * one whose file is downloaded next. stop closes the in-memory database before the server stops.
 */
package app.repository

import androidx.room.Room
import app.api.ApiService
import com.dortetra.android.data.local.AppDatabase
import com.dortetra.android.data.local.model.ExamDownloadInfo
import com.dortetra.android.data.remote.util.Status
import devicekeystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The server's answers reach the database and come back through the cache flows. */
@RunWith(RobolectricTestRunner::class)
class CacheSyncTest {
    private val server = StubServer.start(0)
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @After fun stop() {
        db.close()
        server.stop()
    }

    @Test fun subjectsYearsAndDownloadsAreCached() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = StubSession(server, context)
        val api = session.retrofit().create(ApiService::class.java)
        session.signUp(api, "0911000002")

        val subjects = ExamResultRepository(api, db)
        // Writes run on Dispatchers.IO because Room rejects queries on the main thread, and
        // Robolectric runs the test body there.
        withContext(Dispatchers.IO, SyncWithCache(subjects))
        assertEquals("Biology", ExamLoadAction(subjects).first()[0].name)

        val exams = ExamRepository(api, db)
        assertEquals(Status.Success, withContext(Dispatchers.IO) { examYearsCacheLambda(exams, "1") }.status)
        // The first cached year of exam "1" feeds the download below, so this step must succeed
        // first.
        val year = FetchExamSubjectAction(exams, "1").first()!!.examYears[0].name

        val downloads = DownloadExamRepository(api, db)
        withContext(Dispatchers.IO, ExamDownloadCoroutine(ExamDownloadInfo("1", "Biology", year), downloads))
        // first() takes the flow's first emission, and the !! fails the test if the downloaded
        // file was not cached.
        assertTrue(DownloadExamFileAction(downloads, "1", year).first()!!.questions.isNotEmpty())
    }
}
