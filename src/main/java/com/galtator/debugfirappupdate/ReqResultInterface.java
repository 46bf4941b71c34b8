package com.galtator.debugfirappupdate;

/**
 * 功能描述：网络请求回调
 */

public interface ReqResultInterface<T> {

    /**
     * 请求结果正常后回调函数
     *
     * @param what 报文标志
     * @param obj  请求结果
     */
    void success(int what, T obj);

    /**
     * 请求结果异常回调
     *
     * @param errorId  异常编号
     * @param errorMsg 异常信息
     */
    void faild(int errorId, String errorMsg);


}
