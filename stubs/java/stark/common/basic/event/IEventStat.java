// Stand-in for the maker's app framework (stark.common): ad and stat events. Not the real library.
package stark.common.basic.event;

public interface IEventStat {
    /** Told when an ad flow that a screen waits for is over (shown, closed or failed). */
    interface IStatEventCallback {
        void onStatDone();
    }
}
