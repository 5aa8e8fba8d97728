package com.mivelor.calculator.main

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.r1_2
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.l0_2
import androidx.lifecycle.ViewModelLazy
import base.BaseActivity
import app.binding.BaseScientificKeypadBinding
import app.binding.HistoryListBindingBase
import app.binding.MainScreenBinding
import app.binding.ScientificKeypadLayoutBase
import app.events.LogCallback
import app.events.TaskCallback
import app.view.children.ChildViewIterator
import com.mivelor.calculator.BuildConfig
import com.mivelor.calculator.CalculatorApplication
import com.mivelor.calculator.R
import com.mivelor.calculator.common.spannable.NumberSpan
import crash.ErrorReporter
import analytics.ActionClickListener
import analytics.AppSettings
import analytics.AppStartTimes
import analytics.BackgroundExecutors
import analytics.CompositeAnalytics
import analytics.NightModeHolder
import analytics.UsLocaleDetector
import evaluation.EvalContext
import feedback.FeedbackDatabase
import future.FutureObserver
import kotlin.jvm.internal.Ref
import app.listeners.CurrencyOrMainClickListener
import app.ui.listeners.ButtonClickListener
import app.ui.listeners.CalculatorKeyHandler
import app.ui.listeners.ClearHistoryClickListener
import app.ui.listeners.ConstantClickListener
import app.ui.listeners.DelayedTaskRunnable
import app.ui.listeners.EditorStateSaver
import app.ui.listeners.EditorTextWatcher
import app.ui.listeners.EvaluationRunnable
import app.ui.listeners.KeyboardTransitionRunnable
import app.ui.listeners.MainMenuItemListener
import app.ui.listeners.MainViewModel
import app.ui.listeners.MenuClickListener
import app.ui.listeners.ModeToggleClickListener
import app.ui.listeners.NavigationClickListener
import app.ui.listeners.NegativeOperatorClickListener
import app.ui.listeners.ParenthesesClickListener
import app.ui.listeners.ParenthesisHighlighter
import app.ui.listeners.ReciprocalClickListener
import app.ui.listeners.ReplaceTextAction
import app.ui.listeners.RestoreEditorStateAction
import app.ui.listeners.ResultRecord
import app.ui.listeners.ResultScrollAnimatorListener
import app.ui.listeners.ScrollPositionListener
import app.ui.listeners.ShowResultLambda
import app.ui.listeners.StateObserver
import app.ui.listeners.ThemeToastRunnable
import app.ui.listeners.TitleBarLongClickListener
import app.ui.listeners.ToggleClickListener
import app.calc.ops.BuiltinFunctions
import app.calc.ops.MathConstants
import app.calc.ops.Operators
import observing.ObserverCallback
import shared.CalculatorViewModel
import shared.setLayoutWeightAnimatorEnabled
import splash.SplashScreenApi31
import splash.SplashScreenCompat
import textformat.EditableUtils
import app.tip.TaskRunnable
import transitions.SceneHolder
import transitions.TransitionHolder
import app.ui.SwitchClickListener
import app.ui.ViewUtils
import util.RandomUtils

class MainActivity : BaseActivity() {

    // --- Core dependencies ---
    lateinit var binding: MainScreenBinding
    private val viewModel = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    val mainViewModel: MainViewModel get() = viewModel.value

    /**
     * This is read once, when the activity is constructed, from the application-wide accessor.
     */
    private val appViewModel: CalculatorViewModel = CalculatorApplication.AppAccessors.viewModel

    // --- Keyboard bindings ---
    var simpleKeyboardBinding: ScientificKeypadLayoutBase? = null
    var scientificKeyboardBinding: BaseScientificKeypadBinding? = null

    // --- History panel ---
    var historyPanelBinding: HistoryListBindingBase? = null

    // --- UI containers & helpers ---
    lateinit var sceneRoot: FrameLayout
    private var simpleKeyboardHolder: SceneHolder? = null
    private var scientificKeyboardHolder: SceneHolder? = null
    lateinit var keyboardConfigurator: CalculatorKeyHandler

    // --- History panel holder ---
    private var historyPanelHolder: TransitionHolder? = null

    // --- Layout transition used while animating history panel ---
    private var layoutTransition: LayoutTransition? = null

    // --- Sound & haptic views ---
    lateinit var soundAndHapticButtonList: ArrayList<View>

    // --- Flags ---
    var isHistoryPanelShown: Boolean = false
    var resultShown: Boolean = false
    private var pendingKeyboardSwitch: Boolean = false
    private var pendingPasteCheck: Boolean = false

    // --- Button ID sets ---
    private val scientificOnlyButtonIds: List<Int> = l0_2.r(
        R.id.button_cbrt, R.id.button_sqrt, R.id.button_power,
        R.id.button_reciprocal, R.id.button_factorial, R.id.button_e, R.id.button_pi
    )

    private val simpleOnlyButtonIds: List<Int> = l0_2.r(
        R.id.button_ln, R.id.button_lg,
        R.id.button_sin, R.id.button_arc_sin,
        R.id.button_cos, R.id.button_arc_cos,
        R.id.button_tan, R.id.button_arc_tan
    )

    // --- Reusable lambdas ---
    private val acClickListener = MenuClickListener(this, 0)
    /**
     * One instance each of the AC and equals listeners is shared by both keyboard layouts.
     */
    private val equalsClickListener = ButtonClickListener(this, 0)


    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The timestamp is taken before the splash screen or any super work runs.
        AppStartTimes.mainActivityCreateTime = System.currentTimeMillis()

        // The splash screen is installed before super.onCreate and before any content view is set.
        if (Build.VERSION.SDK_INT >= 31) SplashScreenApi31(this).install() else SplashScreenCompat(this).install()

        super.onCreate(savedInstanceState)

        // setHistoryVisible and onBackPressed compare against loadingState, so it is reset here on
        // every create.
        mainViewModel.loadingState.j(false)
        // The lambda reads binding only when it is invoked. Invoking onDismiss before binding is
        // assigned below would throw UninitializedPropertyAccessException.
        mainViewModel.onDismiss = { submitExpression(binding.editor.copiedEditableTextWithoutLineBreaks) }

        val appVM = appViewModel
        appVM.historyState.observe(this, FeedbackDatabase(this))

        // Setup root binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.setViewModel(mainViewModel)
        binding.setPresenter(appVM)
        sceneRoot = binding.frameLayout

        // Wire title bar buttons
        val titleBar = binding.titleBar
        titleBar.buttonAngleUnit.setOnClickListener(ToggleClickListener(this))
        ViewUtils.setThrottledClickListener(titleBar.buttonSettings, MenuClickListener(this, 1))
        ViewUtils.setThrottledClickListener(titleBar.buttonQuestionnaire, ButtonClickListener(this, 1))

        // Setup overflow menu
        menuInflater.inflate(R.menu.main_activity, titleBar.actionMenu.menu)
        val themeRes = if (AppSettings.SettingsProperties.isDarkTheme()) R.string.menu_theme_dark else R.string.menu_theme_light
        titleBar.actionMenu.menu.findItem(R.id.toggle_theme)?.setTitle(getString(themeRes))
        (titleBar.actionMenu.menu as? MenuBuilder)?.apply {
            s = true
            u(MainMenuItemListener(this@MainActivity))
        }

        // Setup editor
        val editor = binding.editor
        // Input comes from the on-screen keypad, so focusing the editor must not open the system
        // soft keyboard.
        editor.setShowSoftInputOnFocus(false)
        editor.selectionChangeListener = ParenthesisHighlighter(this, editor)
        val stateSaver = EditorStateSaver(this, editor)
        val editorWatcher = EditorTextWatcher(editor, stateSaver)
        // The same watcher is added to the editor's own textWatchers list and registered as an
        // Android TextChangedListener.
        editor.textWatchers.add(editorWatcher)
        editor.addTextChangedListener(editorWatcher)
        editor.customOnClickListener = ClearHistoryClickListener()
        editor.setOnScrollChangeListener(ScrollPositionListener(this))
        editor.setTag(R.id.tag_layout_weight_animator_listener, ResultScrollAnimatorListener(this, editor))

        // Restore saved editor state
        val restoreEditorState = RestoreEditorStateAction(this, editor)
        // A failed restore is reported, not rethrown, so onCreate continues with whatever the
        // editor holds.
        try { restoreEditorState() } catch (e: Exception) { e.printStackTrace(); ErrorReporter.getInstance().report(e) }
        editor.requestFocus()

        // angleModeState has two observers: this one and the LogCallback registered further down.
        mainViewModel.angleModeState.observe(this, ObserverCallback(4, this))

        // Setup result view
        try {
            binding.resultView.run {
                // Animators stay off for the first display so the restored result appears without
                // animating. showResult turns them back on once it has drawn a record.
                setLayoutWeightAnimatorEnabled(this, false)
                setTextSizeAnimatorEnabled(false)
                val mvm = mainViewModel
                val currentRecord = mvm.resultRecords.value
                // The record is read now and displayed once the result view has been laid out.
                ViewUtils.runOnceAfterLayout(this, ShowResultLambda(this, this@MainActivity, currentRecord, mvm))
            }
        } catch (e: Exception) { e.printStackTrace(); ErrorReporter.getInstance().report(e) }

        // Observe ViewModel state
        mainViewModel.resultRecords.observe(this, StateObserver(this, 1))
        mainViewModel.angleModeState.observe(this, LogCallback(3, this))
        mainViewModel.historyVisibleState.observe(this, TaskCallback(4, this))

        // Wire sub toolbar buttons
        binding.subToolbar.let { subToolbar ->
            subToolbar.fourthButton.setOnClickListener(ModeToggleClickListener(this))
            subToolbar.buttonDelete.setOnClickListener(CurrencyOrMainClickListener(this, 1))
            // Only installs whose first recorded version is 10016 or later get the long-click
            // action.
            if (AppSettings.SettingsProperties.getFirstInstallVersion2() >= 10016) {
                subToolbar.buttonDelete.setOnLongClickListener(TitleBarLongClickListener(this))
            }
            subToolbar.thirdButton.setOnClickListener(SwitchClickListener(2, this))
            subToolbar.breathingButton.setOnClickListener(NavigationClickListener(this, 0))
            subToolbar.firstButton.setOnClickListener(ActionClickListener(2, this))
        }

        // Flag set by toggleDarkTheme
        if (mainViewModel.hasResult) {
            mainViewModel.hasResult = false
            runOnUi(ThemeToastRunnable(this, 0))
        }

        // One-time action for users whose first installed version is below 10008
        if (AppSettings.SettingsProperties.getFirstInstallVersion2() < 10008) {
            // The flag is written before the task is queued, so a later onCreate never queues it
            // again, even if the task has not yet run.
            if (!AppSettings.SettingsProperties.versionMigrated) {
                AppSettings.SettingsProperties.versionMigrated = true
                runOnUi(TaskRunnable(4, this))
            }
        }

        // Build sound & haptic button list
        soundAndHapticButtonList = ArrayList<View>().apply {
            add(binding.subToolbar.buttonDelete)
            add(binding.titleBar.buttonAngleUnit)
        }

        // Initialize keyboard
        val edt = binding.editor
        val rv = binding.resultView
        val vm = mainViewModel
        // The key handler must be built before setupScientificKeyboard or setupSimpleKeyboard,
        // since both assign button lists into it and bind keys through it.
        keyboardConfigurator = CalculatorKeyHandler(edt, rv, vm)

        val isScientific = AppSettings.SettingsProperties.keyboardScientific
        Log.d(MainActivity.TAG, "initKeyboard: isInitialKeyboardScientific=$isScientific")
        // Only the keyboard for the saved mode is inflated here, so the other binding and holder
        // stay null.
        if (isScientific) {
            setupScientificKeyboard()
            scientificKeyboardHolder?.enter()
        } else {
            setupSimpleKeyboard()
            simpleKeyboardHolder?.enter()
        }
        postIfAlive(KeyboardTransitionRunnable(this, isScientific))

        // Observe remaining LiveData
        mainViewModel.historyEnabledState.observe(this, StateObserver(this, 0))
        // The Ref carries the starting keyboard mode into the observer as a mutable box, so the
        // observer can update it on later emissions.
        mainViewModel.settingsFlag.observe(this, FutureObserver(Ref.BooleanRef().apply { element = isScientific }, 5, this))

        postIfAlive(r1_2(2, this))

        // Load ad
        val adView = binding.adView
        // The ad loads only for the "staging" build type or when UsLocaleDetector reports a US
        // locale.
        val shouldLoadAd = BuildConfig.BUILD_TYPE == "staging" || UsLocaleDetector.isUsLocale()
        if (shouldLoadAd) {
            runOnUi(androidx.activity.h_2(1, adView))
        }

        runOnUi(DelayedTaskRunnable(this))

        // Analytics
        if (savedInstanceState != null) {
            CompositeAnalytics.AnalyticsEvents.logActivityRecreate("main_activity")
        } else {
            CompositeAnalytics.AnalyticsEvents.logPageView("main_page")
        }
    }

    // =========================================================================
    // Keyboard setup
    // =========================================================================

    private fun setupScientificKeyboard() {
        val inflater = layoutInflater
        val ksb = BaseScientificKeypadBinding.inflate(inflater, sceneRoot, false)
        com.google.android.gms.internal.ads.s_2.H(ksb.gridLayout)
        ksb.lifecycleOwner = this
        ksb.setViewModel(mainViewModel)

        scientificKeyboardHolder = SceneHolder(sceneRoot, ksb.root)

        keyboardConfigurator.let { keyHandler ->
            keyHandler.functionButtons = RandomUtils.asList(arrayOf(ksb.buttonNegate, ksb.buttonPercent, ksb.buttonMinus, ksb.buttonPlus, ksb.buttonMultiply, ksb.buttonDivide))
            keyHandler.operatorButtons = RandomUtils.asList(arrayOf(ksb.buttonLn, ksb.buttonLg, ksb.buttonSin, ksb.buttonArcSin, ksb.buttonCos, ksb.buttonArcCos, ksb.buttonTan, ksb.buttonArcTan, ksb.buttonPower, ksb.buttonSqrt, ksb.buttonCbrt, ksb.buttonReciprocal, ksb.buttonFactorial, ksb.buttonE, ksb.buttonPi))
        }
        scientificKeyboardBinding = ksb

        // Register scientific-specific constant/function listeners
        keyboardConfigurator.run {
            CalculatorKeyHandler.setClickListener(ksb.buttonPi, ConstantClickListener("π", this, ksb.buttonPi, MathConstants.PiConstant))
            CalculatorKeyHandler.setClickListener(ksb.buttonE, ConstantClickListener("e", this, ksb.buttonE, MathConstants.E))
            bindFunction(ksb.buttonLn, BuiltinFunctions.LN, "logarithm")
            bindFunction(ksb.buttonLg, BuiltinFunctions.LG, "logarithm")
            bindFunction(ksb.buttonSin, BuiltinFunctions.SIN, "trigonometry")
            bindFunction(ksb.buttonArcSin, BuiltinFunctions.ASIN, "trigonometry")
            bindFunction(ksb.buttonCos, BuiltinFunctions.COS, "trigonometry")
            bindFunction(ksb.buttonArcCos, BuiltinFunctions.ACOS, "trigonometry")
            bindFunction(ksb.buttonTan, BuiltinFunctions.TAN, "trigonometry")
            bindFunction(ksb.buttonArcTan, BuiltinFunctions.ATAN, "trigonometry")
            bindFunction(ksb.buttonSqrt, BuiltinFunctions.SQRT, "square_root")
            bindFunction(ksb.buttonCbrt, BuiltinFunctions.CBRT, "cube_root")
            bindOperator(ksb.buttonMinus, Operators.SUBTRACT, "subtraction")
            bindOperator(ksb.buttonPlus, Operators.ADD, "addition")
            bindOperator(ksb.buttonMultiply, Operators.MULTIPLY, "multiplication")
            bindOperator(ksb.buttonDivide, Operators.DIVIDE, "division")
            bindOperator(ksb.buttonPercent, Operators.PERCENT, "percentage")
            bindOperator(ksb.buttonPower, Operators.POWER, "power")
            bindOperator(ksb.buttonFactorial, Operators.FACTORIAL, "factorial")
            CalculatorKeyHandler.setClickListener(ksb.buttonReciprocal, ReciprocalClickListener(this, ksb.buttonReciprocal))
            CalculatorKeyHandler.setClickListener(ksb.buttonNegate, NegativeOperatorClickListener(this, ksb.buttonNegate))
        }

        // Register shared digit/control listeners (same for both layouts)
        keyboardConfigurator.run {
            bindDigit(ksb.button0, '0')
            bindDigit(ksb.button1, '1')
            bindDigit(ksb.button2, '2')
            bindDigit(ksb.button3, '3')
            bindDigit(ksb.button4, '4')
            bindDigit(ksb.button5, '5')
            bindDigit(ksb.button6, '6')
            bindDigit(ksb.button7, '7')
            bindDigit(ksb.button8, '8')
            bindDigit(ksb.button9, '9')
            bindDigit(ksb.buttonDecimalSeparator, '.')
            CalculatorKeyHandler.setClickListener(ksb.buttonParentheses, ParenthesesClickListener(this))
            CalculatorKeyHandler.setClickListener(ksb.buttonAc, acClickListener)
            CalculatorKeyHandler.setClickListener(ksb.buttonEquals, equalsClickListener)
        }

        // Every child of the grid is appended to the list, not only buttons.
        scientificKeyboardBinding?.gridLayout?.let { grid ->
            ChildViewIterator(grid).forEach { soundAndHapticButtonList.add(it) }
        }
    }

    private fun setupSimpleKeyboard() {
        val inflater = layoutInflater
        val ksb = ScientificKeypadLayoutBase.inflate(inflater, sceneRoot, false)
        com.google.android.gms.internal.ads.s_2.H(ksb.gridLayout)
        ksb.lifecycleOwner = this
        ksb.setViewModel(mainViewModel)

        simpleKeyboardHolder = SceneHolder(sceneRoot, ksb.root)

        keyboardConfigurator.digitButtons = RandomUtils.asList(arrayOf(ksb.buttonNegate, ksb.buttonPercent, ksb.buttonMinus, ksb.buttonPlus, ksb.buttonMultiply, ksb.buttonDivide))
        simpleKeyboardBinding = ksb

        // Register simple keyboard listeners
        keyboardConfigurator.run {
            bindOperator(ksb.buttonMinus, Operators.SUBTRACT, "subtraction")
            bindOperator(ksb.buttonPlus, Operators.ADD, "addition")
            bindOperator(ksb.buttonMultiply, Operators.MULTIPLY, "multiplication")
            bindOperator(ksb.buttonDivide, Operators.DIVIDE, "division")
            bindOperator(ksb.buttonPercent, Operators.PERCENT, "percentage")
            CalculatorKeyHandler.setClickListener(ksb.buttonNegate, NegativeOperatorClickListener(this, ksb.buttonNegate))
            bindDigit(ksb.button0, '0')
            bindDigit(ksb.button1, '1')
            bindDigit(ksb.button2, '2')
            bindDigit(ksb.button3, '3')
            bindDigit(ksb.button4, '4')
            bindDigit(ksb.button5, '5')
            bindDigit(ksb.button6, '6')
            bindDigit(ksb.button7, '7')
            bindDigit(ksb.button8, '8')
            bindDigit(ksb.button9, '9')
            bindDigit(ksb.buttonDecimalSeparator, '.')
            CalculatorKeyHandler.setClickListener(ksb.buttonParentheses, ParenthesesClickListener(this))
            CalculatorKeyHandler.setClickListener(ksb.buttonAc, acClickListener)
            CalculatorKeyHandler.setClickListener(ksb.buttonEquals, equalsClickListener)
        }

        simpleKeyboardBinding?.gridLayout?.let { grid ->
            ChildViewIterator(grid).forEach { soundAndHapticButtonList.add(it) }
        }
    }

    // =========================================================================
    // Result display
    // =========================================================================

    fun showResult(view: ResultView, result: ResultRecord) {
        if (view.getLargeResultMode()) {
            mainViewModel.pendingResults.j(result)
            view.setErrorMode(result.describeError() != null)
            // An error message takes precedence over the value. When both are null, neither setter
            // runs.
            result.describeError()?.let { view.setErrorMessage(it) }
                ?: result.value?.let { view.setResult(it) }
        } else {
            view.setErrorMode(false)
            result.describeError()
            view.setResult(result.value)
        }
        // These re-enable the animators that onCreate switched off before the first result.
        setLayoutWeightAnimatorEnabled(view, true)
        view.setTextSizeAnimatorEnabled(true)
        resultShown = true
    }

    // =========================================================================
    // History panel
    // =========================================================================

    fun setEditorVisible(visible: Boolean) {
        binding.run {
            setLayoutWeightAnimatorEnabled(editor, visible)
            setLayoutWeightAnimatorEnabled(resultView, visible)
            editor.setTextSizeAnimatorEnabled(visible)
            resultView.setTextSizeAnimatorEnabled(visible)
        }
    }

    fun setHistoryVisible(show: Boolean) {
        // This returns early when loadingState already matches the request. A null loadingState
        // never equals show, so that case always goes on to add or remove the panel.
        if (mainViewModel.loadingState.value == show) return
        // This is a no-op until historyPanelBinding has been assigned.
        val hpb = historyPanelBinding ?: return

        // The transition is attached before the add or remove so that the change animates. If
        // layoutTransition is null, the panel appears or disappears at once.
        binding.frameLayout.layoutTransition = layoutTransition
        val container = binding.frameLayout
        val panelView = hpb.root
        if (show) {
            container.addView(panelView)
            // The list is scrolled back to the top each time the panel is shown.
            hpb.historyList.scrollToPosition(0)
            CompositeAnalytics.AnalyticsEvents.logPageView("history_panel")
        } else {
            container.removeView(panelView)
        }
    }

    // =========================================================================
    // Theme
    // =========================================================================

    fun toggleDarkTheme() {
        val newDarkMode = !AppSettings.SettingsProperties.isDarkTheme()
        // The new theme is written under "darkTheme" before the night mode changes.
        AppSettings.instance.edit { putBoolean("darkTheme", newDarkMode) }
        Log.d(NightModeHolder.tag, "setDarkTheme: isDarkTheme=$newDarkMode")
        CalculatorApplication.AppAccessors.applicationContext = l0_2.f(CalculatorApplication.AppAccessors.applicationContext, newDarkMode)
        NightModeHolder.NightModeSetter.setDefaultNightMode2(newDarkMode)
        // The next onCreate reads and clears this flag.
        mainViewModel.hasResult = true
    }

    // =========================================================================
    // Back navigation
    // =========================================================================

    override fun onBackPressed() {
        // While the history panel is shown, back closes it instead of leaving the activity. A null
        // loadingState falls through to the default behaviour.
        if (mainViewModel.loadingState.value == true) {
            setHistoryVisible(false)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private val TAG: String? = MainActivity::class.simpleName

        fun replaceEditorText(activity: MainActivity, text: CharSequence) {
            // The flag records whether large-result mode was switched off here, and
            // ReplaceTextAction receives it.
            val flag = Ref.BooleanRef()
            if (activity.mainViewModel.isEnabled()) {
                activity.setEditorVisible(false)
                AppSettings.SettingsProperties.setLargeResultMode(false)
                flag.element = true
            }
            activity.binding.editor.applyEditWithLineBreaks(ReplaceTextAction(flag, activity.binding.editor, text))
            activity.setHistoryVisible(false)
            activity.postIfAlive(androidx.activity.b_2(5, activity))
        }

        fun formatNumberSpans(editableWithLineBreaks: Editable) {
            val spans = editableWithLineBreaks.getSpans(0, editableWithLineBreaks.length, NumberSpan::class.java)
            for (span in spans) {
                val start = editableWithLineBreaks.getSpanStart(span)
                val end = editableWithLineBreaks.getSpanEnd(span)
                // Only spans tagged "lastResult" are rewritten. start and end are read inside the
                // loop, so they reflect any delete or insert made for earlier spans.
                if (span.evaluableName == "lastResult") {
                    val text = editableWithLineBreaks.subSequence(start, end).toString()
                    // The old grouping commas are stripped before formatting is reapplied, so
                    // "1,234,567" becomes "1234567" first. The new span stores this comma-free
                    // text.
                    val cleanText = text.replace(",", "", false)
                    val sb = SpannableStringBuilder(cleanText)
                    EditableUtils.applyNumberFormat(sb)
                    sb.setSpan(NumberSpan(cleanText), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    editableWithLineBreaks.delete(start, end)
                    editableWithLineBreaks.insert(start, sb)
                }
            }
        }
    }

    fun submitExpression(expression: Editable?) {
        expression?.let { expr ->
            val vm = mainViewModel
            val exprStr = expr.toString()
            // An empty expression posts a record with no value and no error, and no evaluation
            // runs. A null expression does nothing at all.
            if (expr.length == 0) {
                vm.resultRecords.j(ResultRecord(null, null, exprStr))
            } else {
                val context = EvalContext()
                // The previous result is copied into the context on this thread, before the
                // evaluation is handed to the thread pool.
                context.lastResult = vm.currentResult
                BackgroundExecutors.threadPool.execute(EvaluationRunnable(vm, expr, context, exprStr))
            }
        }
    }
}
