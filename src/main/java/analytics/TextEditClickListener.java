/*
 * Click listener that hands the editable text of a text view and its selection bounds to a
 * callback, so a button can change the text in place.
 */
package analytics;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TextEditClickListener implements View.OnClickListener {

    public final EditTextButtonBinder editorActions;

    public final Function3<Editable, Integer, Integer, Unit> callback;

    public TextEditClickListener(EditTextButtonBinder editorActions, Function3<Editable, Integer, Integer, Unit> callback) {
        this.editorActions = editorActions;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        EditTextButtonBinder editorActions = this.editorActions;
        Intrinsics.checkNotNullParameter(editorActions, "this$0");
        Function3<Editable, Integer, Integer, Unit> callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The view is fetched on every click through the binder's provider instead of being
        // stored, so each click works on whichever view the provider returns at that moment.
        TextView edit = editorActions.getEditTextProvider().invoke();
        Editable editableText = edit.getEditableText();
        // With no editable text the click does nothing; otherwise start and end are passed as the
        // view reports them, equal when only a cursor is placed.
        if (editableText != null) {
            callback.invoke(editableText, edit.getSelectionStart(), edit.getSelectionEnd());
        }
    }
}
