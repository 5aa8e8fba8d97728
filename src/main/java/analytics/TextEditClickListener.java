package analytics;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import functions.ResultCallback;
import internal.Checks;

public final class TextEditClickListener implements View.OnClickListener {

    public final EditorActions editorActions;

    public final ResultCallback callback;

    public TextEditClickListener(EditorActions editorActions, ResultCallback callback) {
        this.editorActions = editorActions;
        this.callback = callback;
    }

    /**
     * Passes the editable text and the current selection bounds to callback. Bounds are -1 when
     * there is no selection. Nothing happens when there is no editable text.
     */
    @Override
    public final void onClick(View view) {
        EditorActions editorActions = this.editorActions;
        Checks.checkParameter("this$0", editorActions);
        ResultCallback callback = this.callback;
        Checks.checkParameter("$callback", callback);
        TextView edit = (EditText) editorActions.edit.getValue();
        Editable editableText = edit.getEditableText();
        if (editableText != null) {
            callback.invoke(editableText, edit.getSelectionStart(), edit.getSelectionEnd());
        }
    }
}
