/*
 * Pulls the "request" and "params" values out of one JSON string when constructed, using a fresh
 * DateJsonParse per key. The getters then return those cached strings without parsing again.
 */
package com.belderix.sytenia.aep.living.page.device;

import com.belderix.sytenia.aep.living.utils.DateJsonParse;

/**
 * 解析data中的request与params数据
 */
public class solve_data {

     String request;
     String params;

    public solve_data(String data){
         request = new DateJsonParse().getStringDate(data, "request");
         params = new DateJsonParse().getStringDate(data, "params");

    }
    public String getRequest() {
        return request;

    }

    public String getParams() {
        return params;
    }

}
