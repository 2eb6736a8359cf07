// Stand-in for the ByteDance crash SDK (npth): battery state kept for crash reports. Not the real library.
package battery;

public class BatteryState {

    /** Charge in percent, or -1 until the first battery broadcast arrives. */
    public int percent = -1;
}
