/*
 * Shows a questionnaire in a web view and picks one of five forms from the user's key shape and
 * keyboard height experiment groups. Each time the screen is created, it also turns off the
 * AppSettings.showQuestionnaireButton setting.
 */
package com.mivelor.calculator.main

import android.os.Bundle
import android.util.Log
import app.activity.WebViewActivity
import analytics.AppSettings
import analytics.Experiments

class QuestionnaireActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every creation, including recreation after a configuration change, and only
        // after the base activity setup has run.
        AppSettings.showQuestionnaireButton = false
    }

    override fun getUrl(): String {
        var url: String

        // Exclusion from either experiment is enough to get the default form, so only users in
        // both experiments reach one of the four variant forms.
        if (Experiments.keyShapeExperiment.isExcluded() || Experiments.keyboardHeightExperiment.isExcluded()) {
            Log.d(TAG, "getUrl: QUESTIONNAIRE_URL_DEFAULT")
            url = "https://docs.google.com/forms/d/e/FORM_ID_DEFAULT/viewform?usp=sf_link"
        } else {
            // Key shape group 1 gets the round forms and any other group id gets the square ones.
            // Keyboard height group 1 (isRound: the _low weights) gets low, the control group high.
            if (Experiments.keyShapeExperiment.groupId == 1) {
                // For example, key shape groupId 1 with isRound true gives the round-low form,
                // while groupId 0 or 2 with isRound false gives the square-high form.
                if (Experiments.keyboardHeightExperiment.isRound) {
                    Log.d(TAG, "getUrl: QUESTIONNAIRE_URL_ROUND_LOW")
                    url = "https://docs.google.com/forms/d/e/FORM_ID_ROUND_LOW/viewform?usp=sf_link"
                } else {
                    Log.d(TAG, "getUrl: QUESTIONNAIRE_URL_ROUND_HIGH")
                    url = "https://docs.google.com/forms/d/e/FORM_ID_ROUND_HIGH/viewform?usp=sf_link"
                }
            } else {
                if (Experiments.keyboardHeightExperiment.isRound) {
                    Log.d(TAG, "getUrl: QUESTIONNAIRE_URL_SQUARE_LOW")
                    url = "https://docs.google.com/forms/d/e/FORM_ID_SQUARE_LOW/viewform?usp=sf_link"
                } else {
                    Log.d(TAG, "getUrl: QUESTIONNAIRE_URL_SQUARE_HIGH")
                    url = "https://docs.google.com/forms/d/e/FORM_ID_SQUARE_HIGH/viewform?usp=sf_link"
                }
            }
        }

        return url
    }

    companion object {
        private val TAG = QuestionnaireActivity::class.simpleName
    }
}
