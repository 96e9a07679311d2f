package util

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The years of the subject downloaded for offline use: the "DATA_STORE" preferences keep them as a
 * string set under the subject id. A copy, empty when none.
 */
fun Fragment.getDownloadedYears(subjectId: String): Set<String> =
    HashSet(requireContext().getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE).getStringSet(subjectId, null) ?: emptySet())
