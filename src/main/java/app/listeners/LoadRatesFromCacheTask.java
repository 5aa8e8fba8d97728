/*
 * Loads cached latest rates for one base currency and reports the outcome through callbacks posted
 * to an activity. run builds the path cacheDir/latestRatesUrl/<code>.json and asks
 * RateRepository.isCacheValid whether the file may be used. It then reads the file as UTF-8 and
 * parses it with the shared Gson into a LatestRatesResponse. onSuccess receives the parsed
 * response; an invalid cache or any Exception leads to onFailure instead, wrapped in a
 * CallbackRunnable.
 */
package app.listeners;

import android.util.Log;

import com.mivelor.calculator.CalculatorApplication;
import com.mivelor.calculator.common.bean.LatestRatesResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import api.exchange.ApiClients;
import app.activity.BaseActivity;
import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class LoadRatesFromCacheTask implements Runnable {
    public final String baseCurrencyCode;
    public final BaseActivity activity;
    public final Function1<LatestRatesResponse, Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public LoadRatesFromCacheTask(BaseActivity baseActivity, String str, Function0<Unit> onFailure, Function1<LatestRatesResponse, Unit> onSuccess) {
        this.baseCurrencyCode = str;
        this.activity = baseActivity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        String TAG2;
        String $baseCurrencyCode;
        Throwable e;
        TAG2 = RateRepository.TAG;
        $baseCurrencyCode = baseCurrencyCode;
        Intrinsics.checkNotNullParameter($baseCurrencyCode, "$baseCurrencyCode");
        BaseActivity $activity = activity;
        Function1<LatestRatesResponse, Unit> $onSuccess = onSuccess;
        Intrinsics.checkNotNullParameter($onSuccess, "$onSuccess");
        Function0<Unit> $onFailure = onFailure;
        Intrinsics.checkNotNullParameter($onFailure, "$onFailure");
        try {
            String directory = RateRepository.latestRatesUrl;
            File cacheFile = new File(CalculatorApplication.Companion.getApplicationContext().getCacheDir(), directory);
            // For base currency code EUR the file is EUR.json inside that directory, the same path
            // that SaveRatesTask writes.
            File cacheFile2 = new File(cacheFile, $baseCurrencyCode + ".json");
            if (!RateRepository.isCacheValid(cacheFile2)) {
                Log.d(TAG2, "getLatestRatesFromCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: cache is invalid");
                // Callbacks go through postIfAlive rather than being invoked here; with a null
                // activity neither callback runs, so the caller gets no result.
                if ($activity != null) $activity.postIfAlive(new CallbackRunnable($onFailure, 2));
            } else {
                FileInputStream stream = new FileInputStream(cacheFile2);
                Reader reader = new InputStreamReader(stream, Charsets.UTF_8);
                String text;
                try {
                    text = TextStreamsKt.readText(reader);
                } catch (Throwable th) {
                    // Close the reader, keeping the original failure.
                    kotlin.io.CloseableKt.closeFinally(reader, th);
                    throw th;
                }
                // Closes the reader on the success path; together with the catch above, this
                // closes the reader whether or not reading fails.
                kotlin.io.CloseableKt.closeFinally(reader, null);
                LatestRatesResponse response = ApiClients.INSTANCE.getGson().fromJson(text, LatestRatesResponse.class);
                Log.d(TAG2, "getLatestRatesFromCache: baseCurrencyCode=" + $baseCurrencyCode + " onSuccess");
                if ($activity != null) $activity.postIfAlive(() -> $onSuccess.invoke(response));
            }
        } catch (Exception error) {
            e = error;
            e.printStackTrace();
            Log.d(TAG2, "getLatestRatesFromCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: exception=" + e);
            if ($activity != null) $activity.postIfAlive(new CallbackRunnable($onFailure, 2));
        }
    }
}
