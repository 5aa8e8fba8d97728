package util

import app.ops.Affix
import app.ops.Associativity

object Preconditions {

    /**
     * Throws IllegalArgumentException when [value] is not one of the constants of [name]
     * ("associativity" or "affix").
     */
    fun validate(name: String, value: Int) {
        val valid = if (name == "affix") Affix.PREFIX..Affix.POSTFIX else Associativity.L..Associativity.R
        require(value in valid) { "Invalid $name: $value" }
    }
}
