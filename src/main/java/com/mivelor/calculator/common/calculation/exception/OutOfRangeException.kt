/*
 * Evaluation error built either from a message or by wrapping an ApfloatRuntimeException as its
 * cause.
 */
package com.mivelor.calculator.common.calculation.exception

import org.apfloat.ApfloatRuntimeException

class OutOfRangeException : EvaluationException {

    constructor(message: String) : super(message)

    constructor(exception: ApfloatRuntimeException) : super(exception)
}
