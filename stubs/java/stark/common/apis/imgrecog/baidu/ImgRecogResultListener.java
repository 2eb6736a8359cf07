// Stand-in for the maker's framework (stark.common): result listener of an API call. Not the real library.
package stark.common.apis.imgrecog.baidu;

public interface ImgRecogResultListener<T> {
    void onResult(boolean success, String msg, T data);
}
