/*
 * Evaluation error built from a message alone, so it can be caught as an EvaluationException.
 */
package com.mivelor.calculator.common.calculation.exception

class DomainException(message: String) : EvaluationException(message)
