/*
 * Runs the sign-up screen. onCreateView inflates the binding and onDestroyView clears it, so every
 * binding!! must run between the two. onViewCreated wires the back, submit and grade controls,
 * then starts the device report loader in the view's lifecycle scope. It also listens for
 * "selection" on the current back-stack entry. SignUpSuggestionFragment writes that key on its
 * previous entry just before popping back here.
 */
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
import app.core.InjectedFragment
import app.di.DeviceCareComponent

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import app.binding.SignUpBinding
import app.core.DeviceSecurityChecker
import app.data.SecurePrefs
import app.nav.DeviceInfoLoader
import app.nav.SignUpClickListener
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import extensions.vibrate

@AndroidEntryPoint
class SignUpFragment : InjectedFragment() {
    /** The injected fields: device checker, preferences and device report maker. */
    override fun injectMembers(component: DeviceCareComponent) {
        // The component's provider result is cast to DeviceSecurityChecker; the other two fields
        // take the component's values directly.
        deviceManager = component.singletonComponent.retrofitProvider.get() as DeviceSecurityChecker
        preferenceManager = component.singletonComponent.appPreferences
        deviceCareUtils = component.deviceCareUtils
    }

    @Inject lateinit var deviceManager: DeviceSecurityChecker

    @Inject lateinit var preferenceManager: SecurePrefs
    @Inject lateinit var deviceCareUtils: DeviceCareUtils

    /** The encrypted device report sent with the sign-up; DeviceInfoLoader fills it. */
    lateinit var deviceInfo: String

    /**
     * Holds the views only from onCreateView until onDestroyView.
     */
    @JvmField var binding: SignUpBinding? = null
    /**
     * Holds the last "selection" value received; it is only used to fill the grade field.
     */
    private var pendingSelection: String? = null

    /**
     * Declared with "=" rather than "by", so the field holds the Lazy itself and callers read it
     * through .value. Scoping to R.id.login_navigation gives the same AccountViewModel instance
     * that SignUpSuggestionFragment uses.
     */
    @JvmField val viewModel = hiltNavGraphViewModels<AccountViewModel>(R.id.login_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so the observer is removed in onDestroyView. Each
            // selection of the picker reapplies pendingSelection, and the false argument sets the text
            // without filtering the dropdown.
            findNavController().currentBackStackEntry!!.savedStateHandle.getLiveData<String>("selection").observe(viewLifecycleOwner) {
                pendingSelection = it
                pendingSelection?.let { selection ->
                    binding!!.grade.setText(selection, false)
                }
            }
        }
        binding!!.back.setOnClickListener {activity?.onBackPressedDispatcher?.onBackPressed()}

        binding!!.submit.setOnClickListener {
            it.vibrate()
            // The haptic cue runs first, then a new listener is built for each click and handed
            // the clicked view.
            SignUpClickListener(this, 1).onClick(it)
        }
        // The grades come from the server through the picker.
        binding!!.grade.setOnClickListener {
            // The "type" argument picks both the picker's title and which list it shows.
            findNavController().navigate(R.id.signUpSuggestionFragment, bundleOf("type" to "Grade"))
        }
        // The device report is made while the view lives; the submit needs it.
        viewLifecycleOwner.lifecycleScope.launch(block = DeviceInfoLoader(this, null) as suspend CoroutineScope.() -> Unit)
        // Each field gets its own ArrayAdapter over a fixed constant array.
        binding!!.region.setSuggestions(Constants.regions)
        binding!!.section.setSuggestions(Constants.subjectCategories)
        binding!!.grade.setSuggestions(Constants.grades)

    }

    /**
     * requireContext() throws if the fragment is not attached, so this is only called from
     * onViewCreated.
     */
    private fun AutoCompleteTextView.setSuggestions(list: Array<CharSequence>) {
        setAdapter(ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, list))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The binding is stored so onViewCreated and the listeners can reach its views.
        return (SignUpBinding.inflate(inflater, container, false)).also { binding = it }
                .root
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! throws, so nothing may touch the views once the view is
        // destroyed.
        binding = null
    }


}
