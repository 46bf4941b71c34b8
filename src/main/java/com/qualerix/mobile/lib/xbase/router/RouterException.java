/*
 * Unchecked exception with a message, thrown by Router.Builder.putUriParameter when mUri is null.
 */
package com.qualerix.mobile.lib.xbase.router;

public class RouterException extends RuntimeException {

    public RouterException(String detailMessage) {
        super(detailMessage);
    }

}
