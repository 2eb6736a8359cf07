// Stand-in for the maker's framework (stark.common): base of the Baidu AI API helpers. Not the real library.
package stark.common.apis.baidu;

public class BaseBdAiApiHelper {
}
