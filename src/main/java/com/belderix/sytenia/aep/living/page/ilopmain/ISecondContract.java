/*
 * Groups the package-private view and presenter interfaces of a screen. The view loads data for a
 * RefreshType, receives banner data and is told when a refresh ends. The presenter fetches
 * announcement and notice pages described by a FirstFragmentBody, and also gets common data, zone
 * lists and recycle list data, and performs auth-code login.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Context;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.sytenia.smarthome.zl_bg_project.bean.data.BananData;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;

import java.util.List;

public class ISecondContract {

    interface IView {

        /**
         * 获取数据
         *
         * @param refreshType 刷新类型
         */
        void getProjectData(RefreshType refreshType);

        void setBannerListData(List<BananData> bannerData);

        /**
         * 刷新结束
         */
        void endRefresh();
    }

    interface IPresenter {

        /**
         * 获取公告消息
         *
         * @param body 数据
         */
        void receivedAnnouncementMessageList(RefreshType refreshType, FirstFragmentBody body);

        /**
         * 获取系统通知
         *
         * @param body 数据
         */
        void receivedNoticeMessageList(RefreshType refreshType, FirstFragmentBody body);

        void getSecondCommon();

        void searchZoneList();

        /**
         * 授权码登录
         */
        void authCodeLogin(Context activity, String code, ILoginCallback loginCallback);

        void getRecycleListData();
    }
}
