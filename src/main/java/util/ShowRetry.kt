/*
 * A long toast with the no-connection string resource, callable from any Context.
 */
package util

import android.content.Context
import android.widget.Toast
import com.dortetra.android.R

/** Offline, where a list cannot refresh: tells the user to retry once connected. */
fun Context.showRetry() {
    Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
}
