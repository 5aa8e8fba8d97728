package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormattedTextBindingBase
import history.CalculatorResult

/**
 * Lists history results; DiffUtil works out which rows changed when a new list is submitted.
 */
class HistoryAdapter(
    val onClick: ActivityTextAppender,
    val onLongClick: ActivityTextSink
) : ListAdapter<CalculatorResult, RecyclerView.ViewHolder>(HistoryDiffCallback()) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder.
        with((holder as HistoryViewHolder).binding) {
            formattedText = getItem(position)
            // Binds now rather than on the next frame, so a reused row never shows the previous
            // item.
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
        init {
            // Listeners are set once per holder and get the binding, not an item, because the
            // holder is reused for other rows.
            binding.firstText.setOnClickListener(InsertExpressionClickListener(binding, holder))
            binding.secondText.setOnClickListener(InsertResultClickListener(binding, holder))
        }
    }

    class HistoryDiffCallback : DiffUtil.ItemCallback<CalculatorResult>() {
        override fun areItemsTheSame(
            oldItem: CalculatorResult,
            newItem: CalculatorResult
        ): Boolean {
            // Same id means the same history entry, even if its contents changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CalculatorResult,
            newItem: CalculatorResult
        ): Boolean {
            // Equality decides whether an existing row must be rebound.
            return oldItem == newItem
        }
    }
}
