/*
 * HtmlCompat parses the markup into styled text. Compact mode separates block elements with single
 * line breaks.
 */
package extensions

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows the server's HTML text (the competition rules). */
fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
