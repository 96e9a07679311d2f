package com.dortetra.android.forceupdate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortetra.android.R

/**
 * The screen MainActivity opens when the server's latest version is newer and Play offers the update; it asks the
 * user to update. (Plainest form; the forced-update issue completes it.)
 */
class ForceUpdateActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var initialState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
    }
}
