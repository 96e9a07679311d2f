package extensions

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** Shows the title in the host activity's action bar. */
fun Activity.setToolbarTitle(title: String) {
    (this as? AppCompatActivity)?.supportActionBar?.title = title
}
