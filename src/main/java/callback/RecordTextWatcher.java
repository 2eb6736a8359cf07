package callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import flc.ast.dialog.RecordDialog;

/**
 * The name becomes a file name, so a path separator is taken out as soon as it is typed.
 */
public final class RecordTextWatcher implements TextWatcher {
    public final RecordDialog dialog;

    public RecordTextWatcher(RecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int index = TextUtils.indexOf(s, '/');
        if (index >= 0) {
            s.delete(index, index + 1);
        }
    }
}
