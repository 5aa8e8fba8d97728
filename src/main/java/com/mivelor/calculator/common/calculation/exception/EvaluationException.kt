/*
 * Unchecked base type for evaluation errors, built from either a message or a wrapped exception.
 */
package com.mivelor.calculator.common.calculation.exception

open class EvaluationException : RuntimeException {

    constructor(message: String) : super(message)

    constructor(exception: Exception) : super(exception)
}
