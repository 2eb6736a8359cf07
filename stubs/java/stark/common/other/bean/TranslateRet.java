// Stand-in for the maker's framework (stark.common): a Baidu translate result body. Not the real library.
package stark.common.other.bean;

public class TranslateRet {
    private String error_code;

    public String getErrCode() {
        return error_code;
    }
}
