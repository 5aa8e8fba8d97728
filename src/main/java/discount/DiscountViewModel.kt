package discount

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.s_2
import util.EditableUtils
import org.apfloat.Apfloat

class DiscountViewModel : ViewModel() {

    val loadingState = MutableLiveData<Boolean>(false)

    val selectedEditorIndex = MutableLiveData<Int>(0)

    var isCalculating: Boolean = false

    companion object {
        // Strips display formatting from the input; an empty input counts as zero
        @JvmStatic
        fun parseInput(value: String): Apfloat {
            val raw = if (value.isEmpty()) {
                "0"
            } else {
                SpannableStringBuilder(value)
                    .also { EditableUtils.removeThousandsSeparator(it) }
                    .toString()
            }

            // 18 is the Apfloat precision in digits. That covers twelve integer digits plus two
            // decimals.
            return Apfloat(raw, 18L)
        }

        // Renders the value with two decimal places and applies display formatting
        @JvmStatic
        fun formatForDisplay(value: Apfloat): String {
            // Rounds to 2 decimal places before display formatting, so results match the
            // two-decimal input limit.
            return s_2.A(value, 2L)
                .let { SpannableStringBuilder(it) }
                .also { EditableUtils.addThousandsSeparator(it) }
                .toString()
        }
    }
}
