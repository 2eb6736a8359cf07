// Stand-in for the maker's app framework (stark.common): the general confirm dialog.
package stark.common.basic.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a left (cancel) and a right (confirm) button. Either button closes the dialog;
 * the right one first runs its listener.
 */
public class GeneralEvtDialog extends AlertDialog {

    private GeneralEvtDialog(Builder builder) {
        super(builder.context);
        setMessage(builder.content);
        setButton(BUTTON_NEGATIVE, builder.leftBtnText, (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, builder.rightBtnText, (dialog, which) -> {
            if (builder.rightBtnListener != null) {
                builder.rightBtnListener.onClick(getButton(which));
            }
        });
        if (builder.rightBtnTextColor != 0) {
            setOnShowListener(dialog -> getButton(BUTTON_POSITIVE).setTextColor(builder.rightBtnTextColor));
        }
    }

    public static class Builder {
        private final Context context;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private int rightBtnTextColor;
        private View.OnClickListener rightBtnListener;

        public Builder(Context context) {
            this.context = context;
            this.leftBtnText = context.getString(android.R.string.cancel);
            this.rightBtnText = context.getString(android.R.string.ok);
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
