/*
 * Glide image loading for profile pictures, plus a MainActivity shortcut to the Telegram link.
 */
package com.dortetra.android.app.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dortetra.android.R
import com.dortetra.android.main.MainActivity
import com.dortetra.android.util.Constants
import util.AppUtils

/**
 * Shows a profile picture stored on the server under profile/image/; a null or empty name leaves the placeholder.
 */
fun ImageView.loadImage(image: String?, circle: Boolean) {
    if (image.isNullOrEmpty()) {
        // Shows the same drawable that the Glide request uses as its placeholder.
        setImageResource(R.drawable.bg_image_circle)
        return
    }
    // The URL is the profile image base with the name appended as is, so "a.jpg" ends the URL; the
    // placeholder shows while the image loads.
    val request = Glide.with(this).load(Constants.profileImageUrl + image).placeholder(R.drawable.bg_image_circle)
    (if (circle) request.transform(CircleCrop()) else request).into(this)
}

/**
 * Opens the app's Telegram link, in the Telegram app when asked (see AppUtils.openLink).
 */
fun MainActivity.openTelegram(telegramApp: Boolean) = AppUtils.openLink(this, telegramApp)
