/*
 * Bottom sheet that lists one radio row for each unit of the current quantity and shares
 * UnitConverterViewModel with the host activity. The view model comes from the activity's store
 * and default factory, so the dialog and the activity see the same instance and the same LiveData.
 * mode chooses which side the rows bind to: 1 binds secondaryResult, and any other value binds
 * primaryResult. mode is read only while the content is created, so it has to be set before that.
 */
package app.converter.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.binding.AbstractDialogBinding
import app.binding.RadioOptionBase
import app.listeners.ScrollOrRefreshTask
import app.ui.BaseBottomSheetFragment
import com.mivelor.calculator.R

class UnitChooseDialog : BaseBottomSheetFragment() {

    lateinit var contentBinding: AbstractDialogBinding
    var mode = 0

    /**
     * Resolved lazily on the first read of value; requireActivity throws if the fragment is not
     * attached at that moment.
     */
    @JvmField
    val viewModel: Lazy<UnitConverterViewModel> = createViewModelLazy(
        UnitConverterViewModel::class,
        ActivityStoreProvider(this),
        factoryProducer = ActivityFactoryProvider(this)
    )

    override fun getTitle(): String {
        return requireContext().resources.getString(R.string.unit_choose_dialog_title)
    }

    override fun createContent(inflater: LayoutInflater, container: LinearLayout?): View {
        val binding = AbstractDialogBinding.inflate(inflater, container, false)
        contentBinding = binding

        val liveQuantity = if (mode == 1) viewModel.value.secondaryResult else viewModel.value.primaryResult
        // If no quantity has been set, the list is empty and no rows are added.
        val units = viewModel.value.unitLiveData.value?.units ?: emptyList()
        val buttonContainer = binding.buttonContainer
        for (it in units) {
            val tag = RadioOptionBase.inflate(LayoutInflater.from(context), buttonContainer, true)
            tag.setLiveQuantity(liveQuantity)
            tag.setQuantity(it)
            // The binding needs a lifecycle owner to observe liveQuantity, and this dialog serves
            // as that owner.
            tag.lifecycleOwner = this
            tag.root.setOnClickListener(UnitSelectClickListener(this, it))
        }
        // Posted, so the task runs only after createContent has returned and every row is already
        // in the container.
        binding.root.post(ScrollOrRefreshTask(this, 1, buttonContainer))
        binding.scrollView.setOnScrollChangeListener(ScrollStateListener(this))
        return binding.root
    }

    companion object {

        const val DEFAULT_MODE = 0
    }

    class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
