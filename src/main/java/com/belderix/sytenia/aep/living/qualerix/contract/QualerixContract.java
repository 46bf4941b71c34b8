/*
 * Declares the interfaces that tie the device layer to its screens: a model whose operations each
 * return an RxJava Observable, and view callbacks that receive the results. IQualerixConfig reuses
 * three IQualerixView signatures for Bluetooth setup, and IBaseView adds loading and toast calls
 * for both view variants. Nothing here fixes the order of calls; the types only fix which
 * arguments and results pass between model, presenter and view.
 */
package com.belderix.sytenia.aep.living.qualerix.contract;

import com.belderix.sytenia.aep.living.page.main.IWifiConfig;
import com.belderix.sytenia.aep.living.qualerix.base.IModel;
import com.belderix.sytenia.aep.living.qualerix.base.IView;
import com.belderix.sytenia.aep.living.qualerix.model.entity.BaseEntity;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixCardListBean;
import com.belderix.sytenia.aep.living.qualerix.model.entity.QualerixEventBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.channel.CardMsgBean;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.entity.bean.device.RKDeviceLocation;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaListV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareControlData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.SkillBean;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.bean.SDKRemind;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds only nested interfaces, each implicitly public and static, so they are named through this
 * outer type, e.g. QualerixContract.IQualerixModel.
 */
public interface QualerixContract {

    /**
     * Loading and toast calls shared by both view variants below; showLoading takes the text to
     * display, while dismissLoading takes none.
     */
    interface IBaseView extends IView {
        void showLoading(String content);

        void dismissLoading();

        void showToast(String msg);
    }

    /**
     * Every method returns a raw Observable, so only the implementation fixes what each one emits.
     * Subscribers must cast items themselves, and the compiler cannot match them to the view
     * callback they feed.
     */
    interface IQualerixModel extends IModel {

        /**
         * Takes five strings plus one int, ssidType, in fifth place; final on interface parameters
         * does not bind implementations, which may drop it.
         */
        Observable bindDevice(final String identifyKey, final String identifyToken, final String devicePassWord, final String bindType, final int ssidType, final String wifiPassword);

        Observable QualerixStopBtScan();

        Observable QualerixBtScan(String[] scanNames);

        Observable RokidconnectBT(String address);

        Observable RokidconfigWifi(String ssid, String pwd, String token);

        Observable RokidreleaseBT();

        Observable QualerixGetDeviceList(boolean needReset);

        Observable QualerixGetVolume(String deviceId);

        Observable QualerixSetVolume(String deviceId, final int volume);

        Observable QualerixSetCurrentDevice(SDKDevice sdkDevice);

        Observable QualerixGetCurrentDevice();

        Observable QualerixUpdateNickName(String skillUseName, String devicedId);

        Observable QualerixStartSystemUpdate(String deviceId);

        Observable QualerixResetDevice(String deviceId);

        Observable QualerixUnbindDevice(String deviceId);

        Observable QualerixMediaGetIntentInfo(String skillId);

        Observable QualerixMediaPlayIntent(String skillId, String id);

        Observable QualerixMediaNextIntent(String skillId);

        Observable QualerixMediaPreviousIntent(String skillId);

        Observable QualerixMediaPauseIntent(String skillId);

        Observable QualerixMediaResumeIntent(String skillId);

        Observable QualerixGetSkillsList();

        Observable getSkillHome(String skillId);

        /**
         * Parameter order differs from QualerixGetSkillMediaDetail: here linkUrl comes before the two
         * indexes, and there it comes after them.
         */
        Observable QualerixGetSkillGroupList(String skillId, String groupId, String linkUrl, int startIndex, int endIndex, String externalContext);

        /**
         * Here startIndex and endIndex come before linkUrl, which is the reverse of
         * QualerixGetSkillGroupList's order.
         */
        Observable QualerixGetSkillMediaDetail(String skillId, String mediaID, int startIndex, int endIndex, String linkUrl, String externalContext);

        Observable QualerixGetNightMode(String deviceId);

        Observable QualerixGetDeviceAlarmList(String deviceId);

        /**
         * The action and both times are plain strings; this interface fixes no format for them.
         */
        Observable QualerixUpdateNightModel(String deviceId, String action, String startTime, String endTime);

        Observable QualerixDeleteDeviceAlarm(String deviceId, SDKAlarm alarm);

        Observable QualerixGetDeviceRemind(String deviceId);

        Observable QualerixDeleteDeviceRemind(String deviceId, SDKRemind sdkRemind);

        Observable QualerixGetLocation(String deviceId);

        Observable QualerixUpdateLocation(String deviceId, RKDeviceLocation rkDeviceLocation);

        Observable QualerixGetVersionInfo(String deviceId);

        /**
         * Adding takes year, month, day, hour and minute as separate ints plus a repeat string,
         * whereas update and delete take whole SDKAlarm objects.
         */
        Observable QualerixAdddDeviceAlarm(String deviceId, int year, int month, int day, int hour, int minute, String repeat);

        Observable QualerixUpdateDeviceAlarm(String deviceId, SDKAlarm oldAlarm, SDKAlarm newAlarm);

        Observable QualerixVuiGetCardList(int maxDbId, int pageSize);

        Observable QualerixTestRegister(String phoneNum, String password, String smsCode, String halfStateId);

        Observable QualerixTestLogin(String phoneNum, String password);

        Observable QualerixTestGetRegisterScode(String phoneNum, String statistaId);

        Observable QualerixLogout();

        Observable QualerixPingDevice(SDKDevice sdkDevice);

        Observable QualerixSendAsr(String deviceId, String asr);

        Observable QualerixSendTts(String deviceId, String tts);

        Observable QualerixGetBtStatus();

        /**
         * Unlike QualerixUpdateNickName, this takes no deviceId, so the signature does not tie the
         * prefix to a single device.
         */
        Observable QualerixSetDeviceNickPrefix(String prefix);

    }

    /**
     * Its getBtDeviceBean, getBtStatus and showlistData signatures match IQualerixView exactly, so
     * a class implementing both interfaces satisfies each pair with one method.
     */
    interface IQualerixConfig extends IWifiConfig.baseInterface {

        void getBtDeviceBean(BTDeviceBean btDeviceBean);

        void getBtStatus(boolean status);

        void showlistData(List<SDKDevice> sdkDevices);

        void bindDeviceSuccess();

        void configWifiTimeOut();
    }

    /**
     * Several callbacks share names with IQualerixControlView but take unwrapped values, so an
     * implementation of both needs both overloads.
     */
    interface IQualerixView extends IBaseView {
        void showWIFIConfig(String wifiname);

        void getBtDeviceBean(BTDeviceBean btDeviceBean);

        void getBtStatus(boolean status);

        void showlistData(List<SDKDevice> sdkDevices);

        void releaseDeviceSuccess();

        void getCurrentDeviceSuccess(SDKDevice sdkDevice);

        void setCurrentDeviceSuccess();

        void setNickNameSuccess(String nickName);

        void getSkillSuccess(List<SkillBean> skillBeans);

        /**
         * Takes Object, so the receiver must check the type of each event it gets;
         * IQualerixControlView's getDataFromEvent takes a typed QualerixEventBean instead.
         */
        void getTestDataFromEvent(Object dataEvent);

        void showSkillHomePage(MediaHomeV3Data skillHomePageData);

        void getCardListSuccess(List<CardMsgBean> cardMsgBeanList);

        /**
         * One callback covers both a failed fetch and a page with nothing more, so the view cannot
         * tell the two apart from this call alone.
         */
        void getCardListFaildOrNoMore();

        void getNightModelSuccess(NightModeBean nightModelBean);
    }

    /**
     * Unlike IQualerixView, this view receives each result wrapped in a BaseEntity rather than as a
     * bare value.
     */
    interface IQualerixControlView extends IBaseView {
        void showlistData(BaseEntity<List<SDKDevice>> sdkDevices);

        /**
         * Callbacks with a raw BaseEntity, like this one, leave the payload type unchecked, so
         * reading its data needs a cast.
         */
        void releaseDeviceSuccess(BaseEntity baseEntity);

        void getCurrentDeviceSuccess(BaseEntity<SDKDevice> sdkDevice);

        /**
         * Takes no argument, unlike its neighbours, so no result data reaches the view with it.
         */
        void setCurrentDeviceSuccess();

        void setNickNameSuccess(BaseEntity<String> nickName);

        void getSkillSuccess(BaseEntity<List<SkillBean>> skillBeans);

        void controlMediaSuccess(BaseEntity<MediaWareControlData> mediaWareControlData);

        void showSkillHomePage(BaseEntity<MediaHomeV3Data> skillHomePageData);

        void getGroupListSuccess(BaseEntity<MediaListV3Data> mediaWareGroupListModel);

        void getGroupDetailSuccess(BaseEntity<MediaDetailV3Data> medialistV3Data);

        /**
         * The only callback here that takes plain strings, a page address and a title, instead of
         * a BaseEntity.
         */
        void toQualerixPage(String url, String title);

        void getAlarmListSuccess(BaseEntity<List<SDKAlarm>> sdkAlarms);

        void updataNightModelSuccess(BaseEntity baseEntity);

        void getNightModelSuccess(BaseEntity<NightModeBean> sdkNightModel);

        void deleteAlarmSuccess(BaseEntity baseEntity);

        void getRemindListSuccess(BaseEntity<List<SDKRemind>> sdkRemind);

        void deleteRemindSuccess(BaseEntity baseEntity);

        /**
         * The ping result arrives as an org.json JSONObject rather than a typed bean.
         */
        void pingDeviceSuccess(BaseEntity<JSONObject> jsonObject);

        void sendvuiDataSuccess(BaseEntity baseEntity);

        void getLocationSuccess(BaseEntity<RKDeviceLocation> entity);

        void updateLocationSuccess(BaseEntity<RKDeviceLocation> entity);

        void getSysSuccess(BaseEntity baseEntity);

        void addAlarmSuccess(BaseEntity baseEntity);

        void updateAlarmSuccess(BaseEntity baseEntity);

        /**
         * Card pages arrive wrapped as a QualerixCardListBean here, but as a bare
         * List<CardMsgBean> in IQualerixView.
         */
        void getCardListSuccess(BaseEntity<QualerixCardListBean> listBeanBaseEntity);

        void getCardListFaildOrNoMore();

        void getPlayInfoSucccess(BaseEntity<MediaEventTemplate> mediaEventTemplateBaseEntity);

        void changeDeviceVolumeSuccess(BaseEntity baseEntity);

        void getVolumeSuccess(BaseEntity baseEntity);

        void setDeviceNickPrefixCallBack(BaseEntity baseEntity);

        void getDataFromEvent(QualerixEventBean entity);
    }
}
