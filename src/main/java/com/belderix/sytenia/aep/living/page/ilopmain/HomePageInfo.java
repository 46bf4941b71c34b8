/*
 * Plain holder for a home page entry: a default-HTML flag, an md5 string, a name, and plugin
 * package, path and version strings.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

public class HomePageInfo  {
    /**
     * defaultHtml
     */
    public boolean defaultHtml;

    /**
     * md5
     */
    public String md5;

    /**
     * name
     */
    public String name;

    /**
     * pluginPackage
     */
    public String pluginPackage;

    /**
     * pluginPath
     */
    public String pluginPath;

    /**
     * pluginVersion
     */
    public String pluginVersion;


}
