/*
 * Declares empty view and presenter interfaces that add nothing to the base MVP contract.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import library.base.mvp.IContract;

public interface IGoToInputContract {

    interface IView extends IContract.IView {
    }

    interface IPresenter extends IContract.IPresenter {
    }

}
