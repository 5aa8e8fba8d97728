/*
 * A web view screen whose page address is a fixed constant.
 */
package com.mivelor.calculator.settings

import app.activity.WebViewActivity

class PrivacyPolicyActivity : WebViewActivity() {

    override fun getUrl(): String {
        return "https://apps.example/privacy/policy"
    }
}
