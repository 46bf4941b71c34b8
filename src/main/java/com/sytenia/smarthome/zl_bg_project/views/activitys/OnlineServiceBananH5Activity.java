package com.sytenia.smarthome.zl_bg_project.views.activitys;

/**
 * The online service page: a BananH5Activity of its own class, so the floating service button and
 * the floating window leave it out, and BananH5Activity registers its online-service bridge on it.
 */
public class OnlineServiceBananH5Activity extends BananH5Activity {
}
