// Stand-in for the maker's app framework (stark.common): the app's ad configuration. Not the real library.
package stark.common.core.appconfig;

public class AppConfigManager {

    /** The app id and the banner unit id that the app registers with its ad provider. */
    public static class ADConfig {
        private final String idApp;
        private final String idBanner;

        public ADConfig(String idApp, String idBanner) {
            this.idApp = idApp;
            this.idBanner = idBanner;
        }

        public String idApp() {
            return idApp;
        }

        public String idBanner() {
            return idBanner;
        }
    }
}
