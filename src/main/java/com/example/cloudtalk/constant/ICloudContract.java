package com.example.cloudtalk.constant;

/**
 * 功能描述: 组网相关 回调合约类
 * 
 */
public interface ICloudContract {
    /**
     * 功能描述:Presenter协议
     * 
     */
    interface IPresenter {

    }

    /**
     * 功能描述:Ivew协议
     * 
     */
    interface IView {

    }

}
