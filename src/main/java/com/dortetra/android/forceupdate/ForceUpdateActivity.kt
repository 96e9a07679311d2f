/*
 * The store page is tried first through the market scheme, which a store app handles; when no app
 * can take that intent, startActivity throws ActivityNotFoundException and the same page opens
 * over https instead. The close button gets an ActionClickListener built with this activity.
 */
package com.dortetra.android.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ui.paging.ActionClickListener
import com.dortetra.android.R

/**
 * The screen MainActivity opens when the server's latest version is newer and Play offers the update: the app
 * cannot be used until it is updated. "Update" opens the app's store page; "Close" leaves the app.
 */
class ForceUpdateActivity : AppCompatActivity() {

    companion object {
        /** Read by the close button's handler; it selects nothing. */
        const val initialState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        findViewById<Button>(R.id.update_btn).setOnClickListener {
            try {
                // packageName fills the id at run time, so both addresses always point at the
                // installed app's own page.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            }
        }
        findViewById<Button>(R.id.close_btn).setOnClickListener(ActionClickListener(this, 2))
    }
}
