/*
 * Holds a rates reply with its base, date and a string-to-string rate map; the success flag drives
 * isSuccessful.
 */
package com.mivelor.calculator.common.bean

import api.exchange.SuccessfulBody
import java.util.Date

data class LatestRatesResponse(
    val success: Boolean,
    val base: String,
    val date: Date,
    val rates: Map<String, String>
) : SuccessfulBody {
    override fun isSuccessful() = success
}
