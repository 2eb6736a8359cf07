// Stand-in for the maker's framework (stark.common): request result callback. Not the real library.
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
