/*
 * Describes one component of a media page by type, style, template and a sequence number. Its
 * natural ordering follows that sequence number, so a list of items can be put in display order
 * with Collections.sort or List.sort.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import com.qualerix.mobile.lib.entity.BaseBean;

public class MediaComponentItem extends BaseBean implements Comparable<MediaComponentItem> {

    private String type;
    private String style;
    private int seq;
    private String template;

    public int getSeq() {
        return seq;
    }

    public String getStyle() {
        return style;
    }

    public String getTemplate() {
        return template;
    }

    public String getType() {
        return type;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MediaComponentItem{" +
                "type='" + type + '\'' +
                ", style='" + style + '\'' +
                ", seq=" + seq +
                ", template='" + template + '\'' +
                '}';
    }

    /**
     * Sorts ascending by seq. For example, seq 2 against seq 5 gives 2 - 5 = -3, so the item with
     * seq 2 comes first; equal seq values give 0.
     */
    @Override
    public int compareTo(MediaComponentItem o) {
        return this.seq - o.getSeq();
    }

    /**
     * These are the known values for the type field, as ComponentStyle below is for style. Both
     * fields are plain Strings, so nothing here checks that they hold one of these values.
     */
    public interface ComponentType {
        String BANNER = "banner";
        String COPYRIGHT = "copyright";
        String SEARCH = "search";
        String LIST = "list";
        String CATEGORY = "category";
        String BAR = "bar";
        String ROW = "row";
    }

    public interface ComponentStyle {
        String APPLE = "apple";
        String DEFAULT = "default";
        String SCROLL_APPLE = "scroll_apple";
        String SCROLL_BANANA = "scroll_banana";
    }
}
