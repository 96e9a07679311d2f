/*
 * Kotlin helpers for the screen tests, built on StartTest's launch, idle and text helpers.
 * startMain boots the launcher activity and lets the main looper settle. navigate and destination
 * drive and read the navigation host's controller. waitFor polls a condition, sleeping and idling
 * the main looper between tries. list and row build on waitFor and textOf: a test first waits for
 * a RecyclerView to bind rows, then picks the row whose visible text contains a phrase.
 */
package com.dortetra.android

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortetra.android.main.MainActivity
import org.junit.Assert.assertTrue

/** Small steps of the screen tests that start from the app's launcher (StartTest). */
object Screens {
    fun startMain(): MainActivity = (StartTest.start() as MainActivity).also { StartTest.idle(50) }

    fun navigate(main: MainActivity, destination: Int, arguments: android.os.Bundle? = null) {
        main.navHost.navController.navigate(destination, arguments)
        // Idling once runs the fragment transaction the navigation posted, so the new destination
        // exists before the caller reads it.
        StartTest.idle(1)
    }

    fun destination(main: MainActivity) = main.navHost.navController.currentDestination!!.id

    fun current(main: MainActivity): Fragment = main.navHost.childFragmentManager.primaryNavigationFragment!!

    fun waitFor(condition: () -> Boolean) {
        // Up to 250 tries of at least 20 ms each gives a condition about five seconds. The final
        // check after the loop fails the test with "timed out".
        for (i in 0 until 250) {
            if (condition()) return
            StartTest.idle(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * A null view yields an empty string rather than an exception, which suits page views that may
     * not exist yet.
     */
    fun textOf(view: View?) = StringBuilder().also { if (view != null) StartTest.collectText(view, it) }.toString()

    /** The list once it shows rows. */
    fun list(root: () -> View?): RecyclerView {
        // childCount counts laid-out children, not adapter items, so this waits until rows are
        // actually on screen.
        waitFor { (root()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        return root()!!.findViewById(R.id.recyclerView)
    }

    /**
     * Only rows currently attached are searched, so a row scrolled out of view is reported as
     * missing, together with all the list's text.
     */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textOf(it).contains(text) }
            ?: throw AssertionError("no row shows $text: ${textOf(list)}")
}
