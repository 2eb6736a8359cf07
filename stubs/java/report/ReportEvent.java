// Stand-in for the ByteDance crash SDK (npth): one crash report, a JSON object. Not the real library.
package report;

import com.bytedance.sdk.component.utils.pl;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEvent {
    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            pl.xj(e);
        }
    }
}
