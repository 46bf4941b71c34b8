/*
 * Base class for beans that turn themselves into JSON with Gson, which reflects over the fields of
 * the runtime subclass rather than this class.
 */
package com.qualerix.mobile.lib.entity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qualerix.mobile.lib.base.util.Logger;

public class BaseBean {
    public BaseBean() {
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Returns the same JSON as toJson(); the log line runs on every call, including implicit
     * string concatenation.
     */
    @Override
    public String toString() {
        String strs = (new Gson()).toJson(this);
        // The JSON may hold tokens or secrets, so only the identity is logged
        Logger.d(this.getClass().getSimpleName() + "@" +
                Integer.toHexString(this.hashCode()));
        return strs;
    }

    public String toJson(double version) {
        // setVersion makes Gson skip fields whose @Since or @Until annotations fall outside the
        // given version.
        return (new GsonBuilder().setVersion(version)).create().toJson(this);
    }
}
