/*
 * Shows a quiz passed in as JSON and wires the fragment into dependency injection by hand. On
 * attach, both `onAttach` overloads build a context wrapper once and run a one-time injection
 * guarded by `injected`, which fills `loadingDialog`. `onCreateView` inflates `binding`, which
 * stays valid until `onDestroyView` clears it. `onViewCreated` then parses the "quiz" argument,
 * shows its subject and observes the view model's answer state. It also attaches click listeners
 * to the primary and secondary views.
 */
package com.dortetra.android.ui.quiz

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels

import com.dortetra.android.R
import com.dortetra.android.data.local.model.StartQuiz
import com.dortetra.android.data.local.model.QuizResult
import android.support.v4.media.b_2
import android.widget.TextView
import com.dortetra.android.main.MainViewModel
import com.google.gson.reflect.TypeToken

import common.FragmentUtils

import dagger.hilt.android.internal.managers.FragmentComponentManager

import app.data.QuizFragmentBinding

import app.di.DeviceCareComponent as FragmentComponentImpl

import app.quiz.QuizCallback
import app.quiz.QuizClickListener

import app.quiz2.QuizAdapter

import dialog.LoadingDialog

import com.google.gson.GsonBuilder as GsonModelParser

import components.ComponentManagerHolder

import observers.ObserverWrapper

import recycler.ConcatItemAdapter

import utils.AppUtils

class QuizFragment : Fragment(), ComponentManagerHolder {
    // region quiz setup

    private var contextWrapper: ContextWrapper? = null
    /**
     * When true, `getContext` keeps returning the wrapper even after the fragment's own context is
     * gone; the value comes from `AppUtils.isGetContextFixDisabled`.
     */
    private var disableGetContext: kotlin.Boolean = false
    /**
     * Marked volatile so the unlocked null check in `generatedComponent` sees a manager written by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Both `onAttach` overloads may run for one attach, so this flag keeps injection to a single
     * pass.
     */
    private var injected: kotlin.Boolean = false
    // endregion quiz setup

    // region my setup
    @JvmField var binding: QuizFragmentBinding? = null
    /**
     * Set only when the "quiz" argument is present; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var quiz: StartQuiz
    /** The quiz being taken, as the submit button reads it. */
    @JvmField var startQuiz: StartQuiz? = null
    lateinit var loadingDialog: LoadingDialog
    @JvmField val quizViewModel: Lazy<QuizViewModel> = viewModels()


    // endregion my setup
    override fun generatedComponent(): Any? {
        // Double-checked locking: the cheap unlocked check skips the lock once the manager exists,
        // and the locked check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Not null here, because the block above assigns it whenever it was null.
        return componentManager!!.generatedComponent();
    }

    override fun getContext(): Context? {
        // A detached fragment reports no context unless the fix is disabled, in which case the
        // wrapper is returned as before.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    fun initializeComponentContext() {
        // The wrapper is built only once, so later attaches reuse the first context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContext = AppUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A second attach is accepted only if it is to the same activity the existing wrapper was
        // made from.
        AppUtils.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if(!injected)
        {
            injected = true
            // field injection through the generated Hilt component
            val singletonComponent = (generatedComponent() as FragmentComponentImpl).singletonComponent
            loadingDialog = (generatedComponent() as FragmentComponentImpl).activityComponent.createActivityHelper()
            singletonComponent.authManager()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the component wrapper gives views inflated through it that
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return FragmentUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    companion object {
        const val defaultFlags = 0
    }


    /**
     * Scoped to the `mobile_navigation` graph, so every destination in that graph gets the same
     * instance.
     */
    val mainViewModel: MainViewModel by navGraphViewModels(R.id.mobile_navigation)
    val adapter = ConcatItemAdapter()
    @JvmField val items = ArrayList<QuizResult>()
    val backPressedCallback = QuizAdapter(QuizCallback(this, 2), false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        com.bumptech.glide.d_2.b(onBackPressedDispatcher, viewLifecycleOwner, QuizCallback(this, 3))
        FragmentUtils.setUpActivity(requireActivity())
        val args = arguments
        if(args != null) {
            // Without arguments or a "quiz" entry, `quiz` stays uninitialized and `startQuiz`
            // stays null.
            if (args.getString("quiz") !=null){

                val startQuizString = args.getString("quiz")
                // The anonymous `TypeToken` subclass captures the `StartQuiz` type so Gson knows
                // what to build.
                val startQuizType = object : TypeToken<StartQuiz>() {}.type
                // Malformed JSON makes Gson throw here, which crashes view creation.
                quiz = GsonModelParser().create().fromJson(startQuizString, startQuizType)
                startQuiz = quiz
                (binding!!.state as TextView).text = quiz.subject
                // Copies the subject id and question count back into the arguments bundle, so
                // later readers of `arguments` find them under these keys.
                args.putString("subject", quiz.subjectId)
                args.putString("number", quiz.numberOfQuestions)
            }
        }
        // Tied to `viewLifecycleOwner`, so the observer is removed when the view is destroyed and
        // is not left observing a dead view.
        quizViewModel.value.answerState.observe(viewLifecycleOwner, ObserverWrapper(22,QuizCallback(this,1)))
        ((binding!!.secondary as b_2).h as View).setOnClickListener(
            QuizClickListener(this,0)
        )
        (binding!!.primary as View).setOnClickListener(
            QuizClickListener(this,1)
        )
    }
    // region build setup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if(!injected)
        {
            injected = true
            // field injection through the generated Hilt component
            val singletonComponent = (generatedComponent() as FragmentComponentImpl).singletonComponent
            loadingDialog = (generatedComponent() as FragmentComponentImpl).activityComponent.createActivityHelper()
            singletonComponent.authManager()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `binding` is non-null only from here until `onDestroyView`; the `binding!!` calls
        // elsewhere rely on that window.
        binding = QuizFragmentBinding.inflate(inflater, container)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be garbage collected while the
        // fragment itself lives on.
        binding = null
    }
    // endregion build setup
}
