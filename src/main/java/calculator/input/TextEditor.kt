package calculator.input

/**
 * Writes typed number text over a range of the editor.
 */
interface TextEditor {

    fun replace(start: Int, end: Int, text: String)

}
