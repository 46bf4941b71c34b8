/*
 * Serializable pair of title and content strings, both set by the one constructor.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.io.Serializable;

/**
 * 描述：h5获取toast显示内容和参数类型
 */

public class JS_H5Data implements Serializable {

    public String title;
    public String content;

    public JS_H5Data(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
