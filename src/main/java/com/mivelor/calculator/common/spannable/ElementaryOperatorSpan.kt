/*
 * DefaultTokenSpan subtype that adds no behaviour; its display argument becomes the serialized
 * name.
 */
package com.mivelor.calculator.common.spannable

class ElementaryOperatorSpan(token: String?, display: String?) : DefaultTokenSpan(token, display)
