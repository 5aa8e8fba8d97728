/*
 * Persists app settings and counters in a single SharedPreferences store held by the companion.
 * Each stored value is exposed as a companion var backed by a small delegate. The delegate reads
 * its key with a default on every get, and writes through an editor on every set. Settings that
 * screens observe also get a LivePref built from the same key and default, so the observable form
 * and the plain var always read the same entry. The instance field must be assigned before any of
 * these vars is read or written, or before any LivePref becomes active.
 */
package analytics

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.measure.Quantities
import kotlin.reflect.KProperty

/**
 * The class body holds no state of its own. Every value lives in the companion, and the nested
 * delegate types are used only from there.
 */
class AppSettings : AppSettingsDelegates {
    /**
     * Delegate for a nullable string. A get returns defaultValue when the key is absent. Setting
     * null goes through putString, which removes the key, so the next get yields defaultValue
     * again.
     */
    private class StringPref(val key: String, val defaultValue: String?, val commitOnSet: Boolean = false) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? = instance.getString(key, defaultValue)
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            instance.edit().run {
                putString(key, value)
                // commit writes to disk synchronously on the calling thread, and its Boolean
                // result is discarded here. apply updates the in-memory map at once and writes in
                // the background. The same choice is made in every delegate below.
                if (commitOnSet) {
                    commit()
                } else {
                    apply()
                }
            }
        }
    }

    /**
     * Observable view of one key. It holds no value until it first gets an active observer. After
     * that it reads storage each time it becomes active.
     */
    abstract class LivePref<T>(val key: String, val defaultValue: T) : LiveData<T>() {
        /**
         * SharedPreferences keeps its change listeners only weakly. Holding this one in a field
         * keeps it reachable for as long as the LivePref lives. Registration and removal must pass
         * this same object, or the unregister in onInactive would not find it.
         */
        private val listener = SettingsChangeListener(this)

        /**
         * Each subclass picks the typed getter. It must match the type written under the key,
         * because a typed getter on an entry of another type throws ClassCastException.
         */
        abstract fun readValue(key: String, defaultValue: T) : T

        /**
         * Final so that no subclass can break the pairing of register here with unregister in
         * onInactive.
         */
        final override fun onActive() {
            // Reading before registering gives observers the current stored value at once. This
            // catches changes made while no listener was registered.
            value = readValue(key, defaultValue)
            instance.registerOnSharedPreferenceChangeListener(listener)
        }

        /**
         * Public way to set the value, since the LiveData setter is protected. It calls setValue,
         * so it must run on the main thread. It does not write to storage.
         */
        fun updateValue(newValue: T) {
            value = newValue
        }

        /**
         * Runs when the last observer leaves. Changes made after this are picked up by the re-read
         * on the next onActive.
         */
        final override fun onInactive() {
            instance.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    class IntLivePref(key: String, defaultValue: Int) : LivePref<Int>(key, defaultValue) {
        override fun readValue(key: String, defaultValue: Int): Int = instance.getInt(key, defaultValue)
    }

    class BooleanLivePref(key: String, defaultValue: Boolean) : LivePref<Boolean>(key, defaultValue) {
        override fun readValue(key: String, defaultValue: Boolean): Boolean = instance.getBoolean(key, defaultValue)
    }

    /**
     * The value type is String? to match getString's return. With the non-null default taken here,
     * an absent key still reads as that default.
     */
    class StringLivePref(key: String, defaultValue: String) : LivePref<String?>(key, defaultValue) {
        override fun readValue(key: String, defaultValue: String?): String? = instance.getString(key, defaultValue)
    }

    /**
     * Same pattern as StringPref, for a string set. Setting null removes the key. The set returned
     * by getValue must not be modified in place.
     */
    private class StringSetPref(val key: String, val defaultValue: Set<String>?, val commitOnSet: Boolean = false) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Set<String>? = instance.getStringSet(key, defaultValue)
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>?) {
            instance.edit().run {
                putStringSet(key, value)
                if (commitOnSet) {
                    commit()
                } else {
                    apply()
                }
            }
        }
    }

    /**
     * Unlike the other delegates, this constructor takes defaultValue before key. commitOnSet has
     * no default, so every call site states it.
     */
    private class IntPref(val defaultValue: Int, val key: String, val commitOnSet: Boolean) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = instance.getInt(key, defaultValue)
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            instance.edit().run {
                putInt(key, value)
                if (commitOnSet) {
                    commit()
                } else {
                    apply()
                }
            }
        }
    }

    /**
     * commitOnSet is fixed to false, so every Boolean write goes through apply.
     */
    private class BooleanPref(val key: String, val defaultValue: Boolean) {
        private val commitOnSet = false
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = instance.getBoolean(key, defaultValue)
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            instance.edit().run {
                putBoolean(key, value)
                if (commitOnSet) {
                    commit()
                } else {
                    apply()
                }
            }
        }
    }

    /**
     * An absent key reads as 0, and writes go through apply.
     */
    private class LongPref(val key: String) {
        private val defaultValue = 0L
        private val commitOnSet = false
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Long = instance.getLong(key, defaultValue)
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            instance.edit().run {
                putLong(key, value)
                if (commitOnSet) {
                    commit()
                } else {
                    apply()
                }
            }
        }
    }

    companion object SettingsProperties {
        /**
         * Must be assigned before the first get or set of any var below, and before any LivePref
         * becomes active. Until then, access throws UninitializedPropertyAccessException. The
         * plain delegates' constructors only store their key and default, so building them does
         * not read this field.
         */
        lateinit var instance: SharedPreferences

        private val userIdPref = StringPref("userId", null)
        private val deviceEventLoggedPref = BooleanPref("deviceEventLogged", false)
        private val oneTimeInfoSavedPref = BooleanPref("oneTimeInfoSaved", false)
        private val firstOpenTimePref = LongPref("firstOpenTime")
        private val firstInstallVersionPref = IntPref(0, "firstInstallVersion", false)

        private val appOpenCountPref = IntPref(0, "appOpenCount", false)
        private val appOpenDaysPref = IntPref(0, "appOpenDays", false)
        private val lastAppOpenTimePref = LongPref("lastAppOpenTime")
        private val validCalculationCountPref = IntPref(0, "validCalculationCount", false)
        private val openCountNoCalcErrorsPref = IntPref(0, "openCountWithNoCalculationErrors", false)
        /**
         * The only delegate in this object created with commitOnSet true. This counter is on disk
         * by the time its setter returns, while every other write here goes through apply.
         */
        private val openCountNoCrashesPref = IntPref(0, "openCountWithNoCrashes", true)

        /**
         * Each LivePref from here on is paired with a plain delegate built from its own key and
         * defaultValue, so the two cannot drift apart. Writing through the plain var updates
         * storage. The LivePref re-reads that value on becoming active.
         */
        val soundOnLivePref = BooleanLivePref("soundOn", true)
        private val soundOnPref = BooleanPref(soundOnLivePref.key, soundOnLivePref.defaultValue)
        val hapticOnLivePref = BooleanLivePref("hapticOn", true)
        private val hapticOnPref = BooleanPref(hapticOnLivePref.key, hapticOnLivePref.defaultValue)

        val decimalPlacesLivePref = IntLivePref("decimalPlaces", 10)
        /**
         * Argument order is default first, then key, because of IntPref's constructor. An absent
         * key reads as 10.
         */
        private val decimalPlacesPref = IntPref(decimalPlacesLivePref.defaultValue, decimalPlacesLivePref.key, false)

        private val keyShapeGroupIdPref = IntPref(-1, "keyShapeGroupId", false)
        private val keyboardHeightGroupIdPref = IntPref(-1, "keyboardHeightGroupId", false)
        private val ratingBarGroupIdNewPref = IntPref(-1, "ratingBarGroupIdNew", false)
        private val editorAnimationGroupIdPref = IntPref(-1, "editorAnimationGroupId", false)
        private val menuGroupIdPref = IntPref(-1, "menuGroupId", false)
        private val adLoadGroupIdPref = IntPref(-1, "adLoadGroupId", false)
        private val mainFontGroupIdPref = IntPref(-1, "mainFontGroupId", false)

        val scientificKeyboardLivePref = BooleanLivePref("scientificKeyboard", false)
        private val scientificKeyboardPref = BooleanPref(scientificKeyboardLivePref.key, scientificKeyboardLivePref.defaultValue)

        private val themeTipShowedPref = BooleanPref("themeTipShowed", false)
        private val questionnaireDialogShowedPref = BooleanPref("questionnaireDialogShowed", false)
        private val questionnaireDialogClosedPref = BooleanPref("questionnaireDialogClosed", false)
        val showQuestionnaireButtonLivePref = BooleanLivePref("showQuestionnaireButton", false)
        private val showQuestionnaireButtonPref = BooleanPref(showQuestionnaireButtonLivePref.key, showQuestionnaireButtonLivePref.defaultValue)

        private val adValueMicrosPref = LongPref("adValueMicros")
        private val cachedAdValueMicrosPref = LongPref("cachedAdValueMicros")
        private val logUserNumericLtvEnabledPref = BooleanPref("logUserNumericLtvEnabled", false)
        private val firstAdValueEarnedPref = BooleanPref("firstAdValueEarned", false)

        /**
         * These defaults are read from Quantities once, when the companion initializes, and stored
         * as plain Ints in each LivePref. The paired IntPref copies that same Int.
         */
        val massFirstUnitIndexLivePref = IntLivePref("massFirstUnitIndex", Quantities.mass.indexOfBaseUnit)
        private val massFirstUnitIndexPref = IntPref(massFirstUnitIndexLivePref.defaultValue, massFirstUnitIndexLivePref.key, false)
        val massSecondUnitIndexLivePref = IntLivePref("massSecondUnitIndex", Quantities.mass.indexOfTopUnit)
        private val massSecondUnitIndexPref = IntPref(massSecondUnitIndexLivePref.defaultValue, massSecondUnitIndexLivePref.key, false)

        val lengthFirstUnitIndexLivePref = IntLivePref("lengthFirstUnitIndex", Quantities.length.indexOfBaseUnit)
        private val lengthFirstUnitIndexPref = IntPref(lengthFirstUnitIndexLivePref.defaultValue, lengthFirstUnitIndexLivePref.key, false)
        val lengthSecondUnitIndexLivePref = IntLivePref("lengthSecondUnitIndex", Quantities.length.indexOfTopUnit)
        private val lengthSecondUnitIndexPref = IntPref(lengthSecondUnitIndexLivePref.defaultValue, lengthSecondUnitIndexLivePref.key, false)

        val areaFirstUnitIndexLivePref = IntLivePref("areaFirstUnitIndex", Quantities.area.indexOfBaseUnit)
        private val areaFirstUnitIndexPref = IntPref(areaFirstUnitIndexLivePref.defaultValue, areaFirstUnitIndexLivePref.key, false)
        val areaSecondUnitIndexLivePref = IntLivePref("areaSecondUnitIndex", Quantities.area.indexOfTopUnit)
        private val areaSecondUnitIndexPref = IntPref(areaSecondUnitIndexLivePref.defaultValue, areaSecondUnitIndexLivePref.key, false)

        val volumeFirstUnitIndexLivePref = IntLivePref("volumeFirstUnitIndex", Quantities.volume.indexOfBaseUnit)
        private val volumeFirstUnitIndexPref = IntPref(volumeFirstUnitIndexLivePref.defaultValue, volumeFirstUnitIndexLivePref.key, false)
        val volumeSecondUnitIndexLivePref = IntLivePref("volumeSecondUnitIndex", Quantities.volume.indexOfTopUnit)
        private val volumeSecondUnitIndexPref = IntPref(volumeSecondUnitIndexLivePref.defaultValue, volumeSecondUnitIndexLivePref.key, false)

        val timeFirstUnitIndexLivePref = IntLivePref("timeFirstUnitIndex", Quantities.time.indexOfBaseUnit)
        private val timeFirstUnitIndexPref = IntPref(timeFirstUnitIndexLivePref.defaultValue, timeFirstUnitIndexLivePref.key, false)
        val timeSecondUnitIndexLivePref = IntLivePref("timeSecondUnitIndex", Quantities.time.indexOfTopUnit)
        private val timeSecondUnitIndexPref = IntPref(timeSecondUnitIndexLivePref.defaultValue, timeSecondUnitIndexLivePref.key, false)

        val dataFirstUnitIndexLivePref = IntLivePref("dataFirstUnitIndex", Quantities.data.indexOfBaseUnit)
        private val dataFirstUnitIndexPref = IntPref(dataFirstUnitIndexLivePref.defaultValue, dataFirstUnitIndexLivePref.key, false)
        val dataSecondUnitIndexLivePref = IntLivePref("dataSecondUnitIndex", Quantities.data.indexOfTopUnit)
        private val dataSecondUnitIndexPref = IntPref(dataSecondUnitIndexLivePref.defaultValue, dataSecondUnitIndexLivePref.key, false)

        private val oneCentEarnedLoggedPref = BooleanPref("oneCentEarnedLogged", false)

        private val savedEditorStrPref = StringPref("savedEditorStr", null)
        /**
         * -1 comes back both when the key is absent and when -1 was stored. savedEditorStr reads
         * null only when its key is absent, since storing null removes the key.
         */
        private val savedEditorSelectionStartPref = IntPref(-1, "savedEditorSelectionStart", false)
        private val savedEditorSelectionEndPref = IntPref(-1, "savedEditorSelectionEnd", false)
        private val savedEditorScrollPositionPref = IntPref(-1, "savedEditorScrollPosition", false)

        val largeResultModeLivePref = BooleanLivePref("largeResultMode", false)
        private val largeResultModePref = BooleanPref(largeResultModeLivePref.key, largeResultModeLivePref.defaultValue)

        val radModeLivePref = BooleanLivePref("radMode", false)
        private val radModePref = BooleanPref(radModeLivePref.key, radModeLivePref.defaultValue)

        /**
         * Example: assigning null to firstCurrencyCode removes the key, so the next read returns
         * USD again.
         */
        val firstCurrencyCodeLivePref = StringLivePref("firstCurrencyCode", "USD")
        private val firstCurrencyCodePref = StringPref(firstCurrencyCodeLivePref.key, firstCurrencyCodeLivePref.defaultValue)
        val secondCurrencyCodeLivePref = StringLivePref("secondCurrencyCode", "EUR")
        private val secondCurrencyCodePref = StringPref(secondCurrencyCodeLivePref.key, secondCurrencyCodeLivePref.defaultValue)
        private val currencyRateUpdateTimePref = LongPref("currencyRateUpdateTime")
        /**
         * The default is null, so an absent key yields null rather than an empty set. To change
         * the set, copy it, edit the copy, then assign the copy back.
         */
        private val favoriteCurrencyCodesPref = StringSetPref("favoriteCurrencyCodes", null, false)

        val mainActivityMenuClickedLivePref = BooleanLivePref("mainActivityMenuClicked", false)
        private val mainActivityMenuClickedPref = BooleanPref(mainActivityMenuClickedLivePref.key, mainActivityMenuClickedLivePref.defaultValue)

        private val collageAssetTestedPref = BooleanPref("collageAssetTested", false)

        /**
         * No delegate caches anything; each get calls the store. A value written under the same
         * key from anywhere in the app is therefore seen on the next read, even one written with
         * apply.
         */
        var userId by userIdPref
        var deviceEventLogged by deviceEventLoggedPref
        var oneTimeInfoSaved by oneTimeInfoSavedPref
        var firstOpenTime by firstOpenTimePref
        var firstInstallVersion by firstInstallVersionPref
        var appOpenCount by appOpenCountPref
        var appOpenDays by appOpenDaysPref
        var lastAppOpenTime by lastAppOpenTimePref
        var validCalculationCount by validCalculationCountPref
        var openCountWithNoCalculationErrors by openCountNoCalcErrorsPref
        /**
         * This setter blocks until the write is stored, because its delegate uses commit.
         */
        var openCountWithNoCrashes by openCountNoCrashesPref
        var soundOn by soundOnPref
        var hapticOn by hapticOnPref
        var decimalPlaces by decimalPlacesPref
        var keyShapeGroupId by keyShapeGroupIdPref
        var keyboardHeightGroupId by keyboardHeightGroupIdPref
        /**
         * The stored key is ratingBarGroupIdNew, not the property name. Renaming the property
         * keeps the stored data. Changing the key string would make the stored value unreachable.
         */
        var ratingBarGroupId by ratingBarGroupIdNewPref
        var editorAnimationGroupId by editorAnimationGroupIdPref
        var menuGroupId by menuGroupIdPref
        var adLoadGroupId by adLoadGroupIdPref
        var mainFontGroupId by mainFontGroupIdPref
        var scientificKeyboard by scientificKeyboardPref
        var themeTipShowed by themeTipShowedPref
        var questionnaireDialogShowed by questionnaireDialogShowedPref
        var questionnaireDialogClosed by questionnaireDialogClosedPref
        var showQuestionnaireButton by showQuestionnaireButtonPref
        var adValueMicros by adValueMicrosPref
        var cachedAdValueMicros by cachedAdValueMicrosPref
        var logUserNumericLtvEnabled by logUserNumericLtvEnabledPref
        var firstAdValueEarned by firstAdValueEarnedPref
        var massFirstUnitIndex by massFirstUnitIndexPref
        var massSecondUnitIndex by massSecondUnitIndexPref
        var lengthFirstUnitIndex by lengthFirstUnitIndexPref
        var lengthSecondUnitIndex by lengthSecondUnitIndexPref
        var areaFirstUnitIndex by areaFirstUnitIndexPref
        var areaSecondUnitIndex by areaSecondUnitIndexPref
        var volumeFirstUnitIndex by volumeFirstUnitIndexPref
        var volumeSecondUnitIndex by volumeSecondUnitIndexPref
        var timeFirstUnitIndex by timeFirstUnitIndexPref
        var timeSecondUnitIndex by timeSecondUnitIndexPref
        var dataFirstUnitIndex by dataFirstUnitIndexPref
        var dataSecondUnitIndex by dataSecondUnitIndexPref
        var oneCentEarnedLogged by oneCentEarnedLoggedPref
        /**
         * Reads null until set, and returns to null after null is assigned.
         */
        var savedEditorStr by savedEditorStrPref
        var savedEditorSelectionStart by savedEditorSelectionStartPref
        var savedEditorSelectionEnd by savedEditorSelectionEndPref
        var savedEditorScrollPosition by savedEditorScrollPositionPref
        var largeResultMode by largeResultModePref
        var radMode by radModePref
        var firstCurrencyCode by firstCurrencyCodePref
        var secondCurrencyCode by secondCurrencyCodePref
        var currencyRateUpdateTime by currencyRateUpdateTimePref
        /**
         * Setting this var replaces the whole stored set.
         */
        var favoriteCurrencyCodes by favoriteCurrencyCodesPref
        var mainActivityMenuClicked by mainActivityMenuClickedPref
        /**
         * Last entry of delegatedProperties. Indices are positional, so a new property must be
         * appended at the end of that array, or every later index shifts.
         */
        var collageAssetTested by collageAssetTestedPref

        /**
         * The delegated properties above in declaration order, as the Java callers index them
         * (AppSettingsDelegates.Companion).
         */
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            ::userId, ::deviceEventLogged, ::oneTimeInfoSaved, ::firstOpenTime,
            ::firstInstallVersion, ::appOpenCount, ::appOpenDays, ::lastAppOpenTime,
            ::validCalculationCount, ::openCountWithNoCalculationErrors, ::openCountWithNoCrashes,
            ::soundOn, ::hapticOn, ::decimalPlaces, ::keyShapeGroupId, ::keyboardHeightGroupId,
            ::ratingBarGroupId, ::editorAnimationGroupId, ::menuGroupId, ::adLoadGroupId,
            ::mainFontGroupId, ::scientificKeyboard, ::themeTipShowed, ::questionnaireDialogShowed,
            ::questionnaireDialogClosed, ::showQuestionnaireButton, ::adValueMicros,
            ::cachedAdValueMicros, ::logUserNumericLtvEnabled, ::firstAdValueEarned,
            ::massFirstUnitIndex, ::massSecondUnitIndex, ::lengthFirstUnitIndex,
            ::lengthSecondUnitIndex, ::areaFirstUnitIndex, ::areaSecondUnitIndex,
            ::volumeFirstUnitIndex, ::volumeSecondUnitIndex, ::timeFirstUnitIndex,
            ::timeSecondUnitIndex, ::dataFirstUnitIndex, ::dataSecondUnitIndex,
            ::oneCentEarnedLogged, ::savedEditorStr, ::savedEditorSelectionStart,
            ::savedEditorSelectionEnd, ::savedEditorScrollPosition, ::largeResultMode, ::radMode,
            ::firstCurrencyCode, ::secondCurrencyCode, ::currencyRateUpdateTime,
            ::favoriteCurrencyCodes, ::mainActivityMenuClicked, ::collageAssetTested
        )

        // Installs that started on a version before 10008 default to the dark theme.
        fun isDarkTheme(): Boolean {
            // A value stored under darkTheme takes precedence. Without one, firstInstallVersion
            // decides. It reads as 0 when never set, so 0 < 10008 gives true.
            return instance.getBoolean("darkTheme", firstInstallVersion < 10008)
        }
    }
}
