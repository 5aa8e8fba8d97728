/*
 * Writes a LatestRatesResponse as JSON to the per-currency cache file that LoadRatesFromCacheTask
 * reads, then reports the outcome through callbacks posted to an activity. run creates the
 * directory cacheDir/latestRatesUrl if needed, replaces any existing <code>.json and writes the
 * Gson output as UTF-8.
 */
package app.listeners;

import android.util.Log;

import com.mivelor.calculator.CalculatorApplication;
import com.mivelor.calculator.common.bean.LatestRatesResponse;

import java.io.File;

import api.exchange.ApiClients;
import app.activity.BaseActivity;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SaveRatesTask implements Runnable {
    public final String baseCurrencyCode;
    public final LatestRatesResponse response;
    public final BaseActivity activity;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public SaveRatesTask(BaseActivity baseActivity, LatestRatesResponse latestRatesResponse, String str, Function0<Unit> $onSuccess, Function0<Unit> $onFailure) {
        this.baseCurrencyCode = str;
        this.response = latestRatesResponse;
        this.activity = baseActivity;
        this.onSuccess = $onSuccess;
        this.onFailure = $onFailure;
    }

    @Override
    public final void run() {
        String TAG2;
        String $baseCurrencyCode;
        Throwable e;
        TAG2 = RateRepository.TAG;
        $baseCurrencyCode = baseCurrencyCode;
        Intrinsics.checkNotNullParameter($baseCurrencyCode, "$baseCurrencyCode");
        LatestRatesResponse $response = response;
        Intrinsics.checkNotNullParameter($response, "$response");
        BaseActivity $activity = activity;
        Function0<Unit> $onSuccess = onSuccess;
        Intrinsics.checkNotNullParameter($onSuccess, "$onSuccess");
        Function0<Unit> $onFailure = onFailure;
        Intrinsics.checkNotNullParameter($onFailure, "$onFailure");
        try {
            String directory = RateRepository.latestRatesUrl;
            File cacheFile = new File(CalculatorApplication.Companion.getApplicationContext().getCacheDir(), directory);
            // The result of mkdirs is not checked; if the directory cannot be made, createNewFile
            // throws and the catch reports failure.
            cacheFile.mkdirs();
            File cacheFile2 = new File(cacheFile, $baseCurrencyCode + ".json");
            // Deleting first lets createNewFile succeed when an older cache file is present; if
            // the delete fails, createNewFile returns false and the failure branch runs.
            if (cacheFile2.exists()) {
                cacheFile2.delete();
            }
            if (cacheFile2.createNewFile()) {
                String json = ApiClients.INSTANCE.getGson().toJson($response);
                Intrinsics.checkNotNullExpressionValue(json, "RetrofitUtils.gson.toJson(response)");
                FilesKt.writeText(cacheFile2, json, Charsets.UTF_8);
                Log.d(TAG2, "saveLatestRatesResponseToCache: baseCurrencyCode=" + $baseCurrencyCode + " onSuccess");
                // onSuccess is wrapped with action 0, and onFailure with 2 here or 1 on exception.
                // CallbackRunnable runs the task the same way for each value, so these values only
                // change its null-check label.
                if ($activity != null) $activity.postIfAlive(new CallbackRunnable($onSuccess, 0));
                return;
            }
            // Reached when createNewFile returns false; in that case the file is left unwritten.
            Log.d(TAG2, "saveLatestRatesResponseToCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: " + cacheFile + " already exists");
            if ($activity != null) $activity.postIfAlive(new CallbackRunnable($onFailure, 2));
        } catch (Exception error) {
            e = error;
            e.printStackTrace();
            Log.d(TAG2, "saveLatestRatesResponseToCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: exception=" + e);
            if ($activity != null) $activity.postIfAlive(new CallbackRunnable($onFailure, 1));
        }
    }
}
