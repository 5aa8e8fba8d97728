/*
 * Builds and runs the calculator's main screen. onCreate binds the layout to the activity-scoped
 * MainViewModel and the app-wide CalculatorViewModel, wires the toolbar and editor listeners,
 * restores the editor, builds one keypad (simple or scientific, chosen by a setting) as a Scene
 * inside the result container, and registers LiveData observers. Key presses go through one
 * CalculatorKeyHandler that edits the editor. submitExpression evaluates non-empty text on a
 * background pool, and records come back through resultRecords to showResult. loadingState serves
 * as the history-panel flag that setHistoryVisible and onBackPressed compare against. binding,
 * soundAndHapticButtonList and keyboardConfigurator must all be assigned before either keypad
 * setup method runs.
 */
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
import app.activity.BaseActivity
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.ActionClickListener
import analytics.AppSettings
import analytics.AppStartTimes
import analytics.BackgroundExecutors
import analytics.CompositeAnalytics
import analytics.NightModeHolder
import analytics.UsLocaleDetector
import evaluation.EvalContext
import kotlin.jvm.internal.Ref
import app.listeners.CurrencyOrMainClickListener
import app.ui.listeners.ButtonClickListener
import app.ui.listeners.CalculatorKeyHandler
import app.ui.listeners.CalculatorKeyHandler.Companion.setClickListener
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
import app.util.CalculatorViewModel
import feedback.FeedbackDatabase
import future.FutureObserver
import observing.ObserverCallback
import app.util.AppUtils.setLayoutWeightAnimatorEnabled
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.text.EditableUtils
import app.tip.TaskRunnable
import androidx.transition.Scene
import androidx.transition.Transition
import app.ui.SwitchClickListener
import app.ui.ViewUtils

class MainActivity : BaseActivity() {

    // --- Core dependencies ---
    lateinit var binding: MainScreenBinding
    /**
     * The MainViewModel is created on first read and stored in this activity's viewModelStore, so
     * every read of mainViewModel returns the same instance for the life of that store.
     */
    private val viewModel = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Reading this before super.onCreate would touch the viewModelStore too early, so onCreate
     * reads it only after super.onCreate.
     */
    val mainViewModel: MainViewModel get() = viewModel.value

    /**
     * Taken from CalculatorApplication when the activity object is constructed, so it is shared
     * with the rest of the app rather than scoped to this activity like mainViewModel.
     */
    private val appViewModel: CalculatorViewModel = CalculatorApplication.viewModel

    // --- Keyboard bindings ---
    var simpleKeyboardBinding: ScientificKeypadLayoutBase? = null
    /**
     * onCreate builds only the keypad matching the saved setting, so at most one of these two
     * bindings is non-null after startup; the other stays null until its setup method runs.
     */
    var scientificKeyboardBinding: BaseScientificKeypadBinding? = null

    // --- History panel ---
    var historyPanelBinding: HistoryListBindingBase? = null

    // --- UI containers & helpers ---
    lateinit var sceneRoot: FrameLayout
    /**
     * Each Scene wraps one keypad root under sceneRoot; calling enter() on it replaces sceneRoot's
     * current children with that keypad.
     */
    var simpleKeyboardHolder: Scene? = null
    var scientificKeyboardHolder: Scene? = null
    /**
     * Both keypad setup methods write its button sets and call its bind methods, so it must be
     * assigned first, as onCreate does before choosing a keypad.
     */
    lateinit var keyboardConfigurator: CalculatorKeyHandler

    // --- History panel holder ---
    var historyPanelHolder: Transition? = null

    // --- Layout transition used while animating history panel ---
    var layoutTransition: LayoutTransition? = null

    // --- Sound & haptic views ---
    lateinit var soundAndHapticButtonList: ArrayList<View>

    // --- Flags ---
    var isHistoryPanelShown: Boolean = false
    /**
     * Set to true only by showResult.
     */
    var resultShown: Boolean = false
    var pendingKeyboardSwitch: Boolean = false
    var pendingPasteCheck: Boolean = false

    // --- Button ID sets ---
    val scientificOnlyButtonIds: List<Int> = listOf(
        R.id.button_cbrt, R.id.button_sqrt, R.id.button_power,
        R.id.button_reciprocal, R.id.button_factorial, R.id.button_e, R.id.button_pi
    )

    val simpleOnlyButtonIds: List<Int> = listOf(
        R.id.button_ln, R.id.button_lg,
        R.id.button_sin, R.id.button_arc_sin,
        R.id.button_cos, R.id.button_arc_cos,
        R.id.button_tan, R.id.button_arc_tan
    )

    // --- Reusable lambdas ---
    private val acClickListener = MenuClickListener(this, 0)
    /**
     * One instance of each listener is shared by both keypads, so the AC keys and the equals keys
     * of both layouts reach the same objects; the same classes with index 1 serve the title-bar
     * settings and history buttons.
     */
    private val equalsClickListener = ButtonClickListener(this, 0)


    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stamped before the splash screen and super.onCreate so the recorded start time includes
        // them.
        AppStartTimes.mainActivityCreateTime = System.currentTimeMillis()

        // Installed before super.onCreate, which the splash screen library requires.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // Starting at false makes the history panel count as hidden; setHistoryVisible returns
        // early whenever this value already equals the requested state.
        mainViewModel.loadingState.value = false
        // The lambda reads binding only when invoked, so it is valid only after binding is
        // assigned below; it submits the editor text with its line breaks removed.
        mainViewModel.onDismiss = { submitExpression(binding.editor.getCopiedEditableTextWithoutLineBreaks()) }

        val appVM = appViewModel
        // Observing with this activity as the lifecycle owner means the observer stops receiving
        // updates once the activity is destroyed.
        appVM.historyState.observe(this, FeedbackDatabase(this))

        // Setup root binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Without a lifecycle owner, data-binding expressions in the layout would not update when
        // the ViewModel's LiveData changes.
        binding.lifecycleOwner = this
        binding.setViewModel(mainViewModel)
        binding.setPresenter(appVM)
        // The result container is the shared parent: keypad scenes enter into it, and
        // setHistoryVisible adds and removes the history panel in it.
        sceneRoot = binding.resultContainer

        // Wire title bar buttons
        val titleBar = binding.titleBar
        titleBar.menuButton.setOnClickListener(ToggleClickListener(this))
        ViewUtils.setThrottledClickListener(titleBar.settingsButton, MenuClickListener(this, 1))
        ViewUtils.setThrottledClickListener(titleBar.historyButton, ButtonClickListener(this, 1))

        // Setup overflow menu
        menuInflater.inflate(R.menu.main_activity, titleBar.actionMenu.menu)
        // The menu item title reflects the theme that is current at creation time.
        val themeRes = if (AppSettings.SettingsProperties.isDarkTheme()) R.string.menu_theme_dark else R.string.menu_theme_light
        titleBar.actionMenu.menu.findItem(R.id.toggle_theme)?.setTitle(getString(themeRes))
        (titleBar.actionMenu.menu as? MenuBuilder)?.apply {
            setOptionalIconsVisible(true)
            setCallback(MainMenuItemListener(this@MainActivity))
        }

        // Setup editor
        val editor = binding.editor
        // Input comes only from the on-screen keypad, so the system soft keyboard is kept from
        // appearing when the editor gains focus.
        editor.setShowSoftInputOnFocus(false)
        editor.selectionChangeListener = ParenthesisHighlighter(this, editor)
        val stateSaver = EditorStateSaver(this, editor)
        val editorWatcher = EditorTextWatcher(editor, stateSaver)
        // The same watcher instance is added both to the editor's own textWatchers list and as a
        // standard TextWatcher.
        editor.textWatchers.add(editorWatcher)
        editor.addTextChangedListener(editorWatcher)
        editor.customOnClickListener = ClearHistoryClickListener()
        editor.setOnScrollChangeListener(ScrollPositionListener(this))
        // The listener is stored under a tag key, so other code can look it up from the editor
        // view instead of holding a field for it.
        editor.setTag(R.id.tag_layout_weight_animator_listener, ResultScrollAnimatorListener(this, editor))

        // Restore saved editor state
        val restoreEditorState = RestoreEditorStateAction(this, editor)
        // A failed restore is printed and reported to Crashlytics, and onCreate carries on with
        // whatever text the editor already holds.
        try { restoreEditorState() } catch (e: Exception) { e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e) }
        editor.requestFocus()

        // angleModeState also gets a second observer below; the two callbacks are separate
        // objects.
        mainViewModel.angleModeState.observe(this, ObserverCallback(4, this))

        // Setup result view
        try {
            // Both animators are turned off so the first result shows without animation;
            // showResult turns them back on at its end.
            binding.resultView.run {
                setLayoutWeightAnimatorEnabled(this, false)
                textSizeAnimatorEnabled = false
                val mvm = mainViewModel
                val currentRecord = mvm.resultRecords.value
                // The record is read once, at this point, and may be null if resultRecords has no
                // value yet; the lambda runs once, after the result view's next layout pass.
                ViewUtils.runOnceAfterLayout(this, ShowResultLambda(this, this@MainActivity, currentRecord, mvm))
            }
        } catch (e: Exception) { e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e) }

        // Observe ViewModel state
        mainViewModel.resultRecords.observe(this, StateObserver(this, 1))
        mainViewModel.angleModeState.observe(this, LogCallback(3, this))
        mainViewModel.historyVisibleState.observe(this, TaskCallback(4, this))

        // Wire sub toolbar buttons
        binding.subToolbar.let { subToolbar ->
            subToolbar.fourthButton.setOnClickListener(ModeToggleClickListener(this))
            subToolbar.secondButton.setOnClickListener(CurrencyOrMainClickListener(this, 1))
            // The long-click is registered only for installs whose first version is 10016 or
            // higher; a first version of 10015 gets the short click alone.
            if (AppSettings.SettingsProperties.firstInstallVersion >= 10016) {
                subToolbar.secondButton.setOnLongClickListener(TitleBarLongClickListener(this))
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
        if (AppSettings.SettingsProperties.firstInstallVersion < 10008) {
            if (!AppSettings.SettingsProperties.themeTipShowed) {
                AppSettings.SettingsProperties.themeTipShowed = true
                runOnUi(TaskRunnable(4, this))
            }
        }

        // Build sound & haptic button list
        soundAndHapticButtonList = ArrayList<View>().apply {
            add(binding.subToolbar.secondButton)
            add(binding.titleBar.menuButton)
        }

        // Initialize keyboard
        val edt = binding.editor
        val rv = binding.resultView
        val vm = mainViewModel
        // Created before the keypad is chosen, because both setup methods read and write its
        // button sets.
        keyboardConfigurator = CalculatorKeyHandler(edt, rv, vm)

        val isScientific = AppSettings.SettingsProperties.scientificKeyboard
        Log.d(MainActivity.TAG, "initKeyboard: isInitialKeyboardScientific=$isScientific")
        // Only the chosen keypad is inflated; enter() puts it into sceneRoot.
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
        // The initial keyboard mode is placed in a mutable Ref, so the observer holds a changeable
        // box rather than a fixed Boolean.
        mainViewModel.settingsFlag.observe(this, FutureObserver(Ref.BooleanRef().apply { element = isScientific }, 5, this))

        postIfAlive(r1_2(2, this))

        // Load ad
        val adView = binding.adView
        // The ad loads only in the staging build type or when UsLocaleDetector reports a US
        // locale.
        val shouldLoadAd = BuildConfig.BUILD_TYPE == "staging" || UsLocaleDetector.isUsLocale()
        if (shouldLoadAd) {
            runOnUi(androidx.activity.h_2(1, adView))
        }

        runOnUi(DelayedTaskRunnable(this))

        // Analytics
        if (savedInstanceState != null) {
            CompositeAnalytics.logActivityRecreate("main_activity")
        } else {
            CompositeAnalytics.logPageView("main_page")
        }
    }

    // =========================================================================
    // Keyboard setup
    // =========================================================================

    fun setupScientificKeyboard() {
        val inflater = layoutInflater
        // Inflated with attachToRoot false; the view is attached only when its Scene enters
        // sceneRoot.
        val ksb = BaseScientificKeypadBinding.inflate(inflater, sceneRoot, false)
        com.google.android.gms.internal.ads.s_2.H(ksb.keypadGrid)
        ksb.lifecycleOwner = this
        ksb.setViewModel(mainViewModel)

        scientificKeyboardHolder = Scene(sceneRoot, ksb.root)

        // functionButtons and operatorButtons receive fixed sets of keypad keys; building them
        // from arrays with the spread operator yields sets without duplicates.
        keyboardConfigurator.let { keyHandler ->
            keyHandler.functionButtons = setOf(*arrayOf(ksb.key26, ksb.key28, ksb.key24, ksb.key30, ksb.key25, ksb.key18))
            keyHandler.operatorButtons = setOf(*arrayOf(ksb.key23, ksb.key22, ksb.key33, ksb.key13, ksb.key16, ksb.key12, ksb.key35, ksb.key14, ksb.key31, ksb.key34, ksb.key15, ksb.key32, ksb.key21, ksb.key19, ksb.key29))
        }
        scientificKeyboardBinding = ksb

        // Register scientific-specific constant/function listeners
        keyboardConfigurator.run {
            // The π and e keys insert constants through ConstantClickListener instead of
            // bindFunction or bindOperator.
            ksb.key29.setClickListener(ConstantClickListener("π", this, ksb.key29, MathConstants.PI))
            ksb.key19.setClickListener(ConstantClickListener("e", this, ksb.key19, MathConstants.E))
            bindFunction(ksb.key23, BuiltinFunctions.LN, "logarithm")
            bindFunction(ksb.key22, BuiltinFunctions.LG, "logarithm")
            bindFunction(ksb.key33, BuiltinFunctions.SIN, "trigonometry")
            bindFunction(ksb.key13, BuiltinFunctions.ASIN, "trigonometry")
            bindFunction(ksb.key16, BuiltinFunctions.COS, "trigonometry")
            bindFunction(ksb.key12, BuiltinFunctions.ACOS, "trigonometry")
            bindFunction(ksb.key35, BuiltinFunctions.TAN, "trigonometry")
            bindFunction(ksb.key14, BuiltinFunctions.ATAN, "trigonometry")
            bindFunction(ksb.key34, BuiltinFunctions.SQRT, "square_root")
            bindFunction(ksb.key15, BuiltinFunctions.CBRT, "cube_root")
            bindOperator(ksb.key24, Operators.SUBTRACT, "subtraction")
            bindOperator(ksb.key30, Operators.ADD, "addition")
            bindOperator(ksb.key25, Operators.MULTIPLY, "multiplication")
            bindOperator(ksb.key18, Operators.DIVIDE, "division")
            bindOperator(ksb.key28, Operators.PERCENT, "percentage")
            bindOperator(ksb.key31, Operators.POWER, "power")
            bindOperator(ksb.key21, Operators.FACTORIAL, "factorial")
            ksb.key32.setClickListener(ReciprocalClickListener(this, ksb.key32))
            ksb.key26.setClickListener(NegativeOperatorClickListener(this, ksb.key26))
        }

        // Register shared digit/control listeners (same for both layouts)
        keyboardConfigurator.run {
            // key1 to key10 enter the digits 0 to 9 in order, and key17 enters the decimal point;
            // the simple keypad binds the same characters.
            bindDigit(ksb.key1, '0')
            bindDigit(ksb.key2, '1')
            bindDigit(ksb.key3, '2')
            bindDigit(ksb.key4, '3')
            bindDigit(ksb.key5, '4')
            bindDigit(ksb.key6, '5')
            bindDigit(ksb.key7, '6')
            bindDigit(ksb.key8, '7')
            bindDigit(ksb.key9, '8')
            bindDigit(ksb.key10, '9')
            bindDigit(ksb.key17, '.')
            ksb.key27.setClickListener(ParenthesesClickListener(this))
            ksb.key11.setClickListener(acClickListener)
            ksb.key20.setClickListener(equalsClickListener)
        }

        // Every child of the grid is appended, so after setup the list holds the two toolbar
        // buttons plus all keypad children.
        scientificKeyboardBinding?.keypadGrid?.let { grid ->
            ChildViewIterator(grid).forEach { soundAndHapticButtonList.add(it) }
        }
    }

    fun setupSimpleKeyboard() {
        val inflater = layoutInflater
        // This binding supplies the simple keypad; its style comes from the same MainViewModel as
        // the scientific one.
        val ksb = ScientificKeypadLayoutBase.inflate(inflater, sceneRoot, false)
        com.google.android.gms.internal.ads.s_2.H(ksb.keyGrid)
        ksb.lifecycleOwner = this
        ksb.setStyle(mainViewModel)

        simpleKeyboardHolder = Scene(sceneRoot, ksb.root)

        // The six keys placed in digitButtons here are the negation key, the percent key and the
        // four arithmetic operator keys bound below.
        keyboardConfigurator.digitButtons = setOf(*arrayOf(ksb.keyButton16, ksb.keyButton18, ksb.keyButton14, ksb.keyButton19, ksb.keyButton15, ksb.keyButton12))
        simpleKeyboardBinding = ksb

        // Register simple keyboard listeners
        keyboardConfigurator.run {
            bindOperator(ksb.keyButton14, Operators.SUBTRACT, "subtraction")
            bindOperator(ksb.keyButton19, Operators.ADD, "addition")
            bindOperator(ksb.keyButton15, Operators.MULTIPLY, "multiplication")
            bindOperator(ksb.keyButton12, Operators.DIVIDE, "division")
            bindOperator(ksb.keyButton18, Operators.PERCENT, "percentage")
            ksb.keyButton16.setClickListener(NegativeOperatorClickListener(this, ksb.keyButton16))
            bindDigit(ksb.keyButton0, '0')
            bindDigit(ksb.keyButton1, '1')
            bindDigit(ksb.keyButton2, '2')
            bindDigit(ksb.keyButton3, '3')
            bindDigit(ksb.keyButton4, '4')
            bindDigit(ksb.keyButton5, '5')
            bindDigit(ksb.keyButton6, '6')
            bindDigit(ksb.keyButton7, '7')
            bindDigit(ksb.keyButton8, '8')
            bindDigit(ksb.keyButton9, '9')
            bindDigit(ksb.keyButton11, '.')
            ksb.keyButton17.setClickListener(ParenthesesClickListener(this))
            ksb.keyButton10.setClickListener(acClickListener)
            ksb.keyButton13.setClickListener(equalsClickListener)
        }

        // Children are appended to the shared list, the same way the scientific setup does it.
        simpleKeyboardBinding?.keyGrid?.let { grid ->
            ChildViewIterator(grid).forEach { soundAndHapticButtonList.add(it) }
        }
    }

    // =========================================================================
    // Result display
    // =========================================================================

    fun showResult(view: ResultView, result: ResultRecord) {
        // In large-result mode the record is also published to pendingResults. Error mode follows
        // whether describeError returns text: the error message is shown if there is one,
        // otherwise the result if it is non-null. In the other mode error mode is off and result
        // is passed as is, even when null.
        if (view.largeResultMode) {
            mainViewModel.pendingResults.value = result
            view.errorMode = (result.describeError() != null)
            result.describeError()?.let { view.setErrorMessage(it) }
                ?: result.result?.let { view.setResult(it) }
        } else {
            view.errorMode = (false)
            result.describeError()
            view.setResult(result.result)
        }
        // Animators switched off in onCreate are re-enabled only after a result is shown.
        setLayoutWeightAnimatorEnabled(view, true)
        view.textSizeAnimatorEnabled = true
        resultShown = true
    }

    // =========================================================================
    // History panel
    // =========================================================================

    fun setEditorVisible(visible: Boolean) {
        binding.run {
            setLayoutWeightAnimatorEnabled(editor, visible)
            setLayoutWeightAnimatorEnabled(resultView, visible)
            editor.textSizeAnimatorEnabled = visible
            resultView.textSizeAnimatorEnabled = visible
        }
    }

    fun setHistoryVisible(show: Boolean) {
        // Returns without acting when loadingState already equals show, or when the history panel
        // binding was never created. Example: show=true while loadingState is true does nothing; a
        // null loadingState never equals show, so it proceeds. This method does not update
        // loadingState itself.
        if (mainViewModel.loadingState.value == show) return
        val hpb = historyPanelBinding ?: return

        // The transition is set before the add or remove so the container animates that change; a
        // null transition makes the change happen without animation.
        binding.resultContainer.layoutTransition = layoutTransition
        val container = binding.resultContainer
        val panelView = hpb.root
        if (show) {
            container.addView(panelView)
            // Reopening the panel always starts at the top of the history list.
            hpb.historyList.scrollToPosition(0)
            CompositeAnalytics.logPageView("history_panel")
        } else {
            container.removeView(panelView)
        }
    }

    // =========================================================================
    // Theme
    // =========================================================================

    fun toggleDarkTheme() {
        // The new value is the opposite of the current setting and is saved under the key
        // "darkTheme".
        val newDarkMode = !AppSettings.SettingsProperties.isDarkTheme()
        AppSettings.instance.edit { putBoolean("darkTheme", newDarkMode) }
        Log.d(NightModeHolder.TAG, "setDarkTheme: isDarkTheme=$newDarkMode")
        CalculatorApplication.applicationContext = l0_2.f(CalculatorApplication.applicationContext, newDarkMode)
        NightModeHolder.NightModeSetter.setDefaultNightMode2(newDarkMode)
        // Read and cleared by the next onCreate, which then posts the theme toast.
        mainViewModel.hasResult = true
    }

    // =========================================================================
    // Back navigation
    // =========================================================================

    override fun onBackPressed() {
        // If the history panel counts as open, back only hides it; otherwise, including when
        // loadingState is null, normal back handling runs.
        if (mainViewModel.loadingState.value == true) {
            setHistoryVisible(false)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Holds the class's simple name, "MainActivity", and is used as the log tag in onCreate.
         */
        @JvmField val TAG: String? = MainActivity::class.simpleName

        /**
         * When isEnabled is true, the animators are switched off and largeResultMode is saved as
         * false before the text replacement, and flag passes that choice into ReplaceTextAction.
         * In every case the history panel is then hidden.
         */
        fun replaceEditorText(activity: MainActivity, text: CharSequence) {
            val flag = Ref.BooleanRef()
            if (activity.mainViewModel.isEnabled) {
                activity.setEditorVisible(false)
                AppSettings.SettingsProperties.largeResultMode = false
                flag.element = true
            }
            activity.binding.editor.applyEditWithLineBreaks(ReplaceTextAction(flag, activity.binding.editor, text))
            activity.setHistoryVisible(false)
            activity.postIfAlive(androidx.activity.b_2(5, activity))
        }

        /**
         * Spans are collected once at the start, but each start and end is read again from the
         * editable, so positions follow earlier replacements in this loop. Only spans named
         * "lastResult" are changed: commas are stripped, thousands separators are re-added by
         * EditableUtils, and the result replaces the old range under a new NumberSpan built from
         * the comma-free text.
         */
        fun formatNumberSpans(editableWithLineBreaks: Editable) {
            val spans = editableWithLineBreaks.getSpans(0, editableWithLineBreaks.length, NumberSpan::class.java)
            for (span in spans) {
                val start = editableWithLineBreaks.getSpanStart(span)
                val end = editableWithLineBreaks.getSpanEnd(span)
                if (span.evaluableName == "lastResult") {
                    val text = editableWithLineBreaks.subSequence(start, end).toString()
                    // Only the comma is removed as a grouping character; for example, "12,34,5"
                    // becomes "12345" before separators are re-inserted.
                    val cleanText = text.replace(",", "", false)
                    val sb = SpannableStringBuilder(cleanText)
                    EditableUtils.addThousandsSeparator(sb)
                    sb.setSpan(NumberSpan(cleanText), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    editableWithLineBreaks.delete(start, end)
                    editableWithLineBreaks.insert(start, sb)
                }
            }
        }
    }

    /**
     * A null expression is ignored.
     */
    fun submitExpression(expression: Editable?) {
        expression?.let { expr ->
            val vm = mainViewModel
            val exprStr = expr.toString()
            // Empty input publishes a record with a null result and null error directly on the
            // calling thread, with no evaluation.
            if (expr.length == 0) {
                vm.resultRecords.value = (ResultRecord(null, null, exprStr))
            } else {
                // Non-empty input runs on the shared thread pool. The context carries
                // vm.currentResult as lastResult so the expression can use the previous answer,
                // and exprStr is taken before the handoff.
                val context = EvalContext()
                context.lastResult = vm.currentResult
                BackgroundExecutors.threadPool.execute(EvaluationRunnable(vm, expr, context, exprStr))
            }
        }
    }
}
