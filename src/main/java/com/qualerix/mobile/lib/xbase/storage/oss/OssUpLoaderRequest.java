/*
 * Builder for an OSS upload. filePath names the local file, build wraps the bucket name, file key
 * and path in a PutObjectRequest, and execute passes that request to OssEngine.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Oss上传请求实体
 */
public class OssUpLoaderRequest extends OssBaseRequest<OssUpLoaderRequest> {
    private String filePath;

    public void execute(IOSSCompletedCallback<PutObjectRequest, PutObjectResult> listener) {
        OssEngine.getInstance().upLoadFile((PutObjectRequest) ossRequest, listener);
    }


    public OssUpLoaderRequest filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    public OssUpLoaderRequest build() {
        // filePath must be set before build, and build must run before execute.
        ossRequest = new PutObjectRequest(bucketName, fileKey, filePath);
        return this;
    }

}
