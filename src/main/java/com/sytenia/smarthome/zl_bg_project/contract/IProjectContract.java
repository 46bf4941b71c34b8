package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import library.base.mvp.IContract;

public interface IProjectContract {

    interface IView extends IContract.IView {
    }

    interface IPresenter extends IContract.IPresenter {
        void getProjectData(RefreshType refreshType, UserProjectBody body);
    }

}
