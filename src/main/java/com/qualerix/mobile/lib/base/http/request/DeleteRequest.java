package com.qualerix.mobile.lib.base.http.request;

import okhttp3.Request;

/**
 * DELETE request that sends the body built by its PostRequest parent, using the builder prepared
 * in build().
 */
public class DeleteRequest extends PostRequest<DeleteRequest> {

    public DeleteRequest() {
        this.mRequestMethod = "DELETE";
    }

    @Override
    protected Request buildRequest() {
        return mBuilder.delete(buildRequestBody()).build();
    }
}
