/*
 * Unchecked error wrapping an IllegalArgumentException; it does not extend EvaluationException.
 */
package com.mivelor.calculator.common.calculation.exception

class ParsingException(exception: IllegalArgumentException) : RuntimeException(exception)
