/*
 * Single callback signalling that a replace action took place.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public interface OnReplaceListener {
    void onReplace();
}
