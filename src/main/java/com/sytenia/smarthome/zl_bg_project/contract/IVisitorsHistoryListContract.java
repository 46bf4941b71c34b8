/*
 * The presenter fetches the visitor history with a RefreshType and a VisitorListBooksBody request
 * body. The view interface declares nothing beyond its base MVP view.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorListBooksBody;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import library.base.mvp.IContract;

public interface IVisitorsHistoryListContract {

    interface IView extends IContract.IView {
    }

    interface IPresenter extends IContract.IPresenter {
        void getVisitorsHistoryList(RefreshType refreshType, VisitorListBooksBody messageBody);
    }

}
