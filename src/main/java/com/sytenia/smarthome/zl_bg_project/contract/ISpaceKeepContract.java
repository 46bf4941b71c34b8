/*
 * The view receives a SpaceKeepData through setSpaceKeepData. The presenter interface adds no
 * methods to the base MVP presenter.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepData;
import library.base.mvp.IContract;

public interface ISpaceKeepContract {

    interface IView extends IContract.IView {
        void setSpaceKeepData(SpaceKeepData spaceKeepData);
    }

    interface IPresenter extends IContract.IPresenter {
    }

}
