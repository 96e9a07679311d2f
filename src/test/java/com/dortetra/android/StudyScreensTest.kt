/*
 * An end-to-end Robolectric test of the study tabs, plus a direct adapter check. The first test
 * signs in, starts home and navigates to the study tabs. It reaches the resources and downloads
 * pages through ViewPager2's page fragments, found by the "f" + position tags FragmentStateAdapter
 * gives them. The download is driven by hand: the intent the sheet's button started is read from
 * the shadow application and fed to a service Robolectric builds, and the service stopping itself
 * marks the end. The second test binds one Study row straight through the adapter to check the
 * size text.
 */
package com.dortetra.android

import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dortetra.android.Screens.current
import com.dortetra.android.Screens.destination
import com.dortetra.android.Screens.list
import com.dortetra.android.Screens.navigate
import com.dortetra.android.Screens.row
import com.dortetra.android.Screens.textOf
import com.dortetra.android.Screens.waitFor
import com.dortetra.android.util.DownloadResourceService
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The study screens from the app's start: the resources listed from the server, a download through the
 * bottom sheet and the service, the downloads tab, the PDF viewer, and delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StudyScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test fun aMaterialIsDownloadedFoundInDownloadsOpenedAndDeleted() {
        StartTest.signIn("0911000301", "Sara Alemu", "12")
        val main = Screens.startMain()
        navigate(main, R.id.studyTapsFragment)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals("Resources", tabs.getTabAt(0)!!.text)
        assertEquals("Downloads", tabs.getTabAt(1)!!.text)
        fun pages() = main.findViewById<ViewPager2>(R.id.view_pager)
        // This returns null until that page's fragment has been created; the "f$position" tag
        // matches only while item ids equal positions.
        fun page(position: Int) = current(main).childFragmentManager.findFragmentByTag("f$position")?.view

        // The downloads tab starts empty, with its way back to the resources.
        pages().setCurrentItem(1, false)
        // An empty downloads page shows its no-result view instead of a list.
        waitFor { page(1)?.findViewById<android.view.View>(R.id.no_result)?.isShown == true }
        pages().setCurrentItem(0, false)

        val resources = list { page(0) }
        StartTest.show("study_resources", main)
        row(resources, "Cells and organelles").performClick()
        StartTest.idle(1)
        // Tapping a resource opens a sheet dialog whose subject line comes from the tapped
        // resource.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Subject : Biology", sheet.findViewById<TextView>(R.id.doc_subject_tv).text.toString())
        sheet.findViewById<Button>(R.id.download_btn).performClick()
        // Robolectric does not run started services by itself, so the recorded intent is taken and
        // the service is built from it.
        val started = shadowOf(StartTest.application()).nextStartedService
        assertEquals(DownloadResourceService::class.java.name, started.component!!.className)
        // startCommand(0, 1) passes no flags and start id 1, as the first start would.
        val service = Robolectric.buildService(DownloadResourceService::class.java, started).create().startCommand(0, 1).get()
        // The service stopping itself is the only signal here that the download and its record are
        // finished.
        waitFor { shadowOf(service).isStoppedBySelf }

        pages().setCurrentItem(1, false)
        val downloads = list { page(1) }
        StartTest.show("study_downloads", main)
        val downloaded = row(downloads, "Cells and organelles")
        // The seed file is 755 bytes, under one KB.
        assertTrue(textOf(downloaded).contains("755 B"))
        downloaded.performClick()
        StartTest.idle(1)
        // Tapping a downloaded row goes to the PDF viewer rather than opening a sheet.
        assertEquals(R.id.pdfViewerFragment, destination(main))
        waitFor { textOf(current(main).view).contains("biology-cells.pdf") }
        StartTest.show("study_pdf", main)

        // Going back returns to the tabs; the downloads page is then selected again, since the
        // pager may be rebuilt.
        main.onBackPressedDispatcher.onBackPressed()
        StartTest.idle(1)
        pages().setCurrentItem(1, false)
        // As this test drives it, the row's more icon deletes at once, with no confirmation step,
        // shown by the toast and the empty state.
        row(list { page(1) }, "Cells and organelles").findViewById<android.view.View>(R.id.more_imgV).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "successfully deleted" }
        waitFor { page(1)?.findViewById<android.view.View>(R.id.no_result)?.isShown == true }
        // The service's filesDir is the app's files directory, where the download was written.
        assertTrue(!java.io.File(service.filesDir, "biology-cells.pdf").exists())
    }

    /** A downloads row's size in binary units: whole bytes, then one decimal for KB, two for MB. */
    @Test fun aDownloadsRowShowsItsSizeInBinaryUnits() {
        fun shown(size: Long): String {
            // The adapter is built outside any screen, and its click callback ignores every item.
            val adapter = app.ui.list.MultiItemAdapter(5) { _: Any? -> Unit }
            adapter.submitList(listOf(com.dortetra.android.data.local.model.Study("1", "Biology", "a.pdf", "Cells", size)))
            // The parent RecyclerView has a layout manager so created item views get layout params
            // as in a real list.
            val parent = androidx.recyclerview.widget.RecyclerView(StartTest.application())
                .apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context) }
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
            adapter.onBindViewHolder(holder, 0)
            return holder.itemView.findViewById<TextView>(R.id.doc_size).text.toString()
        }
        // The three sizes trace the units. 755 is under 1024, so it stays in bytes. 1536 / 1024 =
        // 1.5, shown as "1.5 KB". 1572864 / 1048576 = 1.5, shown as "1.50 MB" with two decimals.
        assertEquals("755 B", shown(755))
        assertEquals("1.5 KB", shown(1536))
        assertEquals("1.50 MB", shown(1572864))
    }
}
