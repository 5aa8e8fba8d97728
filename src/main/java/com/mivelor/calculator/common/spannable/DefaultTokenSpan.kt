package com.mivelor.calculator.common.spannable

import calculator.input.SpanBase

/**
 * Keeps the evaluated token apart from the shown text; either may be null.
 */
open class DefaultTokenSpan(
    private val token: String?,
    private val display: String?
) : SpanBase {

    override fun evaluableText() = token

    override fun displayText() = display
}
