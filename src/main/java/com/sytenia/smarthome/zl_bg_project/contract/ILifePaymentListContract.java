/*
 * Contract for a paged life-payment list. The presenter fetches with a RefreshType and a request
 * body. The view receives RecordsBean lists through setLifePayMentDataList and is told when a
 * refresh ends.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.LifePaymentListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.LifePaymentListInfo;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import java.util.List;
import library.base.mvp.IContract;

public interface ILifePaymentListContract {

    interface IView extends IContract.IView {
        void getLifePaymentList(RefreshType refreshType);
        void endRefresh();
        void setLifePayMentDataList(List<LifePaymentListInfo.RecordsBean> data);
        /**
         * This overload also carries the LifePaymentListBody that the presenter's fetch requires.
         * The other overload passes only the RefreshType.
         */
        void getLifePaymentList(RefreshType refreshType, LifePaymentListBody lifePaymentListBody);
    }

    interface IPresenter extends IContract.IPresenter {
        void getLifePaymentList(RefreshType refreshType , LifePaymentListBody body);
    }

}
