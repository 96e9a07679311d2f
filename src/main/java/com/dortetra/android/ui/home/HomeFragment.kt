/*
 * Shows the home screen: an optional notice banner, a menu list, a pricing label and buttons that
 * open other screens. The view binding exists only between onCreateView and onDestroyView. The
 * notice comes from NoticeManager, which keeps its dismissed state in the same SecurePrefs passed
 * to it in injectMembers. Pricing is loaded through the shared view model only when the
 * "subscription_enabled_from_admin" flag is set, while the label shows whatever string is stored
 * under "pricing".
 */
package com.dortetra.android.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.home.ui.HomeClickListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import auth.AuthManager
import com.dortetra.android.R
import com.dortetra.android.data.local.model.Notice
import com.dortetra.android.databinding.FragmentHomeBinding
import com.dortetra.android.main.MainViewModel
import com.dortetra.android.ui.pricing.PricingActivity
import com.dortetra.android.ui.webview.WebviewActivity
import com.dortetra.android.util.Constants
import com.dortetra.android.util.NoticeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.list.MultiItemAdapter
import app.ui.dispatch.SwitchingCallback
import app.data.SecurePrefs

@AndroidEntryPoint
class HomeFragment : InjectedFragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it must
     * only be used while the view exists.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the mobile_navigation graph, so every fragment in that graph gets the same
     * MainViewModel instance.
     */
    private val viewModel: MainViewModel by hiltNavGraphViewModels(R.id.mobile_navigation)

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var preferenceManager: SecurePrefs

    /**
     * Created once per fragment instance, so it outlives each view and is detached in
     * onDestroyView.
     */
    private val adapter = MultiItemAdapter(3, SwitchingCallback(this, 19))


    @Inject
    lateinit var noticeManager: NoticeManager

    /**
     * Title and url may be null and are forwarded unchanged; type falls back to 0.
     */
    private fun gotoWebView(title: String?, url: String?, type: Int = 0) {
        startActivity(
            Intent(context, WebviewActivity::class.java).putExtra(
                Constants.EXTRA_WEBVIEW_TITLE,
                title
            ).putExtra(Constants.EXTRA_WEBVIEW_URL, url)
                .putExtra(Constants.EXTRA_WEBVIEW_TYPE, type)
        )
    }

    /**
     * The title has markdown-like characters stripped, so "*New* (beta)" becomes "New beta". The
     * loaded url is notice.url when isLink is true, otherwise the notice text itself.
     */
    private fun openNoticeLink(notice: Notice, isLink: Boolean) {
        startActivity(
            Intent(context, WebviewActivity::class.java).putExtra(
                Constants.EXTRA_WEBVIEW_TITLE, notice.text.replace("*", "").replace("#", "")
                    .replace("_", "").replace("'", "").replace(")", "").replace("(", "").replace(
                        "\"", ""
                    )
            ).putExtra(
                Constants.EXTRA_WEBVIEW_URL, if (isLink) notice.url else notice.text
            ).putExtra(Constants.EXTRA_WEBVIEW_PRIVATE, true)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the saved notice unless the user has already dismissed it
        val notice = noticeManager.getNotice()
        // The banner is shown only for a stored notice whose id has not been marked as called.
        // Otherwise its visibility is left as the layout defines it.
        if (notice != null && !noticeManager.isCalled(notice.id)) {
            binding.notice.root.isVisible = true
            binding.notice.bodyTv.text = notice.text
            binding.notice.dismissBtn.isVisible = notice.dissmisable
            binding.notice.readMoreBtn.isVisible = notice.hasMore
            binding.notice.dismissBtn.setOnClickListener {
                // Recording the id first keeps the banner hidden on later visits, not just until
                // the view is recreated.
                noticeManager.setNoticeCalled(notice.id)
                binding.notice.root.isVisible = false
            }
            binding.notice.readMoreBtn.setOnClickListener {
                openNoticeLink(notice, true)
            }
        }
        if (preferenceManager.getBoolean("subscription_enabled_from_admin")) {
            viewModel.loadPricing()
        }
        adapter.setItems(Constants.homeMenus)
        binding.recyclerView.adapter = adapter
        // Logged-in users never see the price label, though its text and click handler are still
        // set below.
        if (authManager.isLoggedIn) {
            binding.priceTv.isVisible = false
        }
        val price = preferenceManager.getString("pricing")
        binding.priceTv.text = price

        binding.priceTv.setOnClickListener {
            startActivity(Intent(context, PricingActivity::class.java))
        }

        binding.playVideo.setOnClickListener {
            HomeClickListener(this, 1).onClick(it)
        }

        binding.aiLayout.startChatting.setOnClickListener {
            HomeClickListener(this, 2).onClick(it)
        }
    }

    /**
     * Fills the fields from the component, and builds the NoticeManager over those same prefs.
     */
    override fun injectMembers(component: DeviceCareComponent) {
        preferenceManager = component.singletonComponent.appPreferences
        authManager = component.activityComponent.authManager()
        noticeManager = NoticeManager(preferenceManager)
    }

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the old RecyclerView release it, since the adapter lives on
        // with the fragment.
        binding.recyclerView.adapter = null
        _binding = null
    }
}
