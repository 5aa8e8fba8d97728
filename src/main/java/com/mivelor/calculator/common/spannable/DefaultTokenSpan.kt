package com.mivelor.calculator.common.spannable

import calculator.input.SpanBase

/**
 * Keeps the evaluated token apart from the name it is saved under; either may be null.
 */
open class DefaultTokenSpan(
    val token: String?,
    private val serializationName: String?
) : SpanBase {

    override fun evaluableText() = token

    override fun serializedName() = serializationName
}
