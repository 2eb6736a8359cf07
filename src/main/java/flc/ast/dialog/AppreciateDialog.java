/*
 * Dialog with two icons that closes on an outside touch. A click on either icon dismisses it and,
 * if a listener was set, calls a static PianoTrainActivity method with the activity held by that
 * listener: invokePlayAgain for the first icon and invokeHandleClickTrainMode for the second.
 */
package flc.ast.dialog;

import callback.AppreciateListener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.activity.PianoTrainActivity;
import app.ui.activity.PianoTrainCallback;
import flc.ast.R;
import flc.ast.databinding.DialogAppreciateBinding;

import stark.common.basic.base.BaseSmartDialog;

public class AppreciateDialog extends BaseSmartDialog<DialogAppreciateBinding> implements View.OnClickListener {

    private AppreciateListener listener;

    public AppreciateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appreciate;
    }

    @Override
    public void initView(View view) {
        mDataBinding.firstIcon.setOnClickListener(this);
        mDataBinding.secondIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstIcon:
                dismiss();
                if (listener != null) {
                    // The listener must be a PianoTrainCallback or this cast throws
                    // ClassCastException; its activity field supplies the target.
                    PianoTrainActivity.invokePlayAgain(((PianoTrainCallback) listener).activity);
                }
                break;
            case R.id.secondIcon:
                // Dismissing before the callback means the dialog is already closing when the
                // activity method runs.
                dismiss();
                if (listener != null) {
                    PianoTrainActivity.invokeHandleClickTrainMode(((PianoTrainCallback) listener).activity);
                }
                break;
            default:
                break;
        }
    }

    public void setListener(AppreciateListener listener) {
        this.listener = listener;
    }
}
