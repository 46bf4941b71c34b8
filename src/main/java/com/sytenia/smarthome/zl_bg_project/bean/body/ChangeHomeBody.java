/*
 * Wraps a single home id passed to the constructor; toString prints it quoted.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ChangeHomeBody extends BaseBody {

    public String homeId;

    public ChangeHomeBody(String id) {
        homeId = id;
    }

    @Override
    public String toString() {
        return "ChangeHomeBody{" +
                "homeId='" + homeId + '\'' +
                '}';
    }
}
