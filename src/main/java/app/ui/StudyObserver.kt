/*
 * Acts as a callback picked by kind: 0 opens a bottom sheet describing a study with a download
 * button, and any other kind renders a Result by toggling the loading indicator, submitting a
 * successful body's data to the adapter, or toasting an error message. Both paths work through the
 * fragment's binding, adapter and downloadStudy.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import app.util.showToast
import com.dortetra.android.R
import com.dortetra.android.data.local.model.Study
import com.dortetra.android.data.remote.response.ApiResponse
import com.dortetra.android.data.remote.util.Result
import com.dortetra.android.data.remote.util.Status
import com.dortetra.android.databinding.BottomSheetDialogBinding
import com.dortetra.android.ui.study.StudyFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class StudyObserver(
    private val kind: Int,
    private val fragment: StudyFragment
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val storyDummy = input as Study
                val alertDialog =
                    BottomSheetDialog(fragment.requireContext())
                val view = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.bottom_sheet_dialog, null, false)
                val binding = BottomSheetDialogBinding.bind(view)
                val title = binding.docNameTv
                val doc = binding.docSubjectTv
                val downloadBtn = binding.downloadBtn

                // Dismissing after starting the download closes the sheet in the same tap.
                downloadBtn.setOnClickListener {
                    fragment.downloadStudy(storyDummy)
                    alertDialog.dismiss()
                }
                title.text = storyDummy.url
                doc.text = "Subject : ${storyDummy.subject}"
                alertDialog.setContentView(binding.root)
                alertDialog.show()
            }
            else -> {
                val res = input as Result<*>
                when (res.status) {
                    Status.Loading -> {
                        fragment.binding.loading.visibility = View.VISIBLE
                    }
                    Status.Success -> {
                        fragment.binding.loading.visibility = View.GONE
                        val body = res.source as ApiResponse<*>?

                        body?.let {
                            fragment.adapter.submitList(it.data)

                            fragment.binding.recyclerView.adapter = fragment.adapter
                        }
                    }
                    Status.Error -> {
                        fragment.binding.loading.visibility = View.GONE
                        // An error without a message just hides the indicator.
                        res.message?.let {
                            fragment.showToast(it)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
