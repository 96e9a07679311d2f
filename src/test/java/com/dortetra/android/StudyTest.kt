/*
 * Robolectric tests that run DownloadResourceService directly; only the viewer case goes through
 * the screens. Each test builds the service with the intent StudyFragment sends: the Study as JSON
 * under "study_data", with the foreground action. It then waits for the service to stop itself and
 * reads the file in filesDir, the rows in the service's repository, and the posted notifications.
 * stored blocks on the repository's flow and takes its first emission as the current list. The
 * cancel, null-intent and escaping-name cases each check that nothing is written or recorded.
 */
package com.dortetra.android

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import com.dortetra.android.data.local.model.Study
import com.dortetra.android.util.DownloadResourceService
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Study files: downloaded by the service into the app's files and recorded for the downloads tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StudyTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * The Study's url is the file name on the server and on the device. Its size is 0, so any size
     * recorded must come from the downloaded file.
     */
    private val study = Study("1", "Biology", "biology-cells.pdf", "Cells and organelles", 0)

    /** The intent StudyFragment.downloadStudy sends. */
    private fun download(study: Study) = Intent(StartTest.application(), DownloadResourceService::class.java)
        .setAction("ACTION_START_FOREGROUND_SERVICE").putExtra("study_data", Gson().toJson(study))

    /**
     * runBlocking with first() blocks the test thread until the flow emits once; an empty list
     * means nothing is recorded.
     */
    private fun stored(service: DownloadResourceService) =
        runBlocking { service.repository.allSubjects().first() }

    @Test fun aDownloadLandsInTheAppsFilesAndIsRecorded() {
        val controller = Robolectric.buildService(DownloadResourceService::class.java, download(study)).create().startCommand(0, 1)
        val service = controller.get()
        // The service went foreground with a notification whose first action is the cancel button.
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Cancel downloading", notification.actions[0].title)

        // This waits up to 100 times 50 ms; the assertion after the loop fails if the service is
        // still running.
        for (i in 0 until 100) {
            if (shadowOf(service).isStoppedBySelf) break
            StartTest.idle(50)
        }
        assertTrue(shadowOf(service).isStoppedBySelf)
        val file = File(service.filesDir, "biology-cells.pdf")
        // ISO_8859_1 maps every byte to one character, so binary PDF bytes read without decoding
        // errors and the header can be compared.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
        // single() fails on zero rows or on more than one, so a duplicate record would fail the
        // test too.
        val row = stored(service).single()
        assertEquals("Cells and organelles", row.filename)
        // The recorded size equals the file's length, not the 0 the Study carried.
        assertEquals(file.length(), row.size)
    }

    @Test fun theViewerOpensADownloadedFile() {
        StartTest.signIn("0911000302", "Yonas Tadesse", "11")
        val main = Screens.startMain()
        val controller = Robolectric.buildService(DownloadResourceService::class.java, download(study)).create().startCommand(0, 1)
        // The download finishes before navigating, so the viewer finds the file already on the
        // device.
        Screens.waitFor { shadowOf(controller.get()).isStoppedBySelf }

        // What a tap on the row of the downloads tab does.
        Screens.navigate(main, R.id.pdfViewerFragment, Bundle().apply { putString("file_name", study.url) })
        Screens.waitFor { Screens.textOf(Screens.current(main).view).contains("biology-cells.pdf") }
        StartTest.show("study_pdf_viewer", main)
        // The viewer opened the PDF: its one page is counted.
        assertTrue(Screens.textOf(main.findViewById(R.id.pdfView)).contains("biology-cells.pdf \u2022 1 page"))
        assertEquals("biology-cells.pdf", main.supportActionBar!!.title.toString())
    }

    @Test fun cancellingLeavesNoFileAndNoRecord() {
        val controller = Robolectric.buildService(DownloadResourceService::class.java, download(study)).create().startCommand(0, 1)
        val service = controller.get()
        // A second start command with the cancel action is sent right after the first, on the same
        // service instance, with start id 2.
        controller.withIntent(Intent(service, DownloadResourceService::class.java).setAction("ACTION_CANCEL_DOWNLOAD")).startCommand(0, 2)
        assertEquals("Canceled downloading", ShadowToast.getTextOfLatestToast())
        // Waiting 500 ms gives any work still running after the cancel time to write a file or a
        // row before the checks.
        StartTest.idle(500)
        assertFalse(File(service.filesDir, "biology-cells.pdf").exists())
        assertTrue(stored(service).isEmpty())
        assertTrue(shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test fun aStickyRestartWithNoIntentDoesNothing() {
        val service = Robolectric.buildService(DownloadResourceService::class.java).create().get()
        // As the system calls it for a sticky restart: with no intent.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 1)
        assertTrue(shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertTrue(stored(service).isEmpty())
    }

    @Test fun aFileNameThatLeavesTheFolderIsRefused() {
        // "../" would place the file in filesDir's parent. The test checks that the parent stays
        // free of it, that nothing is recorded, and that the service still stops itself.
        val escaping = study.copy(url = "../biology-cells.pdf")
        val controller = Robolectric.buildService(DownloadResourceService::class.java, download(escaping)).create().startCommand(0, 1)
        val service = controller.get()
        StartTest.idle(500)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(File(service.filesDir.parentFile, "biology-cells.pdf").exists())
        assertTrue(stored(service).isEmpty())
    }
}
