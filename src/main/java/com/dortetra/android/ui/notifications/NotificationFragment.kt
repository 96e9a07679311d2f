/*
 * Shows a paged list of notifications with header and footer load-state rows and separate loading,
 * error and empty views. The view model's notifications flow is collected for the view's lifetime
 * and submitted to NotificationHandler. A load-state listener on that handler switches the other
 * views. The listener is added in onViewCreated and removed in onDestroyView because the handler
 * outlives each view. Opening the view removes the "badge" preference, and each resume refreshes
 * the list and clears the badge only for a logged-in user.
 */
package com.dortetra.android.ui.notifications

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import app.ui.paging.ActionClickListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dortetra.android.databinding.FragmentNotificationBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.clearBadge
import extensions.isLoggedIn
import feed.NotificationHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.paging.PagingLoadStateAdapter
import app.ui.paging.withLoadStateHeaderAndFooter
import app.data.SecurePrefs

@AndroidEntryPoint
class NotificationFragment : InjectedFragment() {

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    val binding get() = _binding!!

    /**
     * The view model is created on the first read of value and scoped to this fragment.
     */
    @JvmField
    val viewModel: Lazy<NotificationsViewModel> = viewModels()

    @Inject
    lateinit var preferenceManager: SecurePrefs

    /**
     * Held by the fragment, so the same handler and its loaded pages survive view recreation.
     */
    @JvmField
    val adapter = NotificationHandler()
    private val notificationHandler get() = adapter

    /** The load-state listener of the current view; removed with it. */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (preferenceManager.editor as SharedPreferences.Editor).remove("badge").apply()
        binding.error.retry.setOnClickListener(ActionClickListener(this, 10))

        // Header, footer and the error view's retry all go through the paging adapter.
        val header = PagingLoadStateAdapter {
            notificationHandler.retry()
        }
        val footer = PagingLoadStateAdapter {
            notificationHandler.retry()
        }

        // The RecyclerView gets the handler combined with the header and footer rows.
        binding.recyclerView.adapter = notificationHandler.withLoadStateHeaderAndFooter(header, footer)

        // The list is hidden only while a refresh is loading. The error view appears only when a
        // refresh failed with no items, so a failed refresh keeps old items showing. The empty
        // view appears once appending has reached the end with zero items.
        val listener = { loadState: CombinedLoadStates ->
            binding.recyclerView.isVisible = loadState.refresh != LoadState.Loading

            binding.loading.isVisible = loadState.refresh == LoadState.Loading

            binding.error.root.isVisible =
                loadState.refresh is LoadState.Error && notificationHandler.itemCount == 0

            binding.noResult.root.isVisible =
                loadState.append.endOfPaginationReached && notificationHandler.itemCount == 0
        }
        notificationHandler.addLoadStateListener(listener)
        // Kept so onDestroyView can remove exactly this lambda, which captures the current
        // binding.
        loadStateListener = listener

        // Collection is cancelled with the view, and collectLatest drops an unfinished submit when
        // newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.notifications.collectLatest {
                notificationHandler.submitData(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.adapter = null
        // The listener is removed before the binding is cleared, so it is not called again for
        // this view.
        loadStateListener?.let { notificationHandler.removeLoadStateListener(it) }
        _binding = null
    }

    override fun injectMembers(component: DeviceCareComponent) {
        preferenceManager = component.singletonComponent.appPreferences
    }

    companion object {
        const val ZERO = 0
    }

    override fun onResume() {
        super.onResume()
        // Logged-out users get no refresh and keep their badge.
        if (requireContext().isLoggedIn) {
            notificationHandler.refresh()
            requireContext().clearBadge()
        }
    }
}
