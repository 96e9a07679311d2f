package results

import com.dortetra.android.data.remote.util.Result

/** The loading state for the flows that emit into an untyped LiveDataScope<Any?>. */
fun loading(): Result<Any?> = Result.loading()
