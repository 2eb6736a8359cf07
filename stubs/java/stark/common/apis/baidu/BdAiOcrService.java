// Stand-in for the maker's framework (stark.common): Retrofit service of the Baidu AI ocr endpoints. Not the real library.
package stark.common.apis.baidu;

public interface BdAiOcrService {
}
