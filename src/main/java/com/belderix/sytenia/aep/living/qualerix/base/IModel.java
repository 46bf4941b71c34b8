package com.belderix.sytenia.aep.living.qualerix.base;

/**
 * 框架要求框架中的每个 Model 都需要实现此类,以满足规范 Model 生命周期方法,{@link IModel#onDestroy()} 为固定写法
 */
public interface IModel {
    /**
     * BasePresenter.onDestroy calls this model's onDestroy, but no shown code calls this onStart.
     */
    void onStart();
    void onDestroy();
}
