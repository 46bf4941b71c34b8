package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;

/**
 * Result of a server request: success flag and the parsed reply (null when no reply came).
 */
public interface ICloudServerRequestCallBack {
    void onResult(boolean result, BaseRet ret);
}
