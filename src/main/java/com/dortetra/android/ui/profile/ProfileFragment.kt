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
import app.profile.actions.ProfileItemAdapter
import util.clearAdapters
import util.communicateViaCall
import util.isNetworkReady
import util.markProfileShown
import util.showBottomSheet
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var preference: SecurePrefs

    @Inject
    lateinit var loading: LoadingDialog

    private val viewModel: ProfileViewModel by viewModels()
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!
    private lateinit var user: User

    /**
     * Kept as a fragment field, so it outlives each view and is refilled by showProfile.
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

        // The list is rebuilt only with a network connection; onViewCreated has already shown the
        // stored values, so offline the list keeps those.
        if (isNetworkReady(requireContext())) {
            showProfile()
            markProfileShown(requireContext())
        }
    }

    private fun showProfile() {
        preference.run {
            // An empty school falls back to the grade, e.g. grade "7" gives "Grade 7". That label
            // then becomes user.school, so the school sheet is prefilled with it.
            val school = getString("school")
                .ifEmpty { "Grade ${getString("grade")}" }
            val name = getString("name")
            val image = getString("image")
            val region = getString("region")
            val phone = getString("phone")
            val section = getString("section")
            // Arguments are positional, so their order must match the User constructor.
            user = User(name, image, school, phone, region, section)

            // The list is rebuilt on every call, so the previous items are dropped first
            adapter.clearAdapters()
            adapter.addAdapter(AccountItemAdapter(user) {
                findNavController().navigate(R.id.editProfile)
            })

            val phone1 = getString(R.string.profile_number)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_number_24,
                    title = phone1,
                    text = user.phone,
                    {
                        requireContext().communicateViaCall(user.phone)
                    }
                ),
            )

            val school1 = getString(R.string.profile_school)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_school_24,
                    school1,
                    user.school,
                    {
                        showBottomSheet(
                            binding.root,
                            title = getString(R.string.school_name),
                            hint = getString(R.string.profile_school),
                            updateValue = user.school
                        ) {
                            // The lambda reads the user field at click time, so the copy starts
                            // from the latest rebuild and changes only the school.
                            viewModel.updateProfile(user.copy(school = it))
                        }
                    }
                ),
            )

            val section1 = getString(R.string.section)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_section_24,
                    section1,
                    user.section,
                    {
                        showBottomSheet(
                            binding.root,
                            title = getString(R.string.section),
                            hint = getString(R.string.section),
                            updateValue = user.section
                        ) {
                            viewModel.updateProfile(user.copy(section = it))
                        }
                    }
                )
            )

            val region1 = getString(R.string.profile_region)
            adapter.addAdapter(
                ProfileItemAdapter(
                    R.drawable.ic_profile_location_24,
                    region1,
                    user.region,
                    {
                        showBottomSheet(
                            binding.root,
                            title = getString(R.string.profile_region),
                            hint = getString(R.string.profile_region),
                            updateValue = user.region
                        ) {
                            viewModel.updateProfile(user.copy(region = it))
                        }
                    }
                )
            )

            binding.recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detach it before dropping the binding; otherwise it
        // keeps the old RecyclerView referenced.
        binding.recyclerView.adapter = null
        _binding = null
    }
}
