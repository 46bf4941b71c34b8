/*
 * The view's getFeedBackList and the presenter's feedBackList both take a RefreshType; the
 * presenter's also takes the FeedBackListBody request.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackListBody;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import library.base.mvp.IContract;

public interface IFeedBackRecordListContract {

    interface IView extends IContract.IView {
        void getFeedBackList(RefreshType type);
    }

    interface IPresenter extends IContract.IPresenter {
        void feedBackList(RefreshType refreshType, FeedBackListBody encry);
    }

}
