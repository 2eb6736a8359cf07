// Stand-in for the ByteDance crash SDK (npth): report upload helpers. Not the real library.
package upload;

import com.bytedance.sdk.component.utils.pl;

import crash.CrashType;
import report.ReportEvent;
import report.ReportHeader;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {

    /** Adds the filters the report server sorts by: the crash type and the app's package. */
    public static void appendExtras(ReportEvent event, ReportHeader header, CrashType crashType) {
        JSONObject filters = new JSONObject();
        try {
            filters.put("crash_type", crashType.name());
            filters.put("package", header.json.opt("package"));
        } catch (JSONException e) {
            pl.xj(e);
        }
        event.put("filters", filters);
    }
}
