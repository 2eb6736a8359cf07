// Stand-in for the maker's app framework: the splash's end callback. Not the real library.
package launch;

public interface SplashCallback {
    void onSplashEnd();
}
