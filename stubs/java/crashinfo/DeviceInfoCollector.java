// Stand-in for the ByteDance crash SDK (npth): device information of a report header. Not the real library.
package crashinfo;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.component.utils.pl;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private final Context context;

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }

    public JSONObject collect() {
        JSONObject info = new JSONObject();
        try {
            info.put("os", "Android");
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("os_api", Build.VERSION.SDK_INT);
            info.put("device_model", Build.MODEL);
            info.put("package", context.getPackageName());
        } catch (JSONException e) {
            pl.xj(e);
        }
        return info;
    }
}
