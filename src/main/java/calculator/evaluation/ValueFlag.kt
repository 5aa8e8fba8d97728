package calculator.evaluation

/**
 * Marks a value (a percentage) that a following add or subtract multiplies by its left operand.
 */
class ValueFlag(val isImplicit: Boolean = true)
