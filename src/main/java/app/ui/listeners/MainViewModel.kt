package app.ui.listeners

import android.app.Application
import android.text.Editable
import analytics.AppSettings
import analytics.Experiments
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.calc.ops.BuiltinFunctions
import calculator.input.ExpressionEvaluator
import com.mivelor.calculator.common.database.AppDatabase
import kotlin.coroutines.EmptyCoroutineContext
import org.apfloat.Apfloat

/**
 * Holds calculator screen state, including the input text and selection, so it outlives
 * configuration changes of the activity.
 */
class MainViewModel(application: Application) :
    AndroidViewModel(application) {

    var inputText: Editable? = null
    var selectionStart: Int? = null
    var selectionEnd: Int? = null
    var onDismiss: (() -> Unit)? = null
    var currentResult: Apfloat? = null
    var hasResult = false

    val settingsFlag = AppSettings.settingsFlagPref
    val historyEnabledState = MutableLiveData<Boolean>(false)
    val decimalPlacesSetting = BuiltinFunctions.category
    val angleModeState = AppSettings.angleModePref
    val historyVisibleState = MutableLiveData<Boolean>(false)
    /**
     * One label negates angleModeState and the other mirrors it, so exactly one of them is true
     * once the state has a value.
     */
    val angleModeLabel = angleModeState.map { !it }
    val precisionLabel = angleModeState.map { it }
    val fontScale = Experiments.keyboardHeightExperiment.fontScale
    val resultRecords: MutableLiveData<ResultRecord?> = MutableLiveData()
    val pendingResults: MutableLiveData<ResultRecord?> = MutableLiveData()
    val calculatorEngine = ExpressionEvaluator()
    val loadingState = MutableLiveData(false)
    val historyRepository = AppDatabase.getInstance(application).dao
    /**
     * The flow stays collected for 5000 ms after the last observer leaves, so a quick rotation
     * does not restart the query.
     */
    val historyRecords = historyRepository.getAll().asLiveData(
        EmptyCoroutineContext, 5000
    )
    /**
     * A null list counts as 0.
     */
    val historyCount = historyRecords.map { it?.size ?: 0 }

    /**
     * Read once at construction; a later change to the experiment group is not seen.
     */
    val menuExperimentEnabled = Experiments.menuExperiment.groupId == 1
    val historyEnabledLabel = AppSettings.historyEnabledLabelPref
    val buttonPaddingStart = Experiments.mainFontExperiment.buttonPaddingStart
    val buttonPaddingTop = Experiments.mainFontExperiment.buttonPaddingTop
    val buttonPaddingEnd = Experiments.mainFontExperiment.buttonPaddingEnd
    val buttonPaddingBottom = Experiments.mainFontExperiment.buttonPaddingBottom
    val displayTextSize = Experiments.mainFontExperiment.displayTextSize
    val displayMinHeight = Experiments.mainFontExperiment.displayMinHeight
    val keypadColumns = Experiments.mainFontExperiment.keypadColumns
    val keypadRows = Experiments.mainFontExperiment.keypadRows
    val keypadSpacing = Experiments.mainFontExperiment.keypadSpacing
    val keypadCornerRadius = Experiments.mainFontExperiment.keypadCornerRadius

    /**
     * An unset angle mode reads as false.
     */
    val isEnabled get() = angleModeState.value ?: false
}
