/*
 * Shows the form that starts a quiz and binds its views by hand. `onCreateView` looks up each
 * required view in a fixed order and builds `StartQuizBinding` only if all of them exist;
 * otherwise it throws, naming the first missing one. `onViewCreated` attaches three click
 * listeners, each given this fragment and its own index. `onResume` refills the subject field from
 * the shared `SuggestionViewModel` each time the screen returns to the front. Attach handling
 * mirrors `QuizFragment`: a lazily built component manager, a context wrapper, and a one-time
 * injection that here sets `authManager`.
 */
package com.dortetra.android.ui.quiz

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.dortetra.android.R
import com.dortetra.android.ui.suggestion.SuggestionViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.internal.managers.FragmentComponentManager

import auth.AuthManager

import components.ComponentManagerHolder

import common.FragmentUtils

import app.di.DeviceCareComponent

import app.quiz.StartQuizClickListener

import utils.AppUtils

import androidx.viewbinding.ViewBindings as ViewLookup

import app.binding.StartQuizBinding

class StartQuizFragment : Fragment(), ComponentManagerHolder {
    /**
     * Scoped to the `mobile_navigation` graph, so this fragment and other destinations in that
     * graph share one `SuggestionViewModel`.
     */
    @JvmField val suggestionViewModel: Lazy<SuggestionViewModel> = hiltNavGraphViewModels(R.id.mobile_navigation)
    @JvmField var binding: StartQuizBinding? = null


    // region quiz setup

    private var contextWrapper: ContextWrapper? = null
    /**
     * When true, `getContext` returns the wrapper even once the fragment's own context is null.
     */
    private var disableGetContext: kotlin.Boolean = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Guards the injection in the `onAttach` overloads so it runs only once, even when both are
     * called.
     */
    private var injected: kotlin.Boolean = false
    /**
     * Null until the first `onAttach` has run its injection.
     */
    @JvmField var authManager: AuthManager? = null
    override fun generatedComponent(): Any? {
        // Double-checked locking; the volatile field lets the unlocked check see a manager created
        // on another thread.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent();
    }

    override fun getContext(): Context? {
        // Returns null for a detached fragment unless the fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    fun initializeComponentContext() {
        // Built on first use only, so a later attach keeps the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContext = AppUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A repeated attach must resolve to the same activity as the existing wrapper, or
        // `checkState` fails.
        AppUtils.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if(!injected)
        {
            injected = true
            // field injection through the generated Hilt component
            authManager = (generatedComponent() as DeviceCareComponent).singletonComponent.authManager()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the component wrapper, so inflated views see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return FragmentUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    companion object {
        const val defaultFlags = 0
    }
    // endregion quiz setup

    // region build setup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if(!injected)
        {
            injected = true
            // field injection through the generated Hilt component
            authManager = (generatedComponent() as DeviceCareComponent).singletonComponent.authManager()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_start_quiz, container, false)
        // id of the view that is checked, reported when it is missing
        var missingId = R.id.grade
        // `grade`, `layout_grade`, `notice_exam_tv`, `title__exam_tv` and `top_layout` are only
        // checked for presence; none of them is passed to the binding.
        if (ViewLookup.findChildViewById<TextInputEditText>(view, R.id.grade) != null) {
            missingId = R.id.layout_grade
            if (ViewLookup.findChildViewById<TextInputLayout>(view, R.id.layout_grade) != null) {
                missingId = R.id.layout_number
                val numberLayout = ViewLookup.findChildViewById<TextInputLayout>(view, R.id.layout_number)
                if (numberLayout != null) {
                    missingId = R.id.layout_subject
                    val subjectLayout = ViewLookup.findChildViewById<TextInputLayout>(view, R.id.layout_subject)
                    if (subjectLayout != null) {
                        missingId = R.id.notice_exam_tv
                        if (ViewLookup.findChildViewById<TextView>(view, R.id.notice_exam_tv) != null) {
                            missingId = R.id.number
                            val number = ViewLookup.findChildViewById<TextInputEditText>(view, R.id.number)
                            if (number != null) {
                                missingId = R.id.start_quiz
                                val startQuiz = ViewLookup.findChildViewById<MaterialButton>(view, R.id.start_quiz)
                                if (startQuiz != null) {
                                    missingId = R.id.subject
                                    val subject = ViewLookup.findChildViewById<TextInputEditText>(view, R.id.subject)
                                    if (subject != null) {
                                        missingId = R.id.title__exam_tv
                                        if (ViewLookup.findChildViewById<TextView>(view, R.id.title__exam_tv) != null) {
                                            missingId = R.id.top_layout
                                            if (ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.top_layout) != null) {
                                                // The layout's root must be a `ScrollView`; any
                                                // other root type throws `ClassCastException` here.
                                                val root = view as ScrollView
                                                // Only the two number and subject field layouts, the
                                                // two edit texts and the start button are kept,
                                                // besides the root.
                                                this.binding = StartQuizBinding(
                                                    root,
                                                    numberLayout,
                                                    subjectLayout,
                                                    number,
                                                    startQuiz,
                                                    subject
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `getResourceName` gives the full "package:type/name" form, so the message names the
        // exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        val viewModel = suggestionViewModel.value
        // Runs on every resume, so returning from another destination replaces whatever was typed
        // with the shared view model's "Subject" value.
        binding!!.subject.setText(viewModel.getStateValue("Subject")) // using shared viewmodel

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener receives this fragment plus an index of 0, 1 or 2, one per view.
        binding!!.subject.setOnClickListener(StartQuizClickListener(this, 0))
        binding!!.number.setOnClickListener(StartQuizClickListener(this, 1))
        binding!!.startQuiz.setOnClickListener(StartQuizClickListener(this, 2))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy; `onResume` and `onViewCreated`
        // dereference it with `!!`, so they must run only while a view exists.
        binding = null
    }

    // endregion build setup

}
