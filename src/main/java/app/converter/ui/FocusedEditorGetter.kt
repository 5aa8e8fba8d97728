/*
 * Returns the EditText at the index currently selected in the activity's view model, via the
 * activity's editorAt.
 */
package app.converter.ui

import android.widget.EditText
import com.mivelor.calculator.unit.UnitConverterActivity

class FocusedEditorGetter(private val activity: UnitConverterActivity): () -> EditText {

    override fun invoke(): EditText {
        // A null selection falls back to editor 0.
        val index = activity.viewModel.selectedIndex.value ?: 0
        return activity.editorAt(index)
    }
}
