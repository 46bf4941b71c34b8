/*
 * Single callback used to signal that an OK action happened.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public interface ClickOk {
    void OK();
}
