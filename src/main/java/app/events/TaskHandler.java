/*
 * A callback holder with three roles. The observer recomputes currency state when a currency
 * changes, passing whether the activity from the converter provider is not resumed. apply clears
 * dropped-log counters and stamps the metrics upload time in the given database. then, depending
 * on kind, either finishes a Crashlytics report send by deleting its file or completes a remote
 * config activation by clearing the fetched cache and replacing ABT experiments, and in both cases
 * returns a Boolean that reflects task success.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.google.firebase.abt.AbtException;
import com.mivelor.calculator.common.bean.Currency;

import reporting.CurrencyRepository;
import reporting.ReportWithSessionId;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import abt.FirebaseABTesting;
import app.activity.BaseActivity;
import app.listeners.CurrencyChooserViewModel;
import checks.NullChecks;
import config.FirebaseRemoteConfig;
import configstore.ConfigCacheClient;
import configstore.ConfigContainer;
import configstore.ConfigStorageClient;
import kotlin.jvm.functions.Function0;
import logging.FeedbackManager;
import tasks.Continuation;
import tasks.Task;
import tasks.Tasks;

public final class TaskHandler implements SQLiteEventStore.Function, Continuation, Observer {

    public final int kind;
    public final Object target;

    public TaskHandler(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object arg) {
        final Currency it = (Currency) arg;
        final CurrencyChooserViewModel this$0 = (CurrencyChooserViewModel) target;
        NullChecks.checkParameter("this$0", this$0);
        // The second currency is read from the view model at event time, so the pair passed on
        // uses its current value.
        final Currency c = this$0.getSecondCurrency().getValue();
        final Function0 converterProvider = this$0.getConverterProvider();
        ComponentActivity activity;
        boolean resumed;
        // A null provider, a null activity or any state other than RESUMED counts as not resumed,
        // which makes the last argument true.
        if (converterProvider != null && (activity = (BaseActivity) converterProvider.invoke()) != null
                && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            resumed = true;
        } else {
            resumed = false;
        }
        this$0.onCurrenciesChanged(it, c, !resumed);
    }

    @Override
    public final Object apply(final Object arg) {
        final SQLiteEventStore store = (SQLiteEventStore) target;
        final SQLiteDatabase db = (SQLiteDatabase) arg;
        Objects.requireNonNull(store);
        // Rows are deleted before the timestamp is written, so the stored upload time marks when
        // the counters were reset.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        // The time comes from the store's wallClock and is concatenated into the SQL text as a
        // number.
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime())
            .execute();
        return null;
    }

    @Override
    public final Object then(final Task arg) {
        boolean success = true;
        switch (kind) {
            case 1: {
                final CurrencyRepository repository = (CurrencyRepository) target;
                Objects.requireNonNull(repository);
                // A successful enqueue deletes the report file. A failed delete is only logged as
                // a warning, and the method still returns true.
                if (arg.isSuccessful()) {
                    ReportWithSessionId fullReport = (ReportWithSessionId) arg.getResult();
                    final FeedbackManager logger = FeedbackManager.shared;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + fullReport.getSessionId());
                    final File file = fullReport.getReportFile();
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                } else {
                    // A failed enqueue is logged with the task's exception and reported as false,
                    // and the report file is kept.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        arg.getException());
                    success = false;
                }
                return Boolean.valueOf(success);
            }
            default: {
                FirebaseRemoteConfig handler = (FirebaseRemoteConfig) target;
                Objects.requireNonNull(handler);
                // On success the fetched cache is reset: the in-memory task becomes a completed
                // null result and the backing file is deleted, each step under its own lock.
                if (arg.isSuccessful()) {
                    ConfigCacheClient cache = handler.fetchedConfigsCache;
                    synchronized (cache) {
                        cache.cachedContainerTask = Tasks.forResult(null);
                    }
                    ConfigStorageClient storage = cache.storageClient;
                    synchronized (storage) {
                        storage.context.deleteFile(storage.fileName);
                    }
                    // The ABT update is best effort. A null result, a missing firebaseAbt, or JSON
                    // and ABT errors are logged or skipped, and the method still returns true.
                    if (arg.getResult() != null) {
                        JSONArray experimentsMap = ((ConfigContainer) arg.getResult()).abtExperiments;
                        FirebaseABTesting ab = handler.firebaseAbt;
                        if (ab != null) {
                            try {
                                ab.replaceAllExperiments(FirebaseRemoteConfig.toExperimentInfoMaps(experimentsMap));
                            } catch (JSONException jsonException) {
                                final String s = "Could not parse ABT experiments from the JSON response.";
                                Log.e("FirebaseRemoteConfig", s, (Throwable)jsonException);
                            } catch (AbtException ex) {
                                final String s2 = "Could not update ABT experiments.";
                                Log.w("FirebaseRemoteConfig", s2, (Throwable)ex);
                            }
                        }
                    } else {
                        final String s3 = "Activated configs written to disk are null.";
                        Log.e("FirebaseRemoteConfig", s3);
                    }
                } else {
                    // Only a failed task yields false, and its exception is not logged here.
                    success = false;
                }
                return Boolean.valueOf(success);
            }
        }
    }
}
