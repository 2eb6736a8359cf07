// Stand-in for the maker's app framework (stark.common): a resource item of the resource server.
package stark.common.bean;

import java.util.Objects;

/**
 * Read from the server's json by Gson and stored as json in the collections; two beans with the
 * same values are equal, so a stored copy finds its item.
 */
public class StkResBean {

    private String name;
    private String thumbUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StkResBean)) {
            return false;
        }
        StkResBean that = (StkResBean) o;
        return Objects.equals(name, that.name) && Objects.equals(thumbUrl, that.thumbUrl)
                && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, thumbUrl, url);
    }
}
