// Stand-in for the ByteDance crash SDK (npth): its entry point with the host's parameters and config. Not the real library.
package crash;

import java.util.Map;

public class CrashSdk {

    /** Set by the host app: gives the common parameters (versions, channel, ...) of every report. */
    public static ParamsProvider paramsProvider;
    private static final Config config = new Config();

    public static Config getConfig() {
        return config;
    }

    public interface ParamsProvider {
        Map getCommonParams();
    }

    public static class Config {
        public String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }
}
