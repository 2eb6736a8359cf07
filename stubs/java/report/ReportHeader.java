// Stand-in for the ByteDance crash SDK (npth): the header of a crash report. Not the real library.
package report;

import android.content.Context;

import com.bytedance.sdk.component.utils.pl;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHeader {
    public final JSONObject json = new JSONObject();

    /** A header naming the app of context by its package. */
    public static ReportHeader create(Context context) {
        ReportHeader header = new ReportHeader();
        header.put("package", context.getPackageName());
        return header;
    }

    public void addParams(Map params) {
        for (Object entry : params.entrySet()) {
            put(String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
        }
    }

    public void addInfo(JSONObject info) {
        Iterator<String> keys = info.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, info.opt(key));
        }
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            pl.xj(e);
        }
    }
}
