package com.example.cloudtalk.constant;

/**
 * 功能描述: 铃声相关 回调合约类
 * 
 */
public interface IRingContract {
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
