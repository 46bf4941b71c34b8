package library.multiple_pictures_selector.bean;

import java.io.Serializable;

/**
 * One picture of the picker: its file path and what the media store tells of it.
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    public ImageItem() {
    }

    public ImageItem(String name, String path, long size, int width, int height, String mimeType, long addTime) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
        this.addTime = addTime;
    }

    /**
     * Two items are the same picture when their paths are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path != null ? path.equals(item.path) : item.path == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
