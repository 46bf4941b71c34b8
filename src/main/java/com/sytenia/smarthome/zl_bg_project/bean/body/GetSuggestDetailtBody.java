/*
 * Detail request that carries only a caller-given orderId.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class GetSuggestDetailtBody extends BaseBody {
    public Long orderId;

    public GetSuggestDetailtBody(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * A null orderId prints as 'null', not as an empty value.
     */
    @Override
    public String toString() {
        return "GetSuggestDetailtBody{" +
                "orderId='" + orderId + '\'' +
                '}';
    }
}
