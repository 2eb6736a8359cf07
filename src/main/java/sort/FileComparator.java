package sort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders recordings newest first, by last modified time.
 */
public final class FileComparator implements Comparator<File> {


    @Override
    public final int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
