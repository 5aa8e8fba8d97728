/*
 * Integer codes for operator associativity (left, right) and placement (prefix, infix, postfix).
 */
package app.ops

object Associativity {
    const val L = 1
    const val R = 2
}

object Affix {
    const val PREFIX = 1
    const val INFIX = 2
    const val POSTFIX = 3
}
