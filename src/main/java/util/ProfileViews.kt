/*
 * Small view and state helpers for the profile screens: a Glide image load with a local fallback,
 * emptying a ConcatAdapter, a connectivity check, and clearing a flag in the DATA_STORE
 * preferences.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.widget.ImageView
import androidx.recyclerview.widget.ConcatAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dortetra.android.R
import com.dortetra.android.util.Constants

/**
 * Shows a profile picture by the file name the server gave it (served under
 * Constants.profileImageUrl); an empty name shows the empty circle.
 */
fun ImageView.loadImage(image: String?, circle: Boolean) {
    // Null and "" both skip the network and show the local circle drawable.
    if (image.isNullOrEmpty()) {
        setImageResource(R.drawable.bg_image_circle)
        return
    }
    val request = Glide.with(this)
        .load(Constants.profileImageUrl + image)
        .placeholder(R.drawable.bg_image_circle)
    (if (circle) request.transform(CircleCrop()) else request).into(this)
}

/** Drops every adapter, so a list kept across views can be filled again. */
fun ConcatAdapter.clearAdapters() {
    // Walks a copy, so each removeAdapter does not change the list being iterated.
    adapters.toList().forEach { removeAdapter(it) }
}

/** True when the device is connected to a network. */
@Suppress("DEPRECATION")
fun isNetworkReady(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the info is null, which reads as false.
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * The profile has been shown with its latest values: clears the "changeIsMade" mark that a
 * picture change leaves in the DATA_STORE file.
 */
fun markProfileShown(context: Context) {
    context.getSharedPreferences("DATA_STORE", Context.MODE_PRIVATE).edit().putBoolean("changeIsMade", false).apply()
}
