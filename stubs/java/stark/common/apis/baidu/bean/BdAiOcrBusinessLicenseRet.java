// Stand-in for the maker's framework (stark.common): a Baidu AI result body. Not the real library.
package stark.common.apis.baidu.bean;

public class BdAiOcrBusinessLicenseRet {
}
