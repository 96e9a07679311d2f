/*
 * ListAdapter that shows any list of values as text rows from one layout, plus an extension that
 * installs it on a RecyclerView together with a list.
 */
package com.dortetra.android.account.signup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of values, each shown in a row of itemLayout: the row's TextView shows the value as text
 * (what the layout's bound variable itemId displays), and a tap hands the value to clickListener.
 */
class GenericAdapter<T>(
    private val itemLayout: Int,
    private val itemId: Int,
    private val clickListener: (T) -> Unit,
) : ListAdapter<T, GenericAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
    /**
     * Items are matched by equals, so two equal values count as the same row; a changed value,
     * such as "a" becoming "b", shows up as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    // The row is inflated without being attached, so it takes its layout params from the
    // RecyclerView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    // Uses the row itself if it is a TextView, otherwise its child with id android.R.id.text1; if
    // there is neither, no text is set.
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        (view as? TextView ?: view.findViewById(android.R.id.text1))?.text = item.toString()
        /**
         * The listener captures the item at bind time and is replaced on every rebind.
         */
        view.setOnClickListener { clickListener(item) }
    }
}

/** Shows dataSet in this list with a GenericAdapter of itemLayout rows. */
fun <T> RecyclerView.setAdapter(itemLayout: Int, itemId: Int, clickListener: (T) -> Unit, dataSet: MutableList<T>) {
    // Each call builds a new adapter; ListAdapter ignores a later submit of the very same list
    // object.
    adapter = GenericAdapter(itemLayout, itemId, clickListener).also { it.submitList(dataSet) }
}
