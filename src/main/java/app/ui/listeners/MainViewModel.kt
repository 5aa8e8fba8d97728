/*
 * Holds the main screen's state in an AndroidViewModel, so it survives configuration changes. It
 * keeps the editor text and selection, the latest result, flags taken from app settings and
 * experiments, and history records streamed from the database DAO's getAll. The layout weights are
 * mapped from the large-result flag, so they follow that preference whenever it changes. History
 * is exposed both as the record list and as a has-records boolean, and both come from the same
 * flow.
 */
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

class MainViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * These fields stay null or false until they are assigned.
     */
    var inputText: Editable? = null
    var selectionStart: Int? = null
    var editorScrollY: Int? = null
    var onDismiss: (() -> Unit)? = null
    var currentResult: Apfloat? = null
    var hasResult = false

    val settingsFlag = AppSettings.scientificKeyboardLivePref
    /**
     * The history flags start at false, not unset, so observers always receive a first value.
     */
    val historyEnabledState = MutableLiveData<Boolean>(false)
    val decimalPlacesSetting = BuiltinFunctions.category
    val angleModeState = AppSettings.largeResultModeLivePref
    val historyVisibleState = MutableLiveData<Boolean>(false)
    /**
     * Editor and result layout weights: the secondary pair in large-result mode.
     */
    val angleModeLabel = angleModeState.map { if (it) Experiments.keyboardHeightExperiment.editorWeightSecondary else Experiments.keyboardHeightExperiment.editorWeightPrimary }
    /**
     * Picks the result weight the same way: true maps to resultWeightSecondary and false to
     * resultWeightPrimary.
     */
    val precisionLabel = angleModeState.map { if (it) Experiments.keyboardHeightExperiment.resultWeightSecondary else Experiments.keyboardHeightExperiment.resultWeightPrimary }
    val fontScale = Experiments.keyboardHeightExperiment.keyboardWeight
    val resultRecords: MutableLiveData<ResultRecord?> = MutableLiveData()
    val pendingResults: MutableLiveData<ResultRecord?> = MutableLiveData()
    val calculatorEngine = ExpressionEvaluator()
    val loadingState = MutableLiveData(false)
    val historyRepository = AppDatabase.getInstance(application).dao
    /**
     * The 5000 ms timeout keeps the flow collected for five seconds after the last observer
     * leaves, so a quick rotation does not restart the query.
     */
    val historyRecords = historyRepository.getAll().asLiveData(
        EmptyCoroutineContext, 5000
    )
    /**
     * A null list counts as empty.
     */
    val historyCount = historyRecords.map { (it?.size ?: 0) > 0 }

    /**
     * Evaluated once, when the view model is built; only groupId 1 turns it on.
     */
    val menuExperimentEnabled = Experiments.buttonExperiment.groupId == 1
    val historyEnabledLabel = AppSettings.mainActivityMenuClickedLivePref
    /**
     * Each of these reads a value from the font experiment once, at construction.
     */
    val buttonPaddingStart = Experiments.mainFontExperiment.editorResultWeight
    val buttonPaddingTop = Experiments.mainFontExperiment.keyboardMainWeight
    val buttonPaddingEnd = Experiments.mainFontExperiment.keyboardScientificMainSize
    val buttonPaddingBottom = Experiments.mainFontExperiment.editorResultMaxSize
    val displayTextSize = Experiments.mainFontExperiment.resultDefaultSize
    val displayMinHeight = Experiments.mainFontExperiment.keyboardSimpleMainSize
    val keypadColumns = Experiments.mainFontExperiment.keyboardSimpleElementarySize
    val keypadRows = Experiments.mainFontExperiment.keyboardMainWeight
    val keypadSpacing = Experiments.mainFontExperiment.keyboardScientificElementarySize
    val keypadCornerRadius = Experiments.mainFontExperiment.keyboardScientificOperatorSize

    /**
     * Reads the current large-result flag and gives false before the flag has a value.
     */
    val isEnabled get() = angleModeState.value ?: false
}
