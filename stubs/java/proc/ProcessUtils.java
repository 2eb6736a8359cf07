// Stand-in for the ByteDance crash SDK (npth): process helpers. Not the real library.
package proc;

import java.io.FileInputStream;
import java.io.IOException;

public class ProcessUtils {

    /** The name of this process, read from /proc/self/cmdline (up to its first NUL), or null. */
    public static String getProcessName() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) {
                end++;
            }
            return new String(buf, 0, end);
        } catch (IOException e) {
            return null;
        }
    }
}
