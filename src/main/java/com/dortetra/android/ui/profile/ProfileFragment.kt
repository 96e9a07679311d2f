/*
 * Builds the profile screen as a single RecyclerView list from values in SecurePrefs: an account
 * header followed by rows for phone, school, section and region. showProfile reads the preferences
 * into user, empties the shared ConcatAdapter and appends one child adapter per row. Each row gets
 * a ProfileClickListener with its own index. The list is built when the view is created, and again
 * on every resume while the network is ready, after which markProfileShown is called.
 */
package com.dortetra.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.dortetra.android.R
import com.dortetra.android.data.local.model.User
import com.dortetra.android.databinding.FragmentProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog
import app.data.SecurePrefs
import app.profile.actions.AccountItemAdapter
import app.profile.actions.ProfileClickListener
import app.profile.actions.ProfileItemAdapter
import util.clearAdapters
import util.isNetworkReady
import util.markProfileShown
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var preferences: SecurePrefs

    @Inject
    lateinit var loading: LoadingDialog

    val viewModel: ProfileViewModel by viewModels()
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned only inside showProfile, so reading it before the first call throws because it is
     * lateinit.
     */
    lateinit var user: User

    /**
     * Owned by the fragment rather than the view, so it survives view recreation and is refilled
     * by each showProfile call.
     */
    private val adapter = ConcatAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProfile()
    }

    override fun onResume() {
        super.onResume()

        // If the network check fails, the list keeps what onViewCreated built. On a first display
        // with the network ready, showProfile runs twice, and the second call replaces the first
        // list.
        if (isNetworkReady(requireContext())) {
            showProfile()
            markProfileShown(requireContext())
        }
    }

    fun showProfile() {
        preferences.run {
            // ifEmpty applies only to an empty string, not a blank one. For example, school ""
            // with grade "7" gives "Grade 7", while a school of " " is kept as it is.
            val school = getString("school")
                .ifEmpty { "Grade ${getString("grade")}" }
            val name = getString("name")
            val image = getString("image")
            val region = getString("region")
            val phone = getString("phone")
            val section = getString("section")
            // The constructor arguments go in this order: name, image, school, phone, region,
            // section.
            user = User(name, image, school, phone, region, section)

            // The list is rebuilt on every call, so the previous items are dropped first
            adapter.clearAdapters()
            adapter.addAdapter(AccountItemAdapter(user, ProfileClickListener(this@ProfileFragment, 0)))

            // Each row's label comes from a string resource and its value from user, and the order
            // of the addAdapter calls is the order shown on screen.
            val phone1 = getString(R.string.profile_number)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_number_24,
                    phone1,
                    user.phone,
                    ProfileClickListener(this@ProfileFragment, 1)
                ),
            )

            val school1 = getString(R.string.profile_school)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_school_24,
                    school1,
                    user.school,
                    ProfileClickListener(this@ProfileFragment, 2)
                ),
            )

            val section1 = getString(R.string.section)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_section_24,
                    section1,
                    user.section,
                    ProfileClickListener(this@ProfileFragment, 3)
                )
            )

            val region1 = getString(R.string.profile_region)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_location_24,
                    region1,
                    user.region,
                    ProfileClickListener(this@ProfileFragment, 4)
                )
            )

            binding.recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unregisters the RecyclerView from the fragment-owned adapter, so the adapter
        // no longer refers to the destroyed view. This must come before _binding is cleared,
        // because binding throws afterwards.
        binding.recyclerView.adapter = null
        _binding = null
    }
}
