/*
 * Rewrites HTML so every img tag scales down to fit its container width with an automatic height,
 * and returns an empty string for null or empty input.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlFormat {
    public static String getNewContent(String html){
        if (TextUtils.isEmpty(html)){
            return "";
        }
        Document doc= Jsoup.parse(html);
        for (Element element:doc.getElementsByTag("img")){
            element.attr("style","max-width:100% !important;height:auto").attr("height","auto");
        }
        return  doc.toString();

    }
}
