package analytics;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

import kotlin.reflect.KProperty;

/**
 * AppSettings as ads/AdValueTracker sees it: the companion under the compiler's name with the
 * delegated properties, and the delegates of the ad-value settings under the names the tracker
 * gives them. Each delegate reads and writes AppSettings' own property; like the Kotlin delegates,
 * it does not use the KProperty it is given.
 */
public interface AppSettingsDelegates {
    final class Companion {
        public static final KProperty<?>[] delegatedProperties = AppSettings.SettingsProperties.getDelegatedProperties();

        public static int getFirstInstallVersion() {
            return AppSettings.SettingsProperties.getFirstInstallVersion();
        }
    }

    final class LongPreference {
        private final LongSupplier getter;
        private final LongConsumer setter;

        LongPreference(LongSupplier getter, LongConsumer setter) {
            this.getter = getter;
            this.setter = setter;
        }

        public long get(KProperty<?> property) {
            return getter.getAsLong();
        }

        public void set(KProperty<?> property, long value) {
            setter.accept(value);
        }
    }

    final class BooleanPreference {
        private final BooleanSupplier getter;
        private final Consumer<Boolean> setter;

        BooleanPreference(BooleanSupplier getter, Consumer<Boolean> setter) {
            this.getter = getter;
            this.setter = setter;
        }

        public boolean get(KProperty<?> property) {
            return getter.getAsBoolean();
        }

        public void set(KProperty<?> property, boolean value) {
            setter.accept(value);
        }
    }

    LongPreference firstOpenTime = new LongPreference(
            () -> AppSettings.SettingsProperties.getFirstOpenTime(), v -> AppSettings.SettingsProperties.setFirstOpenTime(v));
    LongPreference adValueMicros = new LongPreference(
            () -> AppSettings.SettingsProperties.getAdValueMicros(), v -> AppSettings.SettingsProperties.setAdValueMicros(v));
    LongPreference cachedAdValueMicros = new LongPreference(
            () -> AppSettings.SettingsProperties.getCachedAdValueMicros(), v -> AppSettings.SettingsProperties.setCachedAdValueMicros(v));
    /** logUserNumericLtvEnabled: the cached total is logged as numeric LTV only when it is set. */
    BooleanPreference cachedAdValueEnabled = new BooleanPreference(
            () -> AppSettings.SettingsProperties.getLogUserNumericLtvEnabled(), v -> AppSettings.SettingsProperties.setLogUserNumericLtvEnabled(v));
    /** firstAdValueEarned: cent 0 is logged once, on the first value earned. */
    BooleanPreference firstLtvLogged = new BooleanPreference(
            () -> AppSettings.SettingsProperties.getFirstAdValueEarned(), v -> AppSettings.SettingsProperties.setFirstAdValueEarned(v));
    /** oneCentEarnedLogged: the "able_conz_01" one-cent event is logged once. */
    BooleanPreference userLtvCentsLogged = new BooleanPreference(
            () -> AppSettings.SettingsProperties.getOneCentEarnedLogged(), v -> AppSettings.SettingsProperties.setOneCentEarnedLogged(v));
}
