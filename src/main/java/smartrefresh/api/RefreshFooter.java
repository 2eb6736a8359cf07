/*
 * Extends RefreshHeader with setNoMoreData, which takes a flag and returns a boolean.
 */
package smartrefresh.api;

public interface RefreshFooter extends RefreshHeader {
    boolean setNoMoreData(boolean noMoreData);
}
