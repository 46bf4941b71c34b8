/*
 * Contract for the project screen. The view takes banner data, ends refreshes and exposes
 * getProjectData by RefreshType. The presenter's getProjectData also takes a UserProjectBody
 * request body.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.BananData;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import java.util.List;

import library.base.mvp.IContract;

import java.util.List;

public interface IProjectContract {

    interface IView extends IContract.IView {
        void endRefresh();

        void setBannerListData(List<BananData> listData);

        void getProjectData(RefreshType refreshType);
    }

    interface IPresenter extends IContract.IPresenter {
        void getProjectData(RefreshType refreshType, UserProjectBody body);
    }

}
