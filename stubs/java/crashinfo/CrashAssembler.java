// Stand-in for the ByteDance crash SDK (npth): the report assembler of one crash type. Not the real library.
package crashinfo;

import android.content.Context;

import battery.BatteryState;
import crash.CrashType;
import report.ReportEvent;

public class CrashAssembler {
    public final CrashType crashType;
    public final Context context;
    public final DeviceInfoCollector collector;
    public final BatteryState battery;
    public final int kind;

    public CrashAssembler(CrashType crashType, Context context, DeviceInfoCollector collector, BatteryState battery, int kind) {
        this.crashType = crashType;
        this.context = context;
        this.collector = collector;
        this.battery = battery;
        this.kind = kind;
    }

    /** Puts the fields every report carries: its type, the time and the battery charge. */
    public void fillBase(ReportEvent event) {
        event.put("crash_type", crashType.name());
        event.put("crash_time", System.currentTimeMillis());
        event.put("battery", battery.percent);
    }
}
