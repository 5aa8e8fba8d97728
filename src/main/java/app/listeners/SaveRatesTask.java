package app.listeners;

import android.util.Log;

import com.mivelor.calculator.CalculatorApplication;
import com.mivelor.calculator.common.bean.LatestRatesResponse;

import java.io.File;

import api.exchange.RetrofitUtils;
import app.activity.BaseActivity;
import callbacks.Action;
import deferred.CallbackInvoker;
import dispatch.CallbackTask;
import fileio.FileTextUtils;
import runtime.NullChecks;

public final class SaveRatesTask implements Runnable {
    public final String baseCurrencyCode;
    public final LatestRatesResponse response;
    public final BaseActivity activity;
    public final Action onSuccess;
    public final Action onFailure;

    public SaveRatesTask(BaseActivity baseActivity, LatestRatesResponse latestRatesResponse, String str, OnRatesSaved $onSuccess, OnRatesSaveFailed $onFailure) {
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
        // These checks run before the try block, so anything they throw escapes run() instead of
        // reaching onFailure.
        NullChecks.checkParameter("$baseCurrencyCode", $baseCurrencyCode);
        LatestRatesResponse $response = response;
        NullChecks.checkParameter("$response", $response);
        BaseActivity $activity = activity;
        NullChecks.checkParameter("$activity", $activity);
        Action $onSuccess = onSuccess;
        NullChecks.checkParameter("$onSuccess", $onSuccess);
        Action $onFailure = onFailure;
        NullChecks.checkParameter("$onFailure", $onFailure);
        try {
            String directory = RateRepository.latestRatesUrl;
            // The cache file is cacheDir/latestRatesUrl/code.json, for example EUR.json for "EUR";
            // LoadRatesFromCacheTask reads the same path.
            File cacheFile = new File(CalculatorApplication.AppAccessors.getApplicationContext2().getCacheDir(), directory);
            // The mkdirs result is not checked; a missing directory shows up later as an exception
            // from createNewFile.
            cacheFile.mkdirs();
            File cacheFile2 = new File(cacheFile, $baseCurrencyCode + ".json");
            // Any older copy is deleted first so createNewFile can create a fresh file; if it
            // still returns false, onFailure is posted and nothing is written.
            if (cacheFile2.exists()) {
                cacheFile2.delete();
            }
            if (cacheFile2.createNewFile()) {
                String json = RetrofitUtils.gson.toJson($response);
                NullChecks.checkExpression("RetrofitUtils.gson.toJson(response)", json);
                FileTextUtils.writeText(cacheFile2, json);
                Log.d(TAG2, "saveLatestRatesResponseToCache: baseCurrencyCode=" + $baseCurrencyCode + " onSuccess");
                $activity.postIfAlive(new CallbackRunnable($onSuccess, 0));
                return;
            }
            Log.d(TAG2, "saveLatestRatesResponseToCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: " + cacheFile + " already exists");
            $activity.postIfAlive(new CallbackTask(2, $onFailure));
        } catch (Exception error) {
            e = error;
            e.printStackTrace();
            Log.d(TAG2, "saveLatestRatesResponseToCache: baseCurrencyCode=" + $baseCurrencyCode + " onFailure: exception=" + e);
            $activity.postIfAlive(new CallbackInvoker(1, $onFailure));
        }
    }
}
