package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.lorlara.module_device.bean.ListCategoryInfo;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.ChangeHomeBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.FifterData;
import com.sytenia.smarthome.zl_bg_project.bean.info.ChangeHomeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.sytenia.smarthome.zl_bg_project.utils.QualerixMobileUtils;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.page.login3rd.IQualerixLoginInterface;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManageLocalCallBack;
import com.belderix.sytenia.aep.living.utils.PlatformTokenCallBack;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.view.HomeGroupListAdapter;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.belderix.sytenia.aep.utils.HomeInfoBean;
import com.my.mymvvm.common.bean.FilterStatus;
import com.my.mymvvm.common.bean.oldsmarthome.NewGroupListBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;

public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {

    private NewHtmlAdapter htmlAdapterOne;
    private NewHtmlAdapter htmlAdapterSearch;
    private NewHtmlAdapter htmlAdapterTwo;
    private HomeGroupListAdapter mHomeGroupListAdapter;
    private ManageLocal mManageLocal;
    private TextView mRadioButtonLive;
    private TextView mRadioButtonUnLive;
    private RecyclerView mRecyclerViewOne;
    private RecyclerView mRecyclerViewSearch;
    private RecyclerView mRecyclerViewTwo;
    private TextView nowHomeShow;
    private EditText searchView;
    private TextView show_connect;

    /**
     * Null means no group filter, which is the "全屋" entry at index 0.
     */
    private String mGroupId = null; // 全局的

    private FilterStatus.LivingStatus onlineType = FilterStatus.LivingStatus.All;
    private FilterStatus.DeviceBeloneStatus ownType = FilterStatus.DeviceBeloneStatus.All;
    private FilterStatus.DeviceVirtualStatus virtualType = FilterStatus.DeviceVirtualStatus.All;
    private String style = "";

    private List<NewGroupListBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Copy-on-write, so the for-each in setAllChange reads a snapshot and does not fail if the
     * list changes meanwhile.
     */
    private CopyOnWriteArrayList<HomeInfoBean> homeInfoBeans = new CopyOnWriteArrayList<>();

    private ListCategoryInfo.ArrayBean mSpinnerBean = null;

    private List<UserDevicesBean> accoundBean = new ArrayList<>();

    /**
     * Passed unchanged to every adapter filter call.
     */
    private RefreshType refreshType = RefreshType.LoadMore;

    /**
     * The current style is sent with the address so the web page opens in the same style.
     */
    private void toweb_page(String address) {

        Intent mintent = new Intent(BaseUtils.getApplicationContext(), SceneWebActivity.class);
        mintent.putExtra("address", address);
        mintent.putExtra("style", style);
        startActivity(mintent);

    }

    /**
     * Filters the main list by group, online state, name text, category, owner and virtual state.
     * A result count of 0 swaps in the placeholder list; any other count shows the device list.
     * The early returns leave the loading dialog open.
     */
    private void setFifterData() {
        LogPlus.i(" 设置过滤信息 !");
        if (mRadioButtonLive == null || mRadioButtonUnLive == null) {
            return;
        }
        if (searchView == null) {
            return;
        }
        if (htmlAdapterTwo == null) {
            return;
        }

        boolean livingIsSelected = mRadioButtonLive.isSelected();
        boolean diLivingIsSelected = mRadioButtonUnLive.isSelected();

        String nameKey = searchView.getText().toString();
        String spChoose = "";

        if (mSpinnerBean != null && !TextUtils.isEmpty(mSpinnerBean.categoryName)) {
            spChoose = mSpinnerBean.categoryName;
        }

        FifterData fifterData = new FifterData(mGroupId, onlineType, nameKey, spChoose, ownType, virtualType);
        htmlAdapterTwo.setFifterData(refreshType, accoundBean, fifterData, new NewHtmlAdapter.OnDataListNotify() {
            @Override
            public void notifyCount(int counts) {
                LogPlusMult.i(" counts.size : " + counts);
                if (counts == 0) {
                    setLinNone();
                } else {
                    setLinVisable();
                }
            }
        });
        dis_miss_loaddialog();
    }

    /**
     * Search filters by name text only. Group, online state and category are ignored, and the
     * search list is shown whatever the count.
     */
    private void setFifterDataSearch() {
        if (mRadioButtonLive == null || mRadioButtonUnLive == null) {
            return;
        }
        if (searchView == null) {
            return;
        }
        if (htmlAdapterSearch == null) {
            return;
        }

        String nameKey = searchView.getText().toString();
        FifterData fifterData = new FifterData(null, FilterStatus.LivingStatus.All, nameKey, null);
        htmlAdapterSearch.setFifterData(refreshType, accoundBean, fifterData, new NewHtmlAdapter.OnDataListNotify() {
            @Override
            public void notifyCount(int counts) {
                LogPlusMult.i(" counts.size : " + counts);
                setSearchLinVisable();
            }
        });
        dis_miss_loaddialog();
    }

    /**
     * A null list only closes the loading dialog. An empty list clears the adapter, shows a
     * placeholder and refreshes the home name. A non-empty list runs the full filter.
     */
    private void fifterListAll(List<UserDevicesBean> data) {
        LogPlus.i("刷新列表 开始设置进入界面 fifterList start  !!!! ");

        if (data == null) {
            dis_miss_loaddialog();
            return;
        }

        if (data.size() == 0) {
            LogPlus.e("setDataList  fifterList ： 111");
            if (htmlAdapterTwo != null) {
                htmlAdapterTwo.clear();
            }
            setLinNoneAdd();
            setAllChange();
            dis_miss_loaddialog();
            return;
        }

        setFifterData();
        if (htmlAdapterTwo != null) {
            setAllChange();
        }
    }

    /**
     * When the project type is true, the home name comes from the entry whose id equals the stored
     * "homeid"; if several match, the last one wins. Otherwise the zone name is shown.
     */
    private void setAllChange() {

        String homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");

        if (SecondCommonInfo.getProjectType()) {
            if (nowHomeShow != null && homeInfoBeans != null) {

                for (HomeInfoBean bean : homeInfoBeans) {
                    if (homeid.equals(bean.getHomeId())) {
                        nowHomeShow.setText(bean.getName());
                    }
                }
            }
        } else {
            nowHomeShow.setText(SearchZoneListInfo.getZoneName());
        }


    }

    /**
     * Puts "全屋" first unless the list already contains an equal entry. When mGroupId is null,
     * index 0 is selected. Otherwise the row with the same groupId is selected, and nothing is
     * selected when no row matches.
     */
    private void showGroup_list_success() {

        if (dataBeanList != null) {
            NewGroupListBean.DataBean myhome = new NewGroupListBean.DataBean("全屋");

            if (!dataBeanList.contains(myhome)) {
                dataBeanList.add(0, myhome);
            }

            mHomeGroupListAdapter.setDataList(dataBeanList);

            for (int i = 0; i < dataBeanList.size(); i++) {
                NewGroupListBean.DataBean item = dataBeanList.get(i);
                if (item != null) {
                    String groupid = item.groupId;

                    if (mGroupId != null) {
                        if (mGroupId.equals(groupid)) {
                            mHomeGroupListAdapter.setSingleOptionSelected(i);
                        }
                    } else {
                        mHomeGroupListAdapter.setSingleOptionSelected(0);
                    }
                }
            }
        }
    }
    /**
     * Shows the placeholder list and hides the device list. Views are changed only when their
     * visibility differs.
     */
    private void setLinNone() {

        if (mRecyclerViewOne != null && mRecyclerViewOne.getVisibility() != View.VISIBLE) {
            mRecyclerViewOne.setVisibility(View.VISIBLE);
        }
        if (mRecyclerViewTwo != null && mRecyclerViewTwo.getVisibility() != View.GONE) {
            mRecyclerViewTwo.setVisibility(View.GONE);
        }

        List<UserDevicesBean> listAcount = new ArrayList<>();
        listAcount.add(new UserDevicesBean(2));
        if (htmlAdapterOne != null) {
            htmlAdapterOne.setDataList(listAcount);
        }
    }

    /**
     * Code 3 means no group, search text or category is active. Code 2 is used when some filter is
     * active. This lets an empty account be told apart from an empty filter result.
     */
    private void setLinNoneAdd() {
        String str = "";
        if (searchView != null) {
            str = searchView.getText().toString();
        }

        String spChoose = "";

        if (mSpinnerBean != null && !TextUtils.isEmpty(mSpinnerBean.categoryName)) {
            spChoose = mSpinnerBean.categoryName;
        }

        if (mGroupId != null || !TextUtils.isEmpty(str) || !TextUtils.isEmpty(spChoose)) {
            setLinNone();
        } else {
            if (mRecyclerViewOne != null && mRecyclerViewOne.getVisibility() != View.VISIBLE) {
                mRecyclerViewOne.setVisibility(View.VISIBLE);
            }
            if (mRecyclerViewTwo != null && mRecyclerViewTwo.getVisibility() != View.GONE) {
                mRecyclerViewTwo.setVisibility(View.GONE);
            }

            List<UserDevicesBean> listAcount = new ArrayList<>();
            listAcount.add(new UserDevicesBean(3));
            if (htmlAdapterOne != null) {
                htmlAdapterOne.setDataList(listAcount);
            }
        }
    }

    private void setLinVisable() {

        if (mRecyclerViewOne != null && mRecyclerViewOne.getVisibility() != View.GONE) {
            mRecyclerViewOne.setVisibility(View.GONE);
        }
        if (mRecyclerViewTwo != null && mRecyclerViewTwo.getVisibility() != View.VISIBLE) {
            mRecyclerViewTwo.setVisibility(View.VISIBLE);
        }

    }

    private void setSearchLinVisable() {
        if (mRecyclerViewSearch != null && mRecyclerViewSearch.getVisibility() != View.VISIBLE) {
            mRecyclerViewSearch.setVisibility(View.VISIBLE);
        }

    }
    // 渲染分组列表
    private void get_group_data() {

        mManageLocal.queryAndUpdatalocalgrouplist(new ManageLocalCallBack() {
            @Override
            public void updatasuccess(int code, String message) {
                LogPlusMult.i("获取分组列表成功 message : " + message);

                if (TextUtils.isEmpty(message)) {
                    return;
                }
                NewGroupListBean myResultMessage = GsonUtils.gsonToBean(message, NewGroupListBean.class);
                if (myResultMessage != null && myResultMessage.data != null && myResultMessage.data.size() > 0) {
                    // The parsed list replaces the old list object; it is not merged into it.
                    dataBeanList = myResultMessage.data;
                    String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                    String homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");

                    for (int i = 0; i < dataBeanList.size(); i++) {
                        NewGroupListBean.DataBean tmp = dataBeanList.get(i);
                        if ("常用".equals(tmp.groupName)) {
                            LogPlus.i(" 查询到分组未 desc  常用 ： " + i);
                            dataBeanList.remove(i);
                            dataBeanList.add(0, tmp);
                        }
                    }
                    LogPlus.i("获取分组列表成功修改后 showGroup_list_success : " + GsonUtils.gsonToString(dataBeanList));
                    BaseUtils.sendMessage(handler, 711, "");
                    LogPlusMult.i("获取分组列表成功修改后 showGroup_list_success : " + GsonUtils.gsonToString(dataBeanList));
                } else {
                    dataBeanList.clear();
                    BaseUtils.sendMessage(handler, 711, "");
                    LogPlus.i("开始 创建常用 成功 ！");
                }
            }

            @Override
            public void updatafail(int code, String message) {
                LogPlus.i("login3success  获取分组列表失败！！code : " + code + " message : " + message);
            }
        });

    }


    public void show_loaddialog(String info) {

        LoadingAlert.getInstance().showDialogSafety(getActivity(), info);
    }


    public void dis_miss_loaddialog() {

        LoadingAlert.getInstance().closeDialogSafety(getActivity());
    }

    /**
     * 切换家
     *
     * @param homeid
     */
    public void checkout_home(String homeid) {
        if (TextUtils.isEmpty(homeid)) {
            return;
        }

        LogPlus.i("login3success  开始切换家 : " + homeid);
        show_loaddialog("家切换中，请稍后...");
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class).changeHome(new ChangeHomeBody(homeid))
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ChangeHomeInfo>() {

                    @Override
                    public void onNext(ChangeHomeInfo info) {
                        String mHomeid = info.homeId;
                        String mtoken = info.token;
                        String mrandomkey = info.randomKey;
                        String mauthcode = info.authCode;
                        String mbaseUserId = info.baseUserId;
                        LogPlus.i("login3success  家切换中，请稍后");

                        deal_changehome(mHomeid, mbaseUserId, mtoken, mrandomkey, mauthcode);
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.e("doError Second  : " + e.getMessage());
                        e.printStackTrace();
                        RxException exception = RxExceptionHandler.handleException(e);
                        if (exception != null) {
                            LogPlus.i(" getHomeList  doError :" + e.getMessage() + " rxException : " + exception.toString());
                            BaseUtils.sendMessage(handler, 701, exception.getMessage());
                        } else {
                            BaseUtils.sendMessage(handler, 701, "切换家失败!");
                        }
                    }

                });
    }

    /**
     * 登出
     */
    private void QualerixLogout(String mhomeid, String baseuserid, IQualerixLoginInterface mIQualerixLoginInterface) {

        QualerixMobileUtils.getInstance().QualerixThirdLogin(mhomeid, baseuserid, null);
    }
    // 切换完逻辑
    private void deal_changehome(final String homeid, final String baseUserId, final String token, final String randomkey, final String authcode) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Logout is posted to the handler. Both outcomes clear the stored tokens before
                // relogin, so an old token never survives a home switch.
                OpenAccountUtils.getInstance().loginOut(new ILogoutCallback() {
                    @Override
                    public void onLogoutFailed(int i, String s) {
                        LogPlus.i("login3success onLogoutFailed  code : " + i + " error : " + s);
                        mManageLocal.clearTokenSph();
                        // 开始重新登录 第一步
                        relogin("", baseUserId, token, randomkey, authcode);
                    }

                    @Override
                    public void onLogoutSuccess() {
                        LogPlus.i("login3success onLogoutSuccess");
                        mManageLocal.clearTokenSph();
                        QualerixLogout(homeid, baseUserId, null);
                        // 开始重新登录 第一步
                        relogin(homeid, baseUserId, token, randomkey, authcode);
                    }
                });
            }
        });


        // The fetched token is stored under "lechangetoken" only when it is non-empty, so a failed
        // or empty reply keeps the previous value.
        UserDeviceServer.getInstance().getOtherPlatformToken("3", new PlatformTokenCallBack() {
            @Override
            public void getPlatformTokenSuccess(String platformId, ExternalTokenInfo tmptokenInfo) {
                if (tmptokenInfo != null) {
                    if (!TextUtils.isEmpty(tmptokenInfo.token)) {
                        String mtoken = tmptokenInfo.token;
                        LogPlus.e("AddScanA 网络中 获取第三方token 乐橙token 成功 : " + mtoken);
                        SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", mtoken);
                    }
                }
            }
        });

    }

    /**
     * Called when the connection comes back. The banner is only touched when it is showing, so
     * repeated calls change nothing.
     */
    @Override
    public void onConnect() {

        if (show_connect != null) {
            LogPlusMult.i("获取已连接信号");
            if (show_connect.getVisibility() == View.VISIBLE) {
                show_connect.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Shows the disconnected banner only when it is hidden, so repeated calls do not reset it.
     */
    @Override
    public void onDisConnect() {
        LogPlusMult.i("获取连接信号失败");
        if (show_connect != null && show_connect.getVisibility() == View.GONE) {
            if (show_connect != null) {
                show_connect.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the "/thing/properties" tag is handled; all other tags are dropped. Every row whose id
     * matches gets the update, so duplicate rows all change.
     */
    @Override
    public void sendSubscribeData(EventSubscribeData data) {
        String tag = data.getTag();
        String body = data.getBody();

        LogPlusMult.i(" 云端下行数据回调 接受 tag:" + tag + " body:" + body);
        if (tag.equals("/thing/properties")) {
            PropertiesChangeBean bean = GsonUtils.gsonToBean(body, PropertiesChangeBean.class);


            if (htmlAdapterTwo != null) {

                List<UserDevicesBean> dataList = htmlAdapterTwo.getDataList();

                if (dataList != null && bean != null) {//列表、bean不能为空
                    // When the project type is true, rows are matched by IotId; otherwise they are
                    // matched by the PK&DN pair. A change with an empty key updates nothing.
                    if (SecondCommonInfo.getProjectType()) {//物模型

                        String stringIOTId = bean.getIotId();
                        if (!TextUtils.isEmpty(stringIOTId)) {//IOTId不能为空
                            for (int i = 0; i < dataList.size(); i++) {

                                UserDevicesBean itembean = dataList.get(i);

                                if (stringIOTId.equals(itembean.getIotId())) {

                                    sendBeanToAdapter(bean, itembean);
                                }
                            }
                        }
                    } else {//MCP，旧平台设备

                        if (!TextUtils.isEmpty(bean.getPKAndDN())) { //PK&DN不能为空
                            String stringPKAndDN = bean.getPKAndDN();
                            if (!TextUtils.isEmpty(stringPKAndDN)) {
                                for (int i = 0; i < dataList.size(); i++) {

                                    UserDevicesBean itembean = dataList.get(i);

                                    if (stringPKAndDN.equals(itembean.getPKAndDN())) {

                                        sendBeanToAdapter(bean, itembean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
