/*
 * Glide loads the image from the given URL into this view, using Glide's default caching.
 */
package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the image at the address; the second argument selects nothing. */
fun ImageView.loadImage(url: String, flags: Int) {
    Glide.with(this).load(url).into(this)
}
