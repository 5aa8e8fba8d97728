package expr

/**
 * A function written as name followed by "(", taking the values up to its ")".
 */
abstract class VariadicBase(val name: String)
