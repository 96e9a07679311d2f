/*
 * Handles taps on profile items, with kind choosing the action. Kinds 0 and 1 navigate to the
 * edit-profile and change-number destinations. Kind 2 opens a text edit dialog for the school,
 * kind 3 a single-choice list of subject categories for the section, and any other kind a
 * single-choice list of regions. Each dialog hands the chosen text to a ProfileSelectionCallback
 * of kind 0, 1 or 2 respectively, and that callback starts the matching update request.
 */
package app.profile.actions

import android.view.View
import com.dortetra.android.R
import com.dortetra.android.ui.profile.ProfileFragment
import com.dortetra.android.util.Constants
import app.core.FlowConversions
import androidx.appcompat.app.AlertDialog
import app.coroutine.CoroutineUtils

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                FlowConversions.navController(fragment).navigate(R.id.editProfileFragment, null, null)
            }
            1 -> {
                FlowConversions.navController(fragment).navigate(R.id.changeNumberFragment, null, null)
            }
            2 -> {
                // The current school pre-fills the dialog, and the entered text goes to
                // ProfileSelectionCallback kind 0.
                CoroutineUtils.showEditDialog(
                    fragment,
                    fragment.getString(R.string.profile_change_school),
                    fragment.user.school,
                    ProfileSelectionCallback(fragment, 0)
                )
            }
            3 -> {
                val callback = ProfileSelectionCallback(fragment, 1)
                val subjects = Constants.subjectCategories
                val currentSection = fragment.user.section

                val dialog = AlertDialog.Builder(fragment.requireContext())
                dialog.setTitle(fragment.getString(R.string.select_your_section))

                var selectedChoice = ""
                // indexOf returns -1 when the stored section is not in the list, and a checked
                // index of -1 shows the list with no item checked.
                val currentSelection = subjects.indexOf(currentSection)
                // The lambda captures selectedChoice and overwrites it on each tap; the OK handler
                // reads it only when pressed.
                dialog.setSingleChoiceItems(subjects, currentSelection) { _, which ->
                    selectedChoice = subjects[which].toString()
                }
                dialog.setPositiveButton(fragment.getString(R.string.ok)) { _, _ ->
                    callback(selectedChoice)
                }
                // A null listener means Cancel only closes the dialog and no callback runs.
                dialog.setNegativeButton(fragment.getString(R.string.cancel), null)
                dialog.create().show()
            }
            else -> {
                // Kind 2 of the selection callback leads to a ProfileResultCallback that saves the
                // value under the region key.
                val callback = ProfileSelectionCallback(fragment, 2)
                val regions = Constants.regions
                val currentRegion = fragment.user.region

                val dialog = AlertDialog.Builder(fragment.requireContext())
                dialog.setTitle(fragment.getString(R.string.choose_Region))

                var selectedChoice = ""
                // As with sections, a region missing from the list yields -1 and no item starts
                // checked.
                val currentSelection = regions.indexOf(currentRegion)
                dialog.setSingleChoiceItems(regions, currentSelection) { _, which ->
                    selectedChoice = regions[which].toString()
                }
                dialog.setPositiveButton(fragment.getString(R.string.ok)) { _, _ ->
                    callback(selectedChoice)
                }
                dialog.setNegativeButton(fragment.getString(R.string.cancel), null)
                dialog.create().show()
            }
        }
    }
}
