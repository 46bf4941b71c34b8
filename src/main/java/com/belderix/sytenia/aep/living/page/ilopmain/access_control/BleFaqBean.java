package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import java.util.List;

/**
 * The server's answer listing the MACs of the BLE doors the user may open (code 200 = success).
 */
public class BleFaqBean {
    public int code;
    public String message;
    public List<String> data;
}
