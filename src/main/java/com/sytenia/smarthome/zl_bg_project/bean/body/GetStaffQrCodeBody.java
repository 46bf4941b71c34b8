/*
 * Request body holding a type and a functionCode, both supplied by the caller.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class GetStaffQrCodeBody extends BaseBody {

    public String type;
    public String functionCode;

    /**
     * Leaves both fields null until they are assigned.
     */
    public GetStaffQrCodeBody() {}

    public GetStaffQrCodeBody(String type, String functionCode) {
        this.type = type;
        this.functionCode = functionCode;

    }
}
