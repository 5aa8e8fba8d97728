/*
 * Writes the result text to a Crashlytics custom key after every change, so crash reports carry
 * the last shown value; the other two callbacks do nothing.
 */
package com.mivelor.calculator.main

import android.text.Editable
import android.text.TextWatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ResultTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let { editable ->
            FirebaseCrashlytics.getInstance().setCustomKey("resultText", editable.toString())
        }
    }

}
