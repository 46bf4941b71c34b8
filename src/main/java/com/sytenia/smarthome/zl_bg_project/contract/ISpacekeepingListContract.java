/*
 * The view is handed a list of BaseFragment pages through getFragmentList and a
 * SpaceKeepFragmentData through setSpaceTimes. The presenter interface declares no methods of its
 * own.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepFragmentData;
import java.util.List;
import library.base.mvp.IContract;
import library.base.mvp.v.fragment.BaseFragment;

public interface ISpacekeepingListContract {

    interface IView extends IContract.IView {
        void getFragmentList(List<BaseFragment> fragmentList);
        void setSpaceTimes(SpaceKeepFragmentData data);
    }

    interface IPresenter extends IContract.IPresenter {
    }

}
