package com.qualerix.mobile.lib.xbase.storage.oss;

import com.alibaba.sdk.android.oss.model.OSSRequest;

/**
 * An OSS request on one object: bucket and object key, built into the SDK request by build().
 */
public abstract class OssBaseRequest<T extends OssBaseRequest> {

    protected String bucketName;
    protected String fileKey;
    protected OSSRequest ossRequest;

    public T bucketName(String bucketName) {
        this.bucketName = bucketName;
        return (T) this;
    }

    public T fileKey(String fileKey) {
        this.fileKey = fileKey;
        return (T) this;
    }

    public abstract T build();
}
