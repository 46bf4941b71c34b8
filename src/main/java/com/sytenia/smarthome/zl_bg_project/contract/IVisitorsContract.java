/*
 * Contract for visitor booking. The presenter uploads a VisitorRequestBody. The view handles
 * choosing a date, the upload, the drive-car notice and opening the detail of a RecordsBean.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorRequestBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import library.base.mvp.IContract;

public interface IVisitorsContract {

    interface IView extends IContract.IView {
        void chooseData();
        void uploadVisitors();
        void gotoDetail(VisitorListBooksInfo.VisitorBookingsBean.RecordsBean recordsBean);
        void notifyDriveCar();
    }

    interface IPresenter extends IContract.IPresenter {
        void uploadVisitors(VisitorRequestBody messageBody);
    }

}
