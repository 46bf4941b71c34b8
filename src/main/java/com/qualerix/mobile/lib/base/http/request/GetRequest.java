package com.qualerix.mobile.lib.base.http.request;

import okhttp3.Request;

/**
 * GET request with no body; the url carries the query params merged in build().
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest() {
        this.mRequestMethod = "GET";
    }

    @Override
    protected Request buildRequest() {
        return mBuilder.get().build();
    }
}
