package crypto

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** The action bar shows the exam's name ("Subject • Year"). */
fun setExamTitle(activity: Activity, title: String?) {
    (activity as? AppCompatActivity)?.supportActionBar?.title = title
}
