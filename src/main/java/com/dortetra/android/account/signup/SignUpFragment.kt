package com.dortetra.android.account.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.dortetra.android.R
import com.dortetra.android.account.AccountViewModel
import com.dortetra.android.util.Constants
import com.dortetra.android.util.DeviceCareUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.binding.SignUpBinding
import app.core.DeviceSecurityChecker
import app.data.SecurePrefs

@AndroidEntryPoint
class SignUpFragment : Fragment() {
    @Inject lateinit var preferences: DeviceSecurityChecker

    @Inject lateinit var authManager: SecurePrefs
    @Inject lateinit var deviceCare: DeviceCareUtils

    /**
     * Holds a value only between onCreateView and onDestroyView. Any binding!! outside that window
     * throws.
     */
    private var binding: SignUpBinding? = null
    private var pendingSelection: String? = null

    /**
     * Scoped to the login_navigation graph, so this instance is shared with
     * SignUpSuggestionFragment and outlives moves between the graph's screens.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.login_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so the observer is removed in onDestroyView. Each
            // regions emission reapplies pendingSelection, and the false argument sets the text
            // without filtering the dropdown.
            viewModel.regions.asLiveData().observe(viewLifecycleOwner) {
                pendingSelection?.let { selection ->
                    binding!!.region.setText(selection, false)
                }
            }
        }
        binding!!.back.setOnClickListener {activity?.onBackPressedDispatcher?.onBackPressed()}

        binding!!.submit.setOnClickListener {
            it.vibrate()
            viewModel.validateRegistration(
                binding!!.name.text.toString(),
                binding!!.region.text.toString(),
                binding!!.school.text.toString(),
                binding!!.genderGroup.checkedRadioButtonId,
                binding!!.grade.text.toString(),
                binding!!.section.text.toString(),
                onSuccess = {},
                onFailure = { message ->
                    context?.toast(message)
                }
            )
        }
        binding!!.region.setSuggestions(Constants.regions)
        binding!!.section.setSuggestions(Constants.subjectCategories)
        binding!!.grade.setSuggestions(Constants.grades)

    }

    /**
     * Calls requireContext, so it must only run while attached, as it does from onViewCreated.
     */
    private fun AutoCompleteTextView.setSuggestions(list: Array<CharSequence>) {
        setAdapter(ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, list))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The binding is stored before the root is returned, so onViewCreated can read it.
        return (SignUpBinding.inflate(inflater, container, false)).also { binding = it }
                .root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to release the old view
        // tree.
        binding = null
    }


}
