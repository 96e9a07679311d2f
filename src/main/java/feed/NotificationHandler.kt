/*
 * A paged RecyclerView adapter for notifications. Rows are inflated from item_notification. Each
 * bind stores the notification on its holder and fills body and date. The holder's single click
 * listener reads that stored notification when the row is tapped. Navigation goes through the row
 * view's own NavController, so the list must sit inside a NavHost or a tap throws.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemDiffCallback
import com.dortetra.android.R
import com.dortetra.android.data.local.model.Notifications

/**
 * The paged notification list (NotificationFragment): one row per notification with its body and date; a tap
 * opens the notification's detail screen with the body as its "notification" argument.
 */
@Suppress("UNCHECKED_CAST")
class NotificationHandler : PagingDataAdapter<Notifications, NotificationHandler.NotificationViewHolder>(
    ItemDiffCallback(8) as DiffUtil.ItemCallback<Notifications>
) {

    /**
     * Looks up the two text views once, when the holder is created, instead of at every bind.
     */
    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val body: TextView = view.findViewById(R.id.body)
        val date: TextView = view.findViewById(R.id.date)
        /**
         * Null before the first bind and for placeholder rows; a tap then does nothing.
         */
        var notification: Notifications? = null

        init {
            view.setOnClickListener {
                // Only the body string is passed on, under the "notification" key, not the whole
                // object.
                notification?.let {
                    view.findNavController().navigate(
                        R.id.notificationDetailFragment, bundleOf("notification" to it.body)
                    )
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself; parent only supplies layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        )

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Null for placeholder positions, which gives an empty row and ignored taps. getItem also
        // tells Paging which position is shown, which can start the next page load.
        val notification = getItem(position)
        holder.notification = notification
        holder.body.text = notification?.body
        holder.date.text = notification?.date
    }
}
