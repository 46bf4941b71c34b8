/*
 * Builder for an OSS delete. build turns the inherited bucket name and file key into a
 * DeleteObjectRequest, and execute hands it to the OssEngine singleton.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;

/**
 * Oss删除请求实体
 */
public class OssDelRequest extends OssBaseRequest<com.qualerix.mobile.lib.xbase.storage.oss.OssDelRequest> {

    public void execute(IOSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> listener) {
        // build must run before execute, so that ossRequest holds a DeleteObjectRequest for this
        // cast.
        OssEngine.getInstance().delFile((DeleteObjectRequest) ossRequest, listener);
    }

    @Override
    public com.qualerix.mobile.lib.xbase.storage.oss.OssDelRequest build() {
        ossRequest = new DeleteObjectRequest(bucketName, fileKey);
        return this;
    }

}
