// Stand-in for the maker's app framework (stark.common): the ad/stat slots of the screens.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Screens hand their ad containers here: event 1 is the top slot, event 5 the bottom one. The app
 * sets {@link #slotHandler} to fill them; with none set the containers stay empty.
 */
public class EventStatProxy {

    public interface SlotHandler {
        void onSlot(Activity activity, ViewGroup container, int event);
    }

    private static final EventStatProxy sInstance = new EventStatProxy();

    public SlotHandler slotHandler;

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
        stat(activity, container, 1);
    }

    public void statEvent5(Activity activity, ViewGroup container) {
        stat(activity, container, 5);
    }

    private void stat(Activity activity, ViewGroup container, int event) {
        if (slotHandler != null && activity != null && container != null) {
            slotHandler.onSlot(activity, container, event);
        }
    }
}
