/*
 * Positions 0 and 1 map to their own fragments; any other position, 2 included, gets
 * ExamResultFragment.
 */
package com.dortetra.android.ui.exam.taps

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.exam.download.DownloadExamFragment
import app.exam.online.SubjectExamFragment
import com.dortetra.android.ui.exam.results.ExamResultFragment

/**
 * The three exam tabs: 0 the online years, 1 the downloads, 2 the results; each gets the host's
 * arguments.
 */
class ExamPagerAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> SubjectExamFragment()
            1 -> DownloadExamFragment()
            else -> ExamResultFragment()
        }
        // Each child gets its own copy of the host's arguments, so changing one tab's Bundle
        // leaves the others unchanged; with no host arguments the child gets none.
        fragment.arguments = host.arguments?.let { Bundle(it) }
        return fragment
    }
}
