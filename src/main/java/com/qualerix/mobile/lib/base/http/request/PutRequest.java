package com.qualerix.mobile.lib.base.http.request;

import okhttp3.Request;

/**
 * PUT request that sends the body built by its PostRequest parent, using the builder prepared in
 * build().
 */
public class PutRequest extends PostRequest<PutRequest> {

    public PutRequest() {
        this.mRequestMethod = "PUT";
    }

    @Override
    protected Request buildRequest() {
        return mBuilder.put(buildRequestBody()).build();
    }
}
