package com.belderix.sytenia.aep.living.page.ilopmain;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.lorlara.module_device.bean.ListCategoryInfo;
import com.lorlara.module_device.dialog.DeviceFilterDialog;
import com.sytenia.smarthome.zl_bg_project.bean.GetOtherBeanStatus;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetZoneDevicesBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.HomeBeanBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ListCategoryBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DoubleBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicesInfo;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.SysDevice;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.utils.HtmlSynBackUtils;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.view.NewHtmlAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventChangeHome;
import com.belderix.sytenia.aep.utils.EventMessage;
import com.belderix.sytenia.aep.utils.HomeInfoBean;
import com.my.mymvvm.common.bean.FilterStatus;
import com.my.mymvvm.common.utils.InputMethodUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.common.util.ToastUtils;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {

    /**
     * Copy-on-write allows iteration while the list is replaced. Clear followed by addAll is not
     * atomic, so a reader may briefly see an empty list.
     */
    private CopyOnWriteArrayList<HomeInfoBean> homeInfoBeans = new CopyOnWriteArrayList<>();//家庭列表

    private DeviceFilterDialog deviceFilterDialog;

    private NewHtmlAdapter htmlAdapterTwo;

    //刷新
    private MySmartRefreshLayout refreshLayout;
    private ListCategoryInfo.ArrayBean mSpinnerBean = null;//下拉列表数据

    //搜索
    private EditText searchView;

    private ManageLocal mManageLocal;

    private TextView mRadioButtonLive;
    private TextView mRadioButtonUnLive;

    /**
     * This reference is replaced by response lists on refresh, so code should not keep an older
     * reference to it.
     */
    private List<UserDevicesBean> accoundBean = new ArrayList<>();

    /**
     * The properties are re-serialized to JSON and walked per key. Each top-level key is an
     * attribute name, and its nested object's "value" field becomes the value. For example,
     * {"a":{"value":1}} gives attribute "a" with value "1". Only entries already in the device's
     * property array are updated; unmatched attributes are dropped.
     */
    private void sendBeanToAdapter(PropertiesChangeBean propertiesChangeBean, UserDevicesBean userDevicesBean) {
        if (NewHtmlAdapter.isGetStatus(userDevicesBean)) {
            String items = JSON.toJSONString(propertiesChangeBean.items);
            try {
                JSONObject object = new JSONObject(items);
                Iterator iter = object.keys();
                while (iter.hasNext()) {
                    GetDevicePropertiesInfo.ArrayBean parameter = new GetDevicePropertiesInfo.ArrayBean();
                    parameter.iotId = userDevicesBean.getIotId();
                    String key = (String) iter.next();
                    // An empty key leaves the attribute unset, yet the value is still read. The
                    // entry can then only match an existing one with the same unset attribute.
                    if (!TextUtils.isEmpty(key)) {
                        LogPlusMult.i("x云端下行数据回调 key : " + key + " mBean.getIotId(): " + userDevicesBean.getIotId());
                        parameter.attribute = key;
                    }
                    String typeId = object.getString(key);

                    // Each attribute's value must be JSON object text; anything else throws. That
                    // stops processing of the remaining keys and skips the adapter notify below.
                    JSONObject temObject = new JSONObject(typeId);
                    Iterator temiter = temObject.keys();
                    while (temiter.hasNext()) {
                        String key1 = (String) temiter.next();

                        if (!TextUtils.isEmpty(key) && "value".equals(key1)) {
                            String typeId2 = temObject.getString(key1);
                            LogPlusMult.i("x云端下行数据回调  value : " + typeId2);
                            parameter.value = typeId2;
                        }
                    }
                    if (userDevicesBean.getDevicePropertiesInfo() != null && userDevicesBean.getDevicePropertiesInfo().array != null) {
                        LogPlusMult.i("x云端下行数据回调 修改前: mBean：" + userDevicesBean.getIdentifierData().toString());
                        if (userDevicesBean.getDevicePropertiesInfo().array.contains(parameter)) {
                            for (int i = 0; i < userDevicesBean.getDevicePropertiesInfo().array.size(); i++) {
                                if (userDevicesBean.getDevicePropertiesInfo().array.get(i).equals(parameter)) {
                                    userDevicesBean.getDevicePropertiesInfo().array.get(i).setValue(parameter.value);
                                    userDevicesBean.setDevicePropertiesInfo(userDevicesBean.getDevicePropertiesInfo());
                                    LogPlusMult.i("x云端下行数据回调 : 修改后 ：" + userDevicesBean.getIdentifierData().toString());
                                }
                            }
                        }
                    }
                }

                if (htmlAdapterTwo != null) {

                    htmlAdapterTwo.onMyNotifyItemChanged(userDevicesBean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Devices that fail isGetStatus are not patched from the pushed properties. Their
            // status is fetched again through a one-element list, and the adapter is refreshed
            // from the callback's bean.
            List<UserDevicesBean> newly = new ArrayList<>();
            newly.add(userDevicesBean);
            new GetOtherBeanStatus().getOtherDeviceStatusData(newly, new HtmlSynBackUtils.GetOtherDeviceIdCallBack() {
                @Override
                public void onOthercallBack(UserDevicesBean userDevicesBean) {
                    LogPlusMult.i("第三方 getOtherDeviceStatusData mBean getNickName : " + userDevicesBean.getNickName() + " getItemType : " + userDevicesBean.getItemType());
                    if (htmlAdapterTwo != null) {
                        htmlAdapterTwo.onMyNotifyItemChanged(userDevicesBean);
                    }

                }
            });
        }
    }

    private void relogin(String homeID, String baseuserID, String token, String randomkey, String authcode) {
        //重新登录
        LogPlus.i("login3success #########", "  开始登陆重新 homeId ： " + homeID + " baseUserId  ; " + baseuserID);

        OpenAccountUtils.getInstance().authCodeLogin(getActivity(), authcode, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                // Credentials are stored only after login succeeds. They are written before
                // message 700 and the events are posted, so move them only if no receiver reads
                // these preferences.
                SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
                SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", randomkey);
                // An empty home id keeps the previously stored one.
                if (!TextUtils.isEmpty(homeID)) {
                    SharedPrefsUtil.getInstance().putValue("share_data", "homeid", homeID);
                }
                SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", baseuserID);

                BaseUtils.sendMessage(handler, 700, "");
                UserDeviceServer.getInstance().getIdentyInfo();
                // deviceFilterDialog must be set before a successful login callback arrives.
                deviceFilterDialog.resetFilter();
                EventBus.getDefault().post(new EventMessage("changehomesuccess"));
                EventBus.getDefault().post(new EventChangeHome(""));
            }

            @Override
            public void onLoginFailed(int i, String s) {
                // On failure no preference changes, and the code and message are passed to the
                // handler as text.
                BaseUtils.sendMessage(handler, 701, "code: " + i + " mMessage : " + s);
            }
        });
    }


    private void testdATA() {
        SecondCommonInfo.getProjectType();
    }


    private void get_home_list() {
        RxRetrofitUtils
                .getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getHomeList(new HomeBeanBody())
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.<HomeBeanInfo>response_data())
                .compose(RxSchedulers.<HomeBeanInfo>io_main())
                .subscribe(new ImplRxObserver<HomeBeanInfo>() {
                    @Override
                    public void onNext(HomeBeanInfo info) {
                        if (info != null && info.array != null) {
                            homeInfoBeans.clear();
                            homeInfoBeans.addAll(info.array);
                            // A fixed entry with placeholder ids is appended after the server's
                            // homes, so it is always the last item.
                            homeInfoBeans.add(new HomeInfoBean("-1000000", "家庭管理", "-100000", "-10000", "-10000", "-100000"));
                            LogPlus.i(" homeInfoBeans : " + GsonUtils.gsonToString(homeInfoBeans));
                            LogPlus.i("login3success  获取房间列表成功 ！！");

                        }
                        // Message 600 is sent even when the response or its array is null. The
                        // handler then runs against the previous, unchanged list.
                        BaseUtils.sendMessage(handler, 600, "");
                    }


                    @Override
                    protected void doError(Throwable e) {
                        e.fillInStackTrace();
                        RxException rxException = RxExceptionHandler.handleException(e);
                        if (rxException != null) {
                            LogPlus.i(" getHomeList  doError :" + e.getMessage() + " rxException : " + rxException.toString());
                        }
                        // On failure only the dialog is dismissed and message 600 is not sent.
                        dis_miss_loaddialog();

                    }
                });
    }

    private void toMessagePage() {
        toweb_page("MessageList");

    }

    public void getCicleMessageList(RefreshType type) {

        // Nothing happens without the search view, including the keyboard hide below.
        if (searchView != null) {

            String content = searchView.getText().toString();
            String categoryKey = "";
            if (mSpinnerBean != null && !TextUtils.isEmpty(mSpinnerBean.categoryKey)) {
                categoryKey = mSpinnerBean.categoryKey;
            }
            if (htmlAdapterTwo != null) {
                endLoading();
                switch (type) {
                    case Refresh:
                        // A refresh always restarts from page 1. LoadMore sends the adapter's
                        // current page number unchanged.
                        htmlAdapterTwo.pageNum = 1;
                        // The page size is 10.
                        listByAccount(type, htmlAdapterTwo.pageNum, Integer.parseInt("10"), content, categoryKey);
                        LogPlusMult.i("获取 列表成功  Refresh 分页 ： " + htmlAdapterTwo.pageNum + " searchValue : " + content + " categoryKey : " + categoryKey);
                        break;

                    case LoadMore:
                        listByAccount(type, htmlAdapterTwo.pageNum, Integer.parseInt("10"), content, categoryKey);
                        LogPlusMult.i("获取 列表成功  LoadMore 分页 ： " + htmlAdapterTwo.pageNum + " searchValue : " + content + " categoryKey : " + categoryKey);

                        LogPlusMult.i(" 重新获取 上拉加载 " + htmlAdapterTwo.pageNum);
                        break;
                }
            }

            if (getActivity() != null) {
                InputMethodUtils.hideSoftInput(getActivity(), getActivity());
            }
        }
    }

    private void listByAccount(RefreshType type, int page, int size, String content, String categoryKey) {
        LogPlusMult.i("刷新列表 是否需要刷新界面数据 开始刷新数据 ");
        FilterStatus.LivingStatus mStatus = FilterStatus.LivingStatus.All;
        if (mRadioButtonLive != null) {
            // When the live button exists, the unlive button is read too and must also be set.
            mStatus = NewHtmlAdapter.getFifterStatus(mRadioButtonLive.isSelected(), mRadioButtonUnLive.isSelected());
        }

        // The old endpoint returns every device in one call with an empty body. Page, size, search
        // text, category and living status are not sent, so paging is switched off up front.
        if (SecondCommonInfo.getProjectType()) {//老接口
            LogPlusMult.i("刷新列表 老接口 以后直接删除老接口就OK了，现在这里保留下来");

            if (refreshLayout != null) {
                refreshLayout.setNoMoreData(true);
            }

            RxRetrofitUtils
                    .getInstance()
                    .baseUrl(NetContract.getBGBaseUrl())
                    .create(ApiUtls.class)
                    .getDevicesList(new GetDevicesBody())
                    .retryWhen(new RetryWithTime())
                    .compose(RxSchedulers.<GetDevicesInfo>response_data())
                    .compose(RxSchedulers.<GetDevicesInfo>io_main())
                    .subscribe(new ImplRxObserver<GetDevicesInfo>() {
                        @Override
                        public void onNext(GetDevicesInfo mGetDevicesInfo) {
                            dis_miss_loaddialog();
                            if (accoundBean != null && mManageLocal != null) {
                                accoundBean.clear();
                                // The list is emptied and then replaced by the response's list, so
                                // later updates act on the response object.
                                accoundBean = mGetDevicesInfo.records;


                                LogPlusMult.i("accoundBean Refresh  获取数据列表成功 ！！" + accoundBean.size());
                                initOtherProfromStatus(accoundBean);
                                fifterListAll(accoundBean);

                                CopyOnWriteArrayList<ListCategoryInfo.ArrayBean> category = new CopyOnWriteArrayList<>();
                                for (UserDevicesBean devicesBean : accoundBean) {
                                    ListCategoryInfo.ArrayBean arrayBean = new ListCategoryInfo.ArrayBean(devicesBean.getCategoryKey(), devicesBean.getCategoryName());

                                    // Categories are deduplicated twice: once by equals, and again
                                    // by name. When two keys share a name, only the first device's
                                    // key is kept.
                                    if (!TextUtils.isEmpty(arrayBean.categoryName) && !category.contains(arrayBean)) {

                                        boolean isOk = true;
                                        LogPlusMult.i("add 的categoryName name:" + arrayBean.categoryName + "  categoryKey:" + arrayBean.categoryKey + "  device:" + devicesBean.getAppProductName() + "  pk:" + devicesBean.getProductKey());
                                        for (ListCategoryInfo.ArrayBean bean : category) {
                                            //删除重复数据
                                            if (arrayBean.categoryName.equals(bean.categoryName)) {
                                                isOk = false;
                                            }
                                        }
                                        if (isOk) {
                                            category.add(arrayBean);
                                        }
                                    }
                                }
                                setSpinnerData(category);

                                getOtherStatus();
                                mManageLocal.UpdatalocalDevicelist(GsonUtils.gsonToString(accoundBean));
                            }

                        }


                        @Override
                        protected void doError(Throwable e) {
                            e.printStackTrace();
                            RxException rxException = RxExceptionHandler.handleException(e);
                            LogPlus.i(" 刷新列表 老接口 doError :" + e.getMessage() + " rxException : " + rxException.toString());
                            dis_miss_loaddialog();

                        }
                    });

        } else {//新接口

            if (refreshLayout != null) {
                refreshLayout.setNoMoreData(false);
            }

            GetZoneDevicesBody zoneDevicesBody = new GetZoneDevicesBody(SysDevice.ZONE, page, size,
                    content, categoryKey, mStatus);
            LogPlus.i("获取 列表 zoneDevicesBody ： " + zoneDevicesBody.toString());

            Observable<GetDevicesInfo> getDevicesZoneList =
                    RxRetrofitUtils
                            .getInstance()
                            .baseUrl(NetContract.getBGBaseUrl())
                            .create(ApiUtls.class)
                            .getDevicesZoneList(zoneDevicesBody)
                            .compose(RxSchedulers.<GetDevicesInfo>response_data())
                            .subscribeOn(Schedulers.io());

            Observable<ListCategoryInfo> modellist = RxRetrofitUtils.getInstance()
                    .baseUrl(NetContract.getBGBaseUrl())
                    .create(ApiUtls.class)
                    .getModelList(new ListCategoryBody())
                    .compose(RxSchedulers.<ListCategoryInfo>response_data())
                    .subscribeOn(Schedulers.io());

            // Zip emits one pair only after both the paged device list and the category list have
            // arrived; if either request fails, the whole pair fails. Because retryWhen sits after
            // zip, each retry resubscribes and runs both requests again.
            Observable.zip(getDevicesZoneList, modellist, new BiFunction<GetDevicesInfo, ListCategoryInfo, DoubleBean>() {
                @Override
                public DoubleBean apply(GetDevicesInfo getDevicesInfo, ListCategoryInfo listCategoryInfo) throws Exception {
                    return new DoubleBean(getDevicesInfo, listCategoryInfo);
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithTime())
                    .subscribe(new Observer<DoubleBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            LogPlusMult.i(" onSubscribe : ");
                        }


                        @Override
                        public void onNext(DoubleBean bean) {
                            LogPlusMult.i(" propertiesInfo onNext ");
                            // Loading is ended before the null check, so an empty result still
                            // stops the spinner.
                            endLoading();

                            if (bean == null) {
                                return;
                            }

                            GetDevicesInfo getDevicesInfo = bean.getGetDevicesInfo();
                            ListCategoryInfo modelListInfo = bean.getModelListInfo();
                            if (modelListInfo != null && modelListInfo.array != null) {
                                CopyOnWriteArrayList<ListCategoryInfo.ArrayBean> categorys = new CopyOnWriteArrayList<>();
                                for (ListCategoryInfo.ArrayBean arrayBean : modelListInfo.array) {
                                    // Here duplicates are removed only by equals, so entries with
                                    // the same name but different keys all stay.
                                    if (!categorys.contains(arrayBean)) {
                                        categorys.add(arrayBean);
                                    }
                                }
                                setSpinnerData(categorys);
                            }


                            // Unless the refresh layout, the current list and the records are all
                            // present, the device list is left as it was. The categories above are
                            // still applied.
                            if (accoundBean != null && getDevicesInfo != null && refreshLayout != null && getDevicesInfo.records != null) {
                                LogPlusMult.i("获取 列表成功  分页 records.size()： " + getDevicesInfo.records.size());

                                // Paging stops on an empty page or once the requested page reaches
                                // the server's page count. For example, page 3 with pages 3 ends
                                // paging, while page 2 with pages 3 keeps it open.
                                if (getDevicesInfo.records.size() <= 0 || page >= getDevicesInfo.pages) {
                                    refreshLayout.setNoMoreData(true);
                                }


                                switch (type) {
                                    case Refresh:

                                        // Refresh empties the old list and then adopts the
                                        // response's own records list. A later LoadMore therefore
                                        // appends into that same response list object.
                                        accoundBean.clear();
                                        accoundBean = getDevicesInfo.records;
                                        LogPlusMult.i("accoundBean Refresh  获取数据列表成功 ！！" + accoundBean.size());
                                        initOtherProfromStatus(accoundBean);
                                        fifterListAll(accoundBean);
                                        getOtherStatus();
                                        break;
                                    case LoadMore:

                                        // LoadMore keeps earlier pages and appends. Status setup,
                                        // filtering and the other-status fetch then run over the
                                        // whole accumulated list, not just the new page.
                                        accoundBean.addAll(getDevicesInfo.records);
                                        LogPlusMult.i("accoundBean LoadMore   获取数据列表成功 ！！" + accoundBean.size());
                                        initOtherProfromStatus(accoundBean);
                                        fifterListAll(accoundBean);
                                        getOtherStatus();
                                        break;
                                    default:
                                        break;
                                }

                                if (mManageLocal != null) {
                                    mManageLocal.UpdatalocalDevicelist(GsonUtils.gsonToString(accoundBean));
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            RxException rxException = RxExceptionHandler.handleException(e);
                            LogPlus.i("login3success doError :" + e.getMessage() + " rxException : " + rxException.toString());
                            endLoading();
                            dis_miss_loaddialog();
                            if (getActivity() != null && rxException != null && !TextUtils.isEmpty(rxException.getMessage())) {
                                ToastUtils.showToast(getActivity(), rxException.getMessage());
                            }

                        }

                        @Override
                        public void onComplete() {
                            LogPlus.i(" onComplete : ");
                        }
                    });
        }

    }

}
