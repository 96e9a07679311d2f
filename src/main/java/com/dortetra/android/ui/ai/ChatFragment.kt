/*
 * Inflates the chat layout, checks that each required child view exists and wraps them in an
 * AnswerGroupBinding that is valid only between onCreateView and onDestroyView. onViewCreated runs
 * j7.i_2.h on the host activity and then init, which attaches the adapter to the list and hands
 * send-button clicks to an ActionClickListener built from this fragment. The adapter, helper and
 * messages are fields of the fragment, so they outlive any single view.
 */
package com.dortetra.android.ui.ai

import adapter.ConcatItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.AnswerGroupBinding
import app.adapter.CompetitionAdapter
import app.ui.paging.ActionClickListener
import app.core.InjectedFragment
import app.di.DeviceCareComponent
import com.dortetra.android.data.local.Prompt
import com.dortetra.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatFragment: InjectedFragment() {
    private var _binding: AnswerGroupBinding? = null
    /**
     * Throws while _binding is null, that is, before onCreateView finishes or after onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Exposed as the Lazy itself, so the view model is created on the first read of value.
     */
    @JvmField val viewModel: Lazy<AiViewModel> = viewModels()
    /**
     * Created once per fragment instance and attached to each new RecyclerView in init.
     */
    @JvmField val adapter = ConcatItemAdapter()
    val helper = CompetitionAdapter(0)

    @JvmField val messages = arrayListOf<Prompt>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.question_edt
        val questionEdt = ViewBindings.findChildViewById<EditText>(view, R.id.question_edt)
        if (questionEdt != null) {
            id = R.id.question_layout
            val questionLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.question_layout)
            if (questionLayout != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.send_btn
                    val sendBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.send_btn)
                    if (sendBtn != null) {
                        // The cast requires the root of fragment_chat to be a ConstraintLayout.
                        _binding = AnswerGroupBinding(view as ConstraintLayout, questionEdt, questionLayout, recyclerView, sendBtn, 5)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Fails at once rather than returning a view whose binding would be missing.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        j7.i_2.h(requireActivity())

        init()
    }

    private fun init() {
        // Needs the binding, so init must run after onCreateView.
        binding.recyclerView.adapter = adapter

        // The question goes to the assistant (/chatgpt/ask); the reply is added below it.
        binding.sendBtn.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed views; any later binding access throws.
        _binding = null
    }

    override fun injectMembers(component: DeviceCareComponent) {
        // Nothing is injected: the view model comes from Hilt's factory.
    }

    companion object {
        const val initialState = 0
    }
}
