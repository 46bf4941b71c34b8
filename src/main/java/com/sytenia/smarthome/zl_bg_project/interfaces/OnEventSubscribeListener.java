/*
 * One-method callback interface that receives an EventSubscribeData value and leaves its handling
 * to the implementer.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

import com.belderix.sytenia.aep.utils.EventSubscribeData;

public interface OnEventSubscribeListener {
    /**
     * 向云端发送数据监听
     * @param eventSubscribeData
     */
    void sendSubscribeData(EventSubscribeData eventSubscribeData);
}
