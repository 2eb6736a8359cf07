// Stand-in for the maker's app framework (stark.common): content uri helpers.
package stark.common.basic.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.Utils;

public class UriUtil {

    /**
     * @return the display name the content provider gives, else the uri's last path segment
     */
    public static String getFileNameByUri(Uri uri) {
        try (Cursor cursor = Utils.getApp().getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null) {
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }
}
