/*
 * The presenter loads the product list and calls getBookRead for each ProductListInfo.ArrayBean
 * item. The view exposes hasUpdateView and noUpdateView callbacks.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import library.base.mvp.IContract;

public interface INewAddDeviceContract {

    interface IView extends IContract.IView {
        void hasUpdateView();
        void noUpdateView();
    }

    interface IPresenter extends IContract.IPresenter {
        void getListProduct();
        void getBookRead(ProductListInfo.ArrayBean arrayBean);
    }

}
