// Stand-in for the maker's app framework (stark.common): an audio file row.
package stark.common.basic.media.bean;

public class AudioBean {

    private String name;
    private String path;
    /**
     * Length in milliseconds.
     */
    private long duration;
    /**
     * Last change, in seconds since the epoch.
     */
    private long dateModified;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
