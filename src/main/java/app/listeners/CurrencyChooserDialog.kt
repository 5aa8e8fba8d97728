/*
 * Bottom sheet that lists currencies for one side of the converter, with a search box that narrows
 * the list. Typing sets the repository's filtered list through filterByKeyword, and the adapter is
 * fed from the repository's posted list. Tapping a row stores the choice for selectorSide and
 * closes the sheet. The layout manager's state is saved whenever scrolling stops and is restored
 * after each new list is committed, so refiltering keeps the scroll position.
 */
package app.listeners

import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CurrencyListBinding
import app.listeners.RateRepository as CurrencyRepository
import app.ui.BaseBottomSheetFragment
import app.ui.ViewUtils
import app.util2.CalcUtils
import com.mivelor.calculator.R
import com.mivelor.calculator.common.bean.Currency
import kotlin.math.roundToInt

class CurrencyChooserDialog : BaseBottomSheetFragment() {
    companion object {
        const val NORMAL_MODE = 0x0
    }

    lateinit var listBinding: CurrencyListBinding

    private val viewModel: CurrencyChooserViewModel by activityViewModels()

    /**
     * Side 1 edits the second currency. createContent reads this once when it builds the adapter,
     * so it must be set before the view is created.
     */
    var selectorSide = 0

    private lateinit var listAdapter: CurrencyAdapter
    private var savedState: Parcelable? = null

    /**
     * An empty keyword publishes the full list itself. Otherwise a new list keeps the currencies
     * whose code, or any space-separated word of the name, starts with the keyword, ignoring case.
     * Example: "do" keeps a currency named "US Dollar" through its second word.
     */
    private fun filterByKeyword(keyword: String) {
        val allCurrencies = CurrencyRepository.allCurrencies
        CurrencyRepository.filteredCurrencies.value = if (keyword.isEmpty()) {
            allCurrencies
        } else {
            // A currency matches by its code or by any word of its name
            ArrayList(allCurrencies.filter { currency ->
                currency.code.startsWith(keyword, true) ||
                    currency.name.split(" ").any { it.startsWith(keyword, true) }
            })
        }
    }

    override fun createContent(inflater: LayoutInflater, parent: LinearLayout?): View {
        val binding2 = CurrencyListBinding.inflate(inflater, parent, false)
        // The list takes 76% of the screen height, rounded: a 2000 px screen gives 1520 px.
        val height = (CalcUtils.getScreenHeight() * 0.76).roundToInt()
        binding2.setHeight(height)
        this.listBinding = binding2

        // Side 1 chooses the second currency, any other side the first one
        val selectedCurrency = if (selectorSide == 1) viewModel.secondCurrency else viewModel.firstCurrency
        listAdapter = CurrencyAdapter(
            selectedCurrency,
            createItemClickListener()
        )
        val s = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val ri = binding2.currencyList
        ri.adapter = listAdapter
        ri.layoutManager = s
        ri.addItemDecoration(DividerItemDecoration(ri.context, RecyclerView.VERTICAL).apply {
            ResourcesCompat.getDrawable(ri.resources, R.drawable.divider, ri.context.theme)
                ?.let { setDrawable(it) }
        })
        ri.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The state is saved only when the list comes to rest, so savedState stays
                    // null until the first scroll ends.
                    savedState = s.onSaveInstanceState()
                }
            }
        })
        ri.setOnTouchListener { _, _ ->
            listBinding.searchBox.clearFocus()
            // Returning false leaves the touch to the list, so scrolling still works while the
            // search box loses focus.
            false
        }
        // This waits for layout so the list is in place. The index is -1 and no scroll happens
        // when the selected currency is not listed or the adapter is not a CurrencyAdapter.
        ViewUtils.runOnceAfterLayout(ri) {
            val position = (ri.adapter as? CurrencyAdapter)?.currentList?.indexOf(selectedCurrency.value) ?: -1
            if (position >= 0) {
                ri.scrollToPosition(position)
            }
        }

        val cu = binding2.searchBox
        cu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs when characters were removed (count 0) or text remains, so deleting
                // everything publishes the full list through the empty keyword.
                if (count == 0 || !s.isNullOrEmpty()) {
                    (s?.toString() ?: "").let {
                        filterByKeyword(it)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Nothing
            }
        })
        // The repository's filtered list is shared state, so it is reset to all currencies each
        // time the sheet is built.
        filterByKeyword("")

        CurrencyRepository.postCurrencyLive.observe(this) { currencies ->
            // Restore the scroll position once the new list is shown
            listAdapter.submitList(currencies) {
                savedState?.let(s::onRestoreInstanceState)
            }
        }
        return listBinding.root
    }

    override fun getTitle(): String =
        requireContext().resources.getString(R.string.currency_choose_dialog_title)

    private fun createItemClickListener(): ((Currency) -> Unit) {
        // Stores the choice for the side this sheet was opened for, then closes the sheet.
        return { currency ->
            CurrencyRepository.selectCurrency(selectorSide, currency)
            dismiss()
        }
    }
}
