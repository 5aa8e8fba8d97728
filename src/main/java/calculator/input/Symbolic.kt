/*
 * Contract for objects that expose a symbol string through getSymbol.
 */
package calculator.input

interface Symbolic {

    fun getSymbol(): String

}
