/*
 * Shows a dialog that cannot be cancelled, edits a file name and reports the result through a
 * TextInputCallback. Button clicks reach confirmClick and cancelClick through
 * RenameDialogClickListener and the static perform* methods. setFileName may run before the view
 * exists, so the name is kept in a field and applied in initView, or written to the input directly
 * once the binding is ready.
 */
package com.valtaza.piano.lib.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.DialogPianoRecRenameBinding;

import stark.common.basic.base.BaseSmartDialog;

import app.piano.listeners.RenameDialogClickListener;
import app.piano.listeners.TextInputCallback;

public class PianoRenameDialog extends BaseSmartDialog<DialogPianoRecRenameBinding> {
    private TextInputCallback listener;

    private String fileName;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_piano_rec_rename;
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public void initView(View contentView) {
        mDataBinding.closeButton.setOnClickListener(new RenameDialogClickListener(this, 0));
        mDataBinding.confirmButton.setOnClickListener(new RenameDialogClickListener(this, 1));
        mDataBinding.inputText.setText(fileName);
    }

    public PianoRenameDialog(@NonNull Context context) {
        super(context);
    }

    // Entry points used by the click listener class
    public static void performConfirmClick(PianoRenameDialog dialog, View view) {
        dialog.confirmClick(view);
    }

    public static void performCancelClick(PianoRenameDialog dialog, View view) {
        dialog.cancelClick(view);
    }

    private void cancelClick(View view) {
        // Cancel dismisses the dialog first and then calls onCancel; no name is reported.
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void confirmClick(View view) {
        // The trimmed text must not be empty. Blank or whitespace-only input shows a toast and
        // keeps the dialog open. On success the dialog is not dismissed here, so closing it is
        // left to the listener.
        String fileName = mDataBinding.inputText.getText().toString().trim();
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShort(R.string.piano_tip_empty_value);
            return;
        }
        if (listener != null) {
            listener.onConfirm(fileName);
        }
    }

    public void setListener(TextInputCallback listener) {
        this.listener = listener;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (mDataBinding != null) {
            mDataBinding.inputText.setText(fileName);
        }
    }
}
