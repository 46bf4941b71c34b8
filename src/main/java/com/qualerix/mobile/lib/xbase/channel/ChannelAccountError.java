/*
 * Holds an integer code and a message as a mutable bean. The nested builder collects both values
 * and passes them to the package-private constructor in build().
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

class ChannelAccountError extends BaseBean {

    private int code;
    private String message;

    ChannelAccountError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ChannelAccountErrorBuilder builder() {
        return new ChannelAccountErrorBuilder();
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each setter returns the same builder so calls can be chained. A field never set stays 0 for
     * code and null for message when build() runs.
     */
    public static class ChannelAccountErrorBuilder {
        private int code;
        private String message;

        ChannelAccountErrorBuilder() {
        }

        public ChannelAccountError build() {
            return new ChannelAccountError(code, message);
        }

        @Override
        public String toString() {
            // Prints only the builder's pending values, not those of any error it has already
            // built.
            return "ChannelAccountError.ChannelAccountErrorBuilder(code=" + this.code + ", message=" + this.message + ")";
        }

        public ChannelAccountErrorBuilder code(int code) {
            this.code = code;
            return this;
        }

        public ChannelAccountErrorBuilder message(String message) {
            this.message = message;
            return this;
        }
    }
}
