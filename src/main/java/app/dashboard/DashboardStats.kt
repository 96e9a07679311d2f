/*
 * Adapts two server-supplied numbers into a single RecyclerView row, inflating
 * item_dashboard_stats and writing the count and the average into its two text views.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortetra.android.R

/**
 * The dashboard's first row: how many quizzes the user completed and the average score, as the server computed
 * them.
 */
class DashboardStats(
    private val completed: Int,
    private val average: Double,
) : RecyclerView.Adapter<DashboardStats.StatsViewHolder>() {

    class StatsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, not on every bind.
         */
        val completed: TextView = view.findViewById(R.id.completed_quizzes)
        val average: TextView = view.findViewById(R.id.average_score)
    }

    /**
     * Always one row, whatever the values, so a zero count still shows as "0".
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder = StatsViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_stats, parent, false)
    )

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        holder.completed.text = completed.toString()
        // toInt() truncates, so 87.9 shows as "87%".
        holder.average.text = "${average.toInt()}%"
    }
}
