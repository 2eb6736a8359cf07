// Stand-in for the maker's app framework (stark.common): runtime permission requests.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Map;

/**
 * {@code permission(...).reqPermissionDesc(text).callback(cb).request()}: when the permissions are
 * held, onGranted runs at once; otherwise the description is shown and, on OK, the system asks the
 * user from the top activity. onGranted runs when every permission is granted.
 */
public class StkPermissionHelper {

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;
    private ActivityResultLauncher<String[]> mLauncher;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        boolean granted = true;
        for (String permission : mPermissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onGranted();
        } else if (activity instanceof ComponentActivity) {
            if (mDesc == null) {
                ask((ComponentActivity) activity);
                return;
            }
            new AlertDialog.Builder(activity).setMessage(mDesc)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask((ComponentActivity) activity))
                    .show();
        }
    }

    private void ask(ComponentActivity activity) {
        mLauncher = activity.getActivityResultRegistry().register("stk_permission_" + hashCode(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    mLauncher.unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        onGranted();
                    }
                });
        mLauncher.launch(mPermissions);
    }

    private void onGranted() {
        if (mCallback != null) {
            mCallback.onGranted();
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
