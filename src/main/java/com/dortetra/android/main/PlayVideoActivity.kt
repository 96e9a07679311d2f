/*
 * Plays the how-to video: its address is Constants.sourceUrl() joined with the how_to_use_video
 * string, and a MediaController anchored to the VideoView supplies the playback controls.
 */
package com.dortetra.android.main

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.dortetra.android.R
import com.dortetra.android.util.Constants

/**
 * Plays the "how to use" video from the app's file server, with the standard playback controls.
 */
class PlayVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video)
        val video = findViewById<VideoView>(R.id.video)
        val controller = MediaController(this)
        controller.setAnchorView(video)
        video.setMediaController(controller)
        video.setVideoURI(Uri.parse(Constants.sourceUrl() + getString(R.string.how_to_use_video)))
        // start may come before the stream is ready; VideoView begins playback once it is
        // prepared.
        video.start()
    }
}
