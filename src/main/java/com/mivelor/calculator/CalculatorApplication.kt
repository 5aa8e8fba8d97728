/*
 * Sets up process-wide state for the calculator app before any screen opens. attachBaseContext
 * runs first: it binds the preferences behind AppSettings, records first-launch data once and
 * builds the context handed to the framework. onCreate then fills static holders and singletons:
 * crash handler, common library fonts and colors, the feedback library with its database and
 * notification channel, the rating dialog config and ads. For several holders it sets a ready flag
 * and then runs and clears the actions queued in them. Firebase database and analytics setup
 * finishes on a background thread, and a process lifecycle observer counts opens and resets
 * per-session flags each time the app returns to the foreground.
 */
package com.mivelor.calculator

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.l0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.s_2
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.mivelor.calculator.common.RatingUtils
import com.mivelor.lib.feedback.data.DaoMaster
import com.mivelor.lib.feedback.data.DatabaseOpener
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.data.Source
import com.mivelor.lib.feedback.ui.ConversationActivity
import commonlib.CommonLibrary
import app.util.CalculatorViewModel
import app.util.AppUtils
import app.util.CrashHandlerWrapper
import app.feedback2.AppState
import app.feedback2.ColorSet
import app.feedback2.FeedbackRepository
import app.feedback2.FirebaseTokenSaver
import app.feedback2.ProgressHandler
import org.greenrobot.eventbus.EventBus
import prefs.LibraryPreferences
import app.rating.RatingSettings
import remote.FeedbackRemote
import style.FontColor
import app.ui2.FontWeight
import app.ui2.ThemeVariant
import analytics.AdConfig
import util.AdsInitListener
import analytics.CompositeAnalytics
import analytics.BlockReporter
import com.github.moduth.blockcanary.BlockCanary
import analytics.BackgroundExecutors
import analytics.AppSettings
import analytics.AppStartTimes
import util.CollageUtils
import analytics.NightModeHolder
import analytics.ErrorReporter
import analytics.Experiments
import util.ExperimentUtils
import analytics.FeedbackManager
import analytics.UsLocaleDetector
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.UUID

class CalculatorApplication : Application() {

    /**
     * Android calls this before onCreate, so the companion's lateinit fields are still unset here
     * and nothing on this path may read them.
     */
    override fun attachBaseContext(base: Context?) {
        val context = base?.let {
            val wrappedContext = l0_2.g(it)
            // Preferences must be assigned before saveOneTimeInfo and the isDarkTheme read below,
            // because both go through AppSettings. If base is null, none of this runs and super
            // receives null.
            AppSettings.instance = wrappedContext.getSharedPreferences("calculator", Context.MODE_PRIVATE)
            saveOneTimeInfo()

            // apply the stored dark theme to the base context
            val isDarkTheme = AppSettings.isDarkTheme()
            Log.d(NightModeHolder.TAG, "initDarkTheme: isDarkTheme=$isDarkTheme")
            val themedContext = l0_2.f(wrappedContext, isDarkTheme)
            NightModeHolder.NightModeSetter.setDefaultNightMode2(isDarkTheme)
            // This themed context, not base, is what super.attachBaseContext receives, so later
            // lookups through the application go through it.
            themedContext
        }
        super.attachBaseContext(context)
    }

    /**
     * The guard flag is written last, so if anything above it throws, the whole block runs again
     * on the next launch instead of leaving a half-saved record.
     */
    private fun saveOneTimeInfo() {
        if (AppSettings.oneTimeInfoSaved) return
        Log.d(TAG, "saveOneTimeInfo")
        val currentTimeMillis = System.currentTimeMillis()
        AppSettings.firstOpenTime = currentTimeMillis
        AppSettings.firstInstallVersion = 10109

        // numeric LTV logging is only enabled for users installed inside the configured period
        val installTime = Instant.ofEpochMilli(currentTimeMillis)
            .atZone(ZoneId.systemDefault()).toLocalDateTime()
        // Both bounds are exclusive: an install exactly at AdConfig.startDate gives false. The
        // check uses the device's zone, so the same instant can fall inside or outside the period
        // depending on the time zone set.
        val enabled = installTime.isAfter(AdConfig.startDate) && installTime.isBefore(AdConfig.endDate)
        Log.d(AdConfig.TAG, "initLogUserNumericLtvEnabled: enabled=$enabled")
        AppSettings.logUserNumericLtvEnabled = enabled

        AppSettings.oneTimeInfoSaved = true
    }

    companion object {
        private val TAG = CalculatorApplication::class.simpleName

        /**
         * Reading either lateinit field before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context
        lateinit var viewModel: CalculatorViewModel
        var screenScale = 0f

        @JvmStatic
        fun initFirebaseDatabase() {
            // The reference is stored before the flag is set, and the flag is set before the queue
            // drains, so any queued action that runs already sees a ready reporter.
            ErrorReporter.errorsRef =
                FirebaseDatabase.getInstance().getReference(ErrorReporter.errorsPath)
            ErrorReporter.initialized = true
            Log.d(ErrorReporter.tag, "FirebaseDatabaseUtils.init: initialized")
            // run the actions queued before the database was ready
            ErrorReporter.pendingErrors.forEach { it() }
            ErrorReporter.pendingErrors.clear()
        }

        @JvmStatic
        fun initAnalytics() {
            // This reads applicationContext, so it needs onCreate to have run first;
            // onCreateDeferred, the only caller here, is posted at the end of onCreate.
            CompositeAnalytics.instance = FirebaseAnalytics.getInstance(applicationContext)
            // Set before the queue is drained, as for the error log above.
            CompositeAnalytics.initialized = true
            Log.d(CompositeAnalytics.tag, "CompositeAnalytics.init: initialized")
            CompositeAnalytics.pendingEvents.forEach { it() }
            CompositeAnalytics.pendingEvents.clear()
        }
    }

    /**
     * Only users in group 1 of displayExperiment go further; within that group, MobileAds starts
     * only on staging builds or when a US locale is detected. Every other case returns without
     * starting ads.
     */
    private fun initAdLoadConfig() {

        Experiments.displayExperiment.let { config ->
            if (config.groupId != 1) return

            val context = applicationContext
            if (BuildConfig.BUILD_TYPE == "staging" || UsLocaleDetector.isUsLocale()) {
                MobileAds.initialize(context, AdsInitListener())
            }
        }
    }

    override fun onCreate() {
        // Taken before any other work, so the stored time marks the very start of onCreate.
        AppStartTimes.applicationCreateTime = System.currentTimeMillis()

        // initialize app
        CalculatorApplication.applicationContext = applicationContext
        // The lifecycle observer registered below calls viewModel.resetCheckers, so the view model
        // must exist before initLifecycleObserver runs.
        viewModel = CalculatorViewModel(this)

        // set custom exception handler
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is captured and handed to the wrapper rather than replaced
        // outright.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandlerWrapper(defaultUncaughtExceptionHandler))

        // experiment initialize
        ExperimentUtils.init(CalculatorApplication.applicationContext)

        super.onCreate()

        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        AppUtils.clipboardManager = clipboardManager

        initLifecycleObserver()

        // jank reports: a block of the main thread over BlockReporter's threshold reaches its onBlock
        BlockCanary.install(this, BlockReporter()).start()

        // common library: fonts, font colors and highlight color
        val fontColors = LinkedHashMap<FontColor, Int>()
        val fonts = LinkedHashMap<FontWeight, Int>()
        val libraryContext = applicationContext
        val highlightColor: Int? = R.color.fb_bg_icon
        fontColors[FontColor.LIGHT] = R.color.content_formula
        fontColors[FontColor.NORMAL] = R.color.content_main
        fontColors[FontColor.DARK] = R.color.content_secondary
        fonts[FontWeight.LIGHT] = R.font.urbanist_light
        fonts[FontWeight.REGULAR] = R.font.urbanist_regular
        fonts[FontWeight.MEDIUM] = R.font.urbanist_medium
        fonts[FontWeight.SEMIBOLD] = R.font.urbanist_semi_bold
        fonts[FontWeight.BOLD] = R.font.urbanist_bold
        val commonLibrary = CommonLibrary()
        commonLibrary.context = libraryContext
        commonLibrary.highlightColor = highlightColor ?: throw IllegalStateException("forget to set highlight color?")
        // A weight whose font fails to load gets no entry in typefaces, rather than a null one.
        for ((weight, fontRes) in fonts) {
            val typeface = ResourcesCompat.getFont(libraryContext, fontRes)
            if (typeface != null) {
                commonLibrary.typefaces[weight] = typeface
            }
        }
        for ((color, colorRes) in fontColors) {
            commonLibrary.fontColors[color] = colorRes
        }
        // The instance has to be published here, because the preferences setup that follows reads
        // CommonLibrary.instance.
        CommonLibrary.instance = commonLibrary
        val preferencesContext = CommonLibrary.instance.context
        val preferencesPackageName = CommonLibrary.instance.context.packageName
        // The file name is the package name plus a suffix, for example
        // "com.mivelor.calculator_preferences".
        LibraryPreferences.preferences = preferencesContext.getSharedPreferences(
            (if (TextUtils.isEmpty(preferencesPackageName)) preferencesContext.packageName else preferencesPackageName) + "_preferences",
            Context.MODE_PRIVATE
        )

        // feedback library
        val defaultMessage1 = getString(R.string.lib_feedback_default_1)
        val defaultMessage2 = getString(R.string.lib_feedback_default_2)
        val db = DatabaseOpener(this, "lib_feedback_db").writableDb
        DaoMaster.createAllTables(db, true)
        val session = DaoMaster(db).newSession()

        val notificationManager = getSystemService(NotificationManager::class.java)
        // The channel is created only when it does not exist yet, so later starts leave the
        // existing channel as it is.
        if (notificationManager != null && notificationManager.getNotificationChannel("channel_feedback_reply") == null) {
            val channel = NotificationChannel(
                "channel_feedback_reply",
                getString(R.string.lib_feedback_notify_channel_feedback_reply),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }

        val name = getString(R.string.app_name)
        val colors = ColorSet()

        val theme = if (AppSettings.isDarkTheme()) ThemeVariant.DARK else ThemeVariant.LIGHT

        // The theme is fixed when the process starts, so a later theme switch does not reach this
        // intent until the app restarts. With CLEAR_TOP and SINGLE_TOP, an instance of
        // ConversationActivity already on top of the task is reused instead of a new one being
        // stacked.
        val conversationIntent = Intent(this, ConversationActivity::class.java).also { it ->
            it.putExtra("extra_arg_theme", theme)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        val notification = AppState.NotificationElements()
        val feedbackLibrary = AppState()
        feedbackLibrary.session = session
        val libraryPackageName = CommonLibrary.instance.context.packageName
        val versionContext = CommonLibrary.instance.context
        // If the lookup throws, or versionName is null and the !! throws, the catch supplies
        // "1.0.0".
        val versionName: String = try {
            versionContext.packageManager.getPackageInfo(versionContext.packageName, 0).versionName!!
        } catch (e: Exception) {
            "1.0.0"
        }
        val firebasePaths = AppState.Storage("gs://feedback-storage.example", "user/feedback/android")
        val appInfo = AppState.App(libraryPackageName, name, versionName, R.drawable.ic_feedback, firebasePaths)
        feedbackLibrary.config = AppState.Config(conversationIntent, appInfo, colors, notification)
        // FeedbackRemote is built from feedbackLibrary.config, so the config must be assigned
        // first.
        feedbackLibrary.remote = FeedbackRemote(feedbackLibrary.config)
        AppState.instance = feedbackLibrary
        feedbackLibrary.controller = FeedbackRepository()

        // seed the conversation with the default system messages
        val dao = FeedbackRepository.LocalStore
        // Seeding happens only while the store is empty. The timestamps 0 and 1 ms put message 1
        // before message 2, and both earlier than any real message.
        if (dao.loadAll().isEmpty()) {
            dao.insert2(Feedback(0, Source.SYSTEM, defaultMessage1, Date(0L), 0L, true, true, localPath = ""))
            dao.insert2(Feedback(0, Source.SYSTEM, defaultMessage2, Date(1L), 1L, true, true, localPath = ""))
        }

        val token = LibraryPreferences.getString("lib_feedback_firebase_token", "")
        // A token is requested only when none is stored. Any throwable from the messaging call is
        // caught, so a messaging failure does not stop the rest of onCreate.
        if (token.isEmpty()) {
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(FirebaseTokenSaver())
            } catch (e: Throwable) {
                s_2.t(e)
            }
        }

        FeedbackManager.feedback = AppState.instance
        // Once generated, the id is kept in AppSettings, so the same id is used on every launch
        // and copied into the library preferences on each start.
        var userId: String? = AppSettings.userId
        if (userId != null) {
            Log.d(FeedbackManager.tag, "getOrCreateUserId: get from prefs userId=$userId")
        } else {
            userId = UUID.randomUUID().toString()
            Log.d(FeedbackManager.tag, "getOrCreateUserId: create userId=$userId")
            AppSettings.userId = userId
        }
        LibraryPreferences.putString("lib_feedback_user_id", userId)
        // The visibility flag is set before the queue drains, so queued actions see the feedback
        // entry as available.
        FeedbackManager.feedbackVisible = true
        FeedbackManager.pendingEvents.forEach { it() }
        FeedbackManager.pendingEvents.clear()
        // This runs once per process start. EventBus throws if the registered object has no
        // subscriber methods.
        EventBus.getDefault().register(FeedbackManager.FeedbackLauncher)

        FeedbackManager.feedback.controller.observer.addListener(ProgressHandler(this))

        // rating dialog
        val ratingTheme = if (AppSettings.isDarkTheme()) ThemeVariant.DARK else ThemeVariant.LIGHT
        val ratingMessage = getString(R.string.rating_message_default)
        val rateManager = RatingSettings()
        rateManager.config = RatingSettings.RatingConfig(7, 2, 3, ratingTheme, ratingMessage, R.string.rating_button, R.color.white)
        // The rater is assigned before the initialized flag is set and before pending actions run,
        // following the same order as the other holders.
        RatingUtils.rater = rateManager
        RatingUtils.initialized = true
        Log.d(RatingUtils.TAG, "RatingUtils.init initialized")
        RatingUtils.pendingActions.forEach { it() }
        RatingUtils.pendingActions.clear()

        initAdLoadConfig()

        // Firebase database and analytics become ready only after onCreate has returned. Until
        // then, their holders are not marked initialized.
        BackgroundExecutors.threadPool.execute {
            onCreateDeferred()
        }
    }

    private fun initLifecycleObserver() {
        // ProcessLifecycleOwner reports the whole app entering and leaving the foreground, not
        // each activity, so onStart counts app opens rather than screen changes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                Log.d(TAG, "DefaultLifecycleObserver.onStop")
                RatingUtils.setIsInForeground(false)
            }

            override fun onStart(owner: LifecycleOwner) {
                Log.d(TAG, "DefaultLifecycleObserver.onStart")
                CompositeAnalytics.logOpenApp()
                viewModel.resetCheckers()

                AppSettings.appOpenCount.let {
                    val appOpenCount = it + 1
                    AppSettings.appOpenCount = appOpenCount
                    Log.d(TAG, "appOpenCount=$appOpenCount")
                    // Each bucket is logged once, when the count reaches its lower bound. For
                    // example, a count of 1 logs count_1_to_2, 2 logs nothing, 5 logs count_5_to_8
                    // and 300 logs nothing.
                    when (AppSettings.appOpenCount) {
                        1 -> CompositeAnalytics.logOpenAppCount("count_1_to_2")
                        3 -> CompositeAnalytics.logOpenAppCount("count_3_to_4")
                        5 -> CompositeAnalytics.logOpenAppCount("count_5_to_8")
                        9 -> CompositeAnalytics.logOpenAppCount("count_9_to_16")
                        17 -> CompositeAnalytics.logOpenAppCount("count_17_to_32")
                        33 -> CompositeAnalytics.logOpenAppCount("count_33_to_64")
                        65 -> CompositeAnalytics.logOpenAppCount("count_65_to_128")
                        129 -> CompositeAnalytics.logOpenAppCount("count_129_to_256")
                        257 -> CompositeAnalytics.logOpenAppCount("count_257_above")
                    }
                }
                AppSettings.appOpenDays.let {
                    val lastAppOpenLdt =
                        Instant.ofEpochMilli(AppSettings.lastAppOpenTime)
                            .atZone(ZoneId.systemDefault()).toLocalDateTime()
                    val curLdt = LocalDateTime.now()
                    // DAYS.between counts whole 24-hour spans, not calendar dates. From 23:00 to
                    // 08:00 the next day is 9 hours, so 0 days; from 08:00 to 09:00 the next day
                    // is 1 day.
                    val deltaDay = ChronoUnit.DAYS.between(lastAppOpenLdt, curLdt)

                    // Despite its name, this local holds the number of open days.
                    val appOpenCount = if (deltaDay > 0) {
                        AppSettings.appOpenDays = it + 1
                        it + 1
                    } else it

                    // The last-open time is refreshed on every foreground start, even when no day
                    // was added. A user who opens the app every 20 hours therefore never gains a
                    // day.
                    AppSettings.lastAppOpenTime = System.currentTimeMillis()
                    Log.d(TAG, "appOpenDays=$appOpenCount")
                }

                CollageUtils.testAssetInUs()

                // in app review
                RatingUtils.displayed = false
                RatingUtils.clicked = false
                RatingUtils.dismissed = false

                // the flag only stays on while the app has been opened 3 to 8 times
                if (AppSettings.appOpenCount !in 3..8) {
                    // This observer only ever clears the flag and never sets it back to true.
                    AppSettings.showQuestionnaireButton = false
                }
            }
        })
    }

    /**
     * Runs on a pool thread posted by onCreate; the error database is set up before analytics.
     */
    fun onCreateDeferred() {
        initFirebaseDatabase()
        initAnalytics()
    }
}
