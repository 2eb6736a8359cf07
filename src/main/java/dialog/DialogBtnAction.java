package dialog;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Opens this app's page in the system settings, where a denied permission can be allowed.
 */
public final class DialogBtnAction implements View.OnClickListener {


    @Override
    public final void onClick(View v) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
