/*
 * Base presenter holding one model and one view; each constructor calls onStart, and onDestroy
 * destroys the model if there is one, then drops both references.
 */
package com.belderix.sytenia.aep.living.qualerix.base;

import androidx.lifecycle.ViewModel;

/**
 * 用于框架中Presenter的基类(因为在Presenter的onDestroy方法中要销毁Model,故仅适用于MVP架构)
 */
public class BasePresenter<M extends IModel, V extends IView> extends ViewModel implements IPresenter {

    public String TAG = this.getClass().getSimpleName();
    public M mModel;
    public V mRootView;

    public BasePresenter(M mModel, V mRootView){
        this.mModel = mModel;
        this.mRootView = mRootView;
        onStart();
    }
    public BasePresenter(V mRootView){
        this.mRootView = mRootView;
        onStart();
    }
    public BasePresenter(){
        onStart();
    }

    /**
     * Runs inside every constructor, before subclass field initializers, so an override cannot
     * rely on those fields yet.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        if (mModel != null){
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
