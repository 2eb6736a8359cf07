/*
 * Dialog for entering a name. initView fills the input with the name from setCurrentFileName and
 * attaches a RecordTextWatcher, confirm hands a non-empty name to the listener, and close
 * dismisses the dialog. setCurrentFileName must come before initView for the name to appear in the
 * input.
 */
package flc.ast.dialog;

import callback.RecordListener;
import callback.RecordTextWatcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogRecordBinding;

import stark.common.basic.base.BaseSmartDialog;

public class RecordDialog extends BaseSmartDialog<DialogRecordBinding> implements View.OnClickListener {

    private RecordListener listener;
    private String currentName;

    public RecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    public void initView(View view) {
        // A null currentName goes straight to setText, which TextView shows as empty.
        mDataBinding.inputText.setText(currentName);
        mDataBinding.confirmButton.setOnClickListener(this);
        mDataBinding.closeButton.setOnClickListener(this);
        mDataBinding.inputText.addTextChangedListener(new RecordTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:
                String name = mDataBinding.inputText.getText().toString();
                // An empty field shows a toast and returns, so the listener is not called and the
                // dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.input_name_tip);
                    return;
                }
                // This branch does not dismiss, so the dialog stays open after the listener gets
                // the name.
                if (listener != null) {
                    listener.onFileRenamed(name);
                }
                break;
            case R.id.closeButton:
                dismiss();
                break;
            default:
                break;

        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public void setCurrentFileName(String currentName) {
        this.currentName = currentName;
    }
}
