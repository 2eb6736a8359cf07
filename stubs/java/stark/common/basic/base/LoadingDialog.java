// Stand-in for the maker's app framework (stark.common): the loading dialog behind showDialog/dismissDialog.
package stark.common.basic.base;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A non-cancelable dialog with a spinner and a message, shared by the base activity and fragment.
 */
final class LoadingDialog {

    private AlertDialog mDialog;
    private TextView mMessageView;

    void show(Context context, String message) {
        if (mDialog == null) {
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(android.view.Gravity.CENTER_VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(new ProgressBar(context));
            mMessageView = new TextView(context);
            mMessageView.setPadding(pad, 0, 0, 0);
            layout.addView(mMessageView);
            mDialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        }
        mMessageView.setText(message);
        mDialog.show();
    }

    void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
