// Stand-in for the maker's app framework (stark.common): media file facts.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class MediaUtil {

    /**
     * @return the length in milliseconds of a local file or http(s) url, or 0 when unknown
     */
    public static long getDuration(String pathOrUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
                retriever.setDataSource(pathOrUrl, new HashMap<>());
            } else {
                retriever.setDataSource(pathOrUrl);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
    }
}
