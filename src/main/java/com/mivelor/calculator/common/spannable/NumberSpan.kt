/*
 * Span whose single mutable name serves as both its evaluable text and its serialized name.
 */
package com.mivelor.calculator.common.spannable

import calculator.input.SpanBase

class NumberSpan(
    var evaluableName: String
) : SpanBase {

    override fun evaluableText() = evaluableName

    override fun serializedName() = evaluableName
}
