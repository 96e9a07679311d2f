package extensions

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The string set stored under key in the "DATA_STORE" preferences (the downloaded exam years of a
 * subject), as a copy the caller may change and store again; empty when none.
 */
fun Fragment.getStringSet(key: String): MutableSet<String> =
    HashSet(requireContext().getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE).getStringSet(key, null) ?: emptySet())
