/*
 * Wraps a single response string; the field is package-private, so classes in this package can
 * also read it directly.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.BaseBean;

public class MediaWareResponse extends BaseBean {
    String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
