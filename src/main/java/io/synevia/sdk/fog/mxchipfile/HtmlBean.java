/*
 * Response shape with a code, a message and a list of plugin entries, each giving name, index,
 * package, path, version and default flag.
 */
package io.synevia.sdk.fog.mxchipfile;

import java.util.List;

public class HtmlBean {
    public int code;
    public List<DataBean> data;
    public String message;

    public static class DataBean {
        public boolean defaultHtml;
        public String name;
        public String pluginIndex;
        public String pluginPackage;
        public String pluginPath;
        public String pluginVersion;
    }
}
