/*
 * Builds one subject's tab screen: the title comes from subject_name, blank when absent, the pager
 * takes an ExamPagerAdapter over this fragment, and a TabLayoutMediator names each tab from a
 * string resource chosen by position. The pager is kept in a field so onDestroyView can detach its
 * adapter.
 */
package com.dortetra.android.ui.exam.taps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dortetra.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The exam tabs of one subject (destination examTapsFragment): online years, downloads and
 * results. Each tab gets this fragment's arguments (subject_id, subject_name, is_free).
 */
class ExamTapsFragment : Fragment() {

    var viewPager: ViewPager2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_exam_taps, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title_tv).text = arguments?.getString("subject_name") ?: ""
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        viewPager = pager
        // The adapter must be set before attach, which throws IllegalStateException when the pager
        // has none.
        pager.adapter = ExamPagerAdapter(this)
        // Indexes match the adapter's positions 0 to 2; a fourth tab would read past this array.
        val titles = intArrayOf(R.string.exam_tab_online, R.string.exam_tab_download, R.string.exam_tab_results)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabs), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds the child fragments' state; it is let go with the view.
        viewPager?.adapter = null
        viewPager = null
    }
}
