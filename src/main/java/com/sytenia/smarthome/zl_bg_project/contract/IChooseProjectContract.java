/*
 * Splits project choosing into a view and a presenter. The view handles location, a spinner popup
 * and refresh end, and selects province, city, area and project item by list index. The view's
 * getSyncTreeAddress and getProjectData take no body, while the presenter's methods of the same
 * names take SyncTreeAddressBody and UserProjectBody. Both getProjectData forms carry a
 * RefreshType.
 */
package com.sytenia.smarthome.zl_bg_project.contract;

import com.sytenia.smarthome.zl_bg_project.bean.body.SyncTreeAddressBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.SyncTreeAddressInfo;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import library.base.mvp.IContract;

public interface IChooseProjectContract {

    interface IView extends IContract.IView {
        void startLocation();
        void getSyncTreeAddress();
        void showSpinnerWindow();
        void dissMissPopupWindow();
        void endRefresh();
        void setDefaultChoose(SyncTreeAddressInfo messageInfo);
        void setProvincePosition(int i);
        void setCity(int i);
        void setArea(int i);
        void setProjectItem(int i);
        void setHorizontalList(SyncTreeAddressInfo.ArrayBean.ChildrenBeanX data);
        void getProjectData(RefreshType refreshType);
    }

    interface IPresenter extends IContract.IPresenter {
        void getSyncTreeAddress(SyncTreeAddressBody body);
        void getProjectData(RefreshType refreshType, UserProjectBody body);
    }

}
