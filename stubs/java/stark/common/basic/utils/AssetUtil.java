/*
 * Stand-in for the maker's framework (stark.common): asset uri helpers. Not the real library.
 */
package stark.common.basic.utils;

public class AssetUtil {

    public static final String ASSET_URI_PREFIX = "file:///android_asset/";

    public static String getAssetUriByPath(String assetPath) {
        return ASSET_URI_PREFIX + assetPath;
    }

    public static String getAssetFilePathFromAssetUri(String uri) {
        return uri != null && uri.startsWith(ASSET_URI_PREFIX) ? uri.substring(ASSET_URI_PREFIX.length()) : uri;
    }
}
