/*
 * Generic completion listener that gets back its request along with either the result or a
 * LogClientException.
 */
package com.qualerix.mobile.lib.xbase.alilog.core.callback;

import com.qualerix.mobile.lib.logservice.client.LogClientException;

public interface CompletedCallback<Request, Result> {

    void onSuccess(Request request, Result result);

    void onFailure(Request request, LogClientException exception);
}
