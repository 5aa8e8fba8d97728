/*
 * Shows history records in a RecyclerView list and diffs updates by record id and by equality.
 * Each row inflates a two-text binding. The first text gets an InsertExpressionClickListener and
 * the second an InsertResultClickListener, and each listener is given the row's binding and this
 * adapter, which carries the onClick and onLongClick callbacks.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormattedTextBindingBase
import com.mivelor.calculator.common.database.HistoryRecord

class HistoryAdapter(
    val onClick: ActivityTextAppender,
    val onLongClick: ActivityTextSink
) : ListAdapter<HistoryRecord, RecyclerView.ViewHolder>(HistoryDiffCallback()) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only builds HistoryViewHolder.
        // executePendingBindings applies the new record at once, so a recycled row does not
        // briefly show its previous record.
        with((holder as HistoryViewHolder).binding) {
            setFormattedText(getItem(position))
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryViewHolder(
            FormattedTextBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), this
        )

    inner class HistoryViewHolder(
        val binding: FormattedTextBindingBase,
        holder: HistoryAdapter
    ) : RecyclerView.ViewHolder(binding.root) {
        // These listeners are set once per holder, not on each bind, so they outlive any single
        // record the row shows.
        init {
            binding.firstText.setOnClickListener(InsertExpressionClickListener(binding, holder))
            binding.secondText.setOnClickListener(InsertResultClickListener(binding, holder))
        }
    }

    class HistoryDiffCallback : DiffUtil.ItemCallback<HistoryRecord>() {
        override fun areItemsTheSame(
            oldItem: HistoryRecord,
            newItem: HistoryRecord
        ): Boolean {
            // Identity is the id, so a record that keeps its id but changes content is animated as
            // a change, not as a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HistoryRecord,
            newItem: HistoryRecord
        ): Boolean {
            // Any difference under equals rebinds that row.
            return oldItem == newItem
        }
    }
}
