package dialog;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Kind 3: opens this app's page in the system settings, where a denied permission can be allowed.
 */
public final class DialogBtnAction implements View.OnClickListener {
    public final int kind;

    public DialogBtnAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
