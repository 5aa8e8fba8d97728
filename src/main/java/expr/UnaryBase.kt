package expr

/**
 * A named constant, valued from the evaluation context alone.
 */
abstract class UnaryBase(val name: String)
