// Stand-in for the maker's framework (stark.common): base of the HTTP APIs. Not the real library.
package stark.common.basic.retrofit;

public class BaseApi {

    public interface IObserverCallback<T> {
        void onResult(boolean success, String msg, T data);
    }
}
