/*
 * DefaultTokenSpan subtype with no additions; display is passed through as the serialized name.
 */
package com.mivelor.calculator.common.spannable

class FunctionSpan(token: String?, display: String?) : DefaultTokenSpan(token, display)
