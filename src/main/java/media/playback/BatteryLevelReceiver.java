/*
 * Turns each battery broadcast into a whole percentage in the shared BatteryState using integer
 * division: level 45 on scale 50 gives 90.
 */
package media.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import battery.BatteryState;

/**
 * Keeps a BatteryState's charge in step with the battery broadcasts.
 */
public final class BatteryLevelReceiver extends BroadcastReceiver {
    public final BatteryState state;

    public BatteryLevelReceiver(BatteryState state) {
        this.state = state;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing scale counts as 100; a missing level gives -1 before scaling.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        this.state.percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / scale;
    }
}
