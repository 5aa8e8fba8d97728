/*
 * RecyclerView adapter for the currency list. Each row binds a Currency plus the LiveData of the
 * currently chosen one. A row tap hands the currency to the click callback, and a user tick on the
 * favorite box updates the currency's favorite flag. List updates are diffed with
 * CurrencyDiffCallback.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.util.Consumer
import app.binding.CurrencyItemBinding
import com.mivelor.calculator.common.bean.Currency

class CurrencyAdapter(
    private val selectedCurrency: LiveData<Currency>,
    private val currencyClickListener: (Currency) -> Unit
) : ListAdapter<Currency, CurrencyAdapter.CurrencyViewHolder>(CurrencyDiffCallback()) {
    /**
     * The row click as FavoriteToggleClickListener calls it.
     */
    @JvmField
    val onCurrencyClick = Consumer<Currency> { currencyClickListener(it) }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val currency = getItem(position)
        with(holder.binding) {
            setCurrency(currency)
            setCurrencyLiveData(selectedCurrency)
            // Applies the bindings now rather than on the next frame, so the row is measured with
            // this currency's data.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CurrencyItemBinding.inflate(layoutInflater, parent, false)
        return CurrencyViewHolder(binding)
    }

    /**
     * Rows count as the same item by equals and as unchanged when their codes match. So an item
     * judged the same with an equal code is not rebound.
     */
    class CurrencyDiffCallback : DiffUtil.ItemCallback<Currency>() {
        override fun areItemsTheSame(oldItem: Currency, newItem: Currency): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Currency, newItem: Currency): Boolean =
            oldItem.code == newItem.code
    }

    inner class CurrencyViewHolder(
        val binding: CurrencyItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // A user tick on the favorite box sets or clears the favorite without choosing the
            // currency. isPressed skips changes made by binding.
            binding.favoriteCheckBox.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed) {
                    binding.mCurrency?.favorite = isChecked
                }
            }
            // Uses the currency bound at tap time, so a recycled holder reports its current row;
            // nothing happens before the first bind.
            itemView.setOnClickListener {
                binding.mCurrency?.run {
                    currencyClickListener(this)
                }
            }
        }
    }
}
