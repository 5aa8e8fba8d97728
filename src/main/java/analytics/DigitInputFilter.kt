package analytics

import android.text.Editable

/**
 * Intercepts digit input before it is applied to the editor text.
 */
fun interface DigitInputFilter {
    /**
     * @param editable the current editor content
     * @param start the insertion position in [editable]
     * @param end the replacement end position in [editable]
     * @param digit the digit being inserted
     * @return `true` if the input was handled (applied or blocked), `false` otherwise
     */
    fun filter(editable: Editable, start: Int, end: Int, digit: String): Boolean
}
