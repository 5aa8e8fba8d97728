package app.listeners;

import android.util.Log;

import com.mivelor.calculator.CalculatorApplication;
import com.mivelor.calculator.common.bean.LatestRatesResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import api.exchange.RetrofitUtils;
import app.activity.BaseActivity;
import callbacks.Action;
import callbacks.ValueCallback;
import encoding.TextCharsets;
import relay.ValueRelay;
import runtime.NullChecks;
import text.EditableUtils;

public final class LoadRatesFromCacheTask implements Runnable {
    public final String baseCurrencyCode;
    public final BaseActivity activity;
    public final ValueCallback onSuccess;
    public final Action onFailure;

    /**
     * onFailure comes before onSuccess in the argument list.
     */
    public LoadRatesFromCacheTask(BaseActivity baseActivity, String str, Action onFailure, ValueCallback onSuccess) {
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
        // These checks run before the try block, so anything they throw escapes run() instead of
        // reaching onFailure.
        NullChecks.checkParameter("$baseCurrencyCode", $baseCurrencyCode);
        BaseActivity $activity = activity;
        NullChecks.checkParameter("$activity", $activity);
        ValueCallback $onSuccess = onSuccess;
        NullChecks.checkParameter("$onSuccess", $onSuccess);
        Action $onFailure = onFailure;
        NullChecks.checkParameter("$onFailure", $onFailure);
        try {
            String directory = RateRepository.latestRatesUrl;
            File cacheFile = new File(CalculatorApplication.AppAccessors.getApplicationContext2().getCacheDir(), directory);
            // This is the same path SaveRatesTask writes: cacheDir/latestRatesUrl/code.json.
            File cacheFile2 = new File(cacheFile, $baseCurrencyCode + ".json");
            // An invalid cache fails without opening the file.
            if (!RateRepository.isCacheValid(cacheFile2)) {
                Log.d(TAG2, "getLatestRatesFromCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: cache is invalid");
                $activity.postIfAlive(new androidx.emoji2.text.m_2(2, $onFailure));
            } else {
                FileInputStream stream = new FileInputStream(cacheFile2);
                Reader reader = new InputStreamReader(stream, TextCharsets.DEFAULT);
                String text;
                try {
                    text = EditableUtils.readText(reader);
                } catch (Throwable th) {
                    // Close the reader, keeping the original failure.
                    com.google.android.gms.internal.ads.s_2.n(reader, th);
                    throw th;
                }
                // On success the same helper closes the reader with no pending failure, so the
                // file is closed on both paths.
                com.google.android.gms.internal.ads.s_2.n(reader, null);
                // A read or parse failure lands in the outer catch and posts onFailure instead of
                // onSuccess.
                LatestRatesResponse response = (LatestRatesResponse) RetrofitUtils.gson.fromJson(LatestRatesResponse.class, text);
                Log.d(TAG2, "getLatestRatesFromCache: baseCurrencyCode=" + $baseCurrencyCode + " onSuccess");
                $activity.postIfAlive(new ValueRelay($onSuccess, 2, response));
            }
        } catch (Exception error) {
            e = error;
            e.printStackTrace();
            Log.d(TAG2, "getLatestRatesFromCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: exception=" + e);
            $activity.postIfAlive(new androidx.emoji2.text.n_2(2, $onFailure));
        }
    }
}
