/*
 * DefaultTokenSpan subtype with nothing added; display is stored as its serialized name.
 */
package com.mivelor.calculator.common.spannable

class ParenthesisSpan(token: String?, display: String?) : DefaultTokenSpan(token, display)
