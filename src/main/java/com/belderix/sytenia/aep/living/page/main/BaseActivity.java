/*
 * Base screen that later activities extend: onCreate sets a shared layout, finds the custom
 * action-bar views, then builds helper objects and loads the user id, key, group list and user
 * info from shared preferences and the local database. It offers UI helpers that post to the main
 * thread (tip and loading dialogs, toasts), a content/empty/error/complete state switcher, and a
 * Timer and a Handler delay whose work goes to overridable hooks. It also handles zip files in the
 * web JS directory, registers a downstream command listener, normalizes device lists from the
 * server, and sends bind and unbind requests whose results go to an AliInfoManagerCallBack.
 * Subclasses must call initLoadSerView before the state helpers do anything. onDestroy releases
 * the presenter and stops the timer.
 */
package com.belderix.sytenia.aep.living.page.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceUnBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceUnBindInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.qualerix.base.IPresenter;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.my.module.jsbridge.pluginManager.FilesDeleteUtils;
import com.belderix.sytenia.aep.living.utils.DownloadManager.ZipExtractorTask;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.SweetAlertDialogUtils;
import com.belderix.sytenia.aep.living.utils.WeekEnZnChange;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.AlertDialogCallback;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;
import com.trello.rxlifecycle4.components.RxActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.common.view.loadingDialog.LoadingAlert;
import library.common.view.manager.OnLayoutClickListener;
import library.common.view.manager.ShowCompleteView;
import library.common.view.manager.ShowEmptyView;
import library.common.view.manager.ShowErrorView;
import library.common.view.manager.ViewLoaderUtils;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.MD5Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base Activity 基类
 */
public class BaseActivity<P extends IPresenter> extends RxActivity {
        /**
         * Taken from the runtime class, so log lines from a subclass carry the subclass's own
         * simple name rather than BaseActivity.
         */
        public String TAG = getClass().getSimpleName();

        /**
         * Created in initdata only while still null; if the constructor throws, the exception is
         * caught and the field stays null.
         */
        public SweetAlertDialog loadDialog;

        public AliInfoManager mAliInfoManager;
        public DialogUtils mDialogUtils;

        public SweetAlertDialogUtils mSweetAlertDialogUtils;
        public WeekEnZnChange mWeekEnZnChange;
        public ManagerLocalAdress mManagerLocalAdress;

        /**
         * Holds the Timer currently scheduled by timer_start; null means nothing is scheduled, and
         * timer_pause returns it to null.
         */
        private Timer mCheckDelayTimer;
        /**
         * Request body built by the long bindtoOurServer overload; each bind call overwrites it.
         */
        private DeviceBindBody deviceBindBody;

        ///实现加载状态页面显示
        protected ViewLoaderUtils loadService;

        protected MyDatabaseManager mMyDatabaseManager;
        protected DateJsonParse mDateJsonParse;

        protected Base64SecurityAction mBase64SecurityAction;
        protected MD5Util mMD5Util;
        protected ManageLocal mManageLocal;
        /**
         * Read once in initdata, so they stay a snapshot from activity creation. userid and
         * randomkey fall back to an empty string when the preference is absent. groupList and
         * usrInfo are looked up with userid as the key.
         */
        protected String userid, randomkey, groupList, usrInfo;
        /**
         * Never assigned here; a subclass sets it, and onDestroy calls its onDestroy and then
         * drops the reference.
         */
        protected P mPresenter;

        protected Fog fog;

        /**
         * Matches on the lowercased file name only, so "A.ZIP" is accepted too. A directory whose
         * name ends in ".zip" would also pass, because the filter checks nothing but the name.
         */
        private FileFilter fileFilter = new FileFilter() {
                public boolean accept(File file) {
                        String tmp = file.getName().toLowerCase();
                        if (tmp.endsWith(".zip")) {
                                return true;
                        }
                        return false;
                }
        };

        protected TextView actionbar_title;
        public TextView actionbar_right_text;
        public ImageView actionbar_right;
        protected LinearLayout actionbar_back;
        /**
         * Private holder for the device key list; parseDeviceListFromSever replaces its
         * "deviceList" entry on each call.
         */
        private Bundle mBundle = new Bundle();

        /**
         * Order matters: the layout must be set before initView, or its findViewById calls return
         * null, and initdata runs last so the action-bar fields already exist.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_base);
                initView();
                initdata();

        }

        //配置leoadservice通用功能
        public void initLoadSerView(View rootView) {
                // Wraps rootView with empty, error and complete views and starts the loader. The
                // retry click is routed to onRetryClick, which subclasses override. Until this is
                // called, loadService is null and every show helper below does nothing.
                loadService = new ViewLoaderUtils.Builder(this)
                        .setEmptyView(new ShowEmptyView(this))
                        .setContentView(rootView)
                        .setErrorView(new ShowErrorView(this))
                        .setCompleteView(new ShowCompleteView(this))
                        .build();
                loadService.start();
                loadService.setOnLayoutClickListener(new OnLayoutClickListener() {
                        @Override
                        public void onRetryViewClick() {
                                onRetryClick();
                        }
                });

        }

        /**
         * Empty hook for the retry view; override it to reload data.
         */
        protected void onRetryClick() {

        }


        /**
         * Touches the view directly without runOnUiThread, so call this and endMyLoading on the
         * main thread; a null bar is ignored.
         */
        public void showMyLoading(ProgressBar progressbar) {
                if (progressbar != null) {
                        progressbar.setVisibility(View.VISIBLE);
                }
        }

        public void endMyLoading(ProgressBar progressbar) {
                if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                }
        }

        /**
         * Silently a no-op when initLoadSerView has not been called, as are the other state
         * helpers below.
         */
        public void showMyErrorView() {
                if (loadService != null)
                        loadService.showErrorView();
        }

        public void showMyErrorView(String errorinfo) {
                if (loadService != null)
                        loadService.showErrorView(errorinfo);
        }


        public void showMySuccessView() {
                if (loadService != null) {
                        loadService.showContentView();
                }
        }

        public void showMyEmptyView() {
                if (loadService != null) {
                        loadService.showEmptyView();
                }
        }

        public void showCompleteView() {
                if (loadService != null) {
                        loadService.showCompleteView();
                }
        }

        /**
         * Looks up the action-bar views by ids from another module's R class inside activity_base.
         * setTitle relies on actionbar_title being found here.
         */
        public void initView() {
                actionbar_right = (ImageView) findViewById(com.my.module.home.R.id.actionbar_img);
                actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
                actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
                actionbar_right_text = (TextView) findViewById(com.my.module.home.R.id.actionbar_right);
        }


        /**
         * Builds and shows a bottom tip dialog on the main thread, so it can be called from worker
         * threads. The confirm and cancel buttons forward to alertDialogCallback, which may be
         * null.
         */
        public void showBaseTipDialog(final Activity mContext, final String title, final String content, final String need_confirm, final String need_cancel, final AlertDialogCallback alertDialogCallback) {
                runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                BottomTipDialog mBottomTipDialog = new BottomTipDialog(mContext, title, content, need_confirm, need_cancel, new DialogBottomButton.ClickListener() {
                                        @Override
                                        public void ConfirmClick() {
                                                if (alertDialogCallback != null) {
                                                        alertDialogCallback.click_confirm();
                                                }
                                        }

                                        @Override
                                        public void CancelClick() {
                                                if (alertDialogCallback != null) {
                                                        alertDialogCallback.click_cancel();
                                                }
                                        }
                                }, false);

                                // The dialog is shown only while the given activity is not
                                // finishing, so no window is attached to an activity that is being
                                // torn down.
                                if (!mContext.isFinishing()) {
                                        mBottomTipDialog.show();
                                }
                        }
                });
        }


        /**
         * Posted through runOnUiThread so network callbacks on other threads can open the loading
         * dialog; jwt is passed to LoadingAlert as its text.
         */
        public void show_loaddialog(final String jwt) {

                runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                LoadingAlert.getInstance().showDialogSafety(BaseActivity.this, jwt);

                        }
                });

        }


        /**
         * Closes the LoadingAlert dialog for this activity from any thread by posting to the main
         * thread.
         */
        public void dis_miss_loaddialog() {

                runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                LoadingAlert.getInstance().closeDialogSafety(BaseActivity.this);
                        }
                });

        }

        /**
         * Null or empty text returns at once, without posting anything.
         */
        public void baseShowToast(final String content) {
                if (TextUtils.isEmpty(content)) {
                        return;
                }
                runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                BaseUtils.showShortToast(BaseActivity.this, content);
                        }
                });
        }


        /***
         * 设置定时器
         */
        public void timer_start(int second, boolean need_delay) {

                // Cancels any running timer first, so the null check below always passes and each
                // call restarts scheduling. Example: second=5 with need_delay=true gives a first
                // timer_task after 3000 ms and then one every 5000 ms. With need_delay=false there
                // is a single run after 5000 ms and no repeat.
                timer_pause();

                if (mCheckDelayTimer == null) {
                        mCheckDelayTimer = new Timer();
                        //循环task
                        if (need_delay) {
                                mCheckDelayTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                                // Runs on the Timer's own background thread, not the
                                                // main thread, so overrides of timer_task must post
                                                // any view work.
                                                timer_task();

                                        }
                                }, 3 * 1000, second * 1000);
                        } else {
                                mCheckDelayTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                                timer_task();

                                        }
                                }, second * 1000);
                        }
                }
        }


        /**
         * Default hook only logs; subclasses override it with the periodic work.
         */
        public void timer_task() {
                LogPlus.i(" timer_task 方法执行");
        }

        /**
         * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared to let
         * timer_start create a fresh one. Cancelling stops any further timer_task runs.
         */
        public void timer_pause() {
                if (mCheckDelayTimer != null) {
                        mCheckDelayTimer.cancel();
                        mCheckDelayTimer = null;
                }
        }

        /**
         * Empty hook; subclasses supply the unsubscribe logic.
         */
        public void unSubscrbietopic(String topic) {
                //子类进行实现

        }


        /**
         * 延时执行       * @param seconds 延时时间，单位秒
         */
        public void delaydo_work(int seconds) {
                // The Handler binds to the Looper of the calling thread, so call this from the
                // main thread or another Looper thread. Each call makes a new Handler, and earlier
                // delays are not cancelled. Example: seconds=2 runs delay_work once after 2000 ms.
                Handler mHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                                delay_work();
                                // Returning false lets the Handler's own handleMessage run as
                                // well; by default it does nothing.
                                return false;
                        }
                });
                mHandler.sendEmptyMessageDelayed(0, seconds * 1000);
        }

        /**
         * Empty hook that delaydo_work calls after its delay.
         */
        public void delay_work() {

        }

        /**
         * Builds every helper that the later methods rely on. mManagerLocalAdress is used by the
         * zip and folder methods, and userid must be read before the two database lookups because
         * it is their key.
         */
        public void initdata() {

                mAliInfoManager = new AliInfoManager(BaseActivity.this);
                mManagerLocalAdress = new ManagerLocalAdress(BaseActivity.this);


                try {
                        if (loadDialog == null) {
                                loadDialog = new SweetAlertDialog(BaseActivity.this, 5);
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
                mDialogUtils = new DialogUtils(this);
                mSweetAlertDialogUtils = new SweetAlertDialogUtils(this);
                mWeekEnZnChange = new WeekEnZnChange();
                mMyDatabaseManager = new MyDatabaseManager(this);
                // The database is set up before getSmarthomeData is called below.
                mMyDatabaseManager.initDatabase();
                mDateJsonParse = new DateJsonParse();

                fog = new Fog(this);
                mBase64SecurityAction = new Base64SecurityAction();
                mMD5Util = new MD5Util();
                mManageLocal = new ManageLocal(this);
                mManageLocal.initmanager();
                // When no id is stored, userid is empty and the lookups below use an empty key.
                userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
                groupList = mMyDatabaseManager.getSmarthomeData(userid, "GroupList");
                usrInfo = mMyDatabaseManager.getSmarthomeData(userid, "UsrInfo");
        }


        /**
         * Delegates to the converter made in initdata, so it must not be called before onCreate
         * has run.
         */
        public String weekEnZnChange(List weekEnZn) {
                return mWeekEnZnChange.weekEnZnChange(weekEnZn);
        }

        public void deletefload() {
                // Removes the "webjsbridge" folder under the web JS directory returned by
                // mManagerLocalAdress.
                FilesDeleteUtils.DeleteFolder(mManagerLocalAdress.getWebjsadress() + "/webjsbridge");
        }


        /**
         * Deletes each .zip file directly inside the web JS directory, without descending into
         * subfolders. after_deleteZip is still called when there are no matches, or when the
         * directory is missing and listFiles returns null.
         */
        public void deletezipfile() {

                String outxmldir = mManagerLocalAdress.getWebjsadress();
                File fin = new File(outxmldir);
                File[] files = fin.listFiles(fileFilter);
                if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                                FileUtils.delete(files[i]);
                        }
                }
                after_deleteZip();

        }


        /**
         * Empty hook that runs after deletezipfile; override it to continue, for example to fetch
         * a new archive.
         */
        public void after_deleteZip() {

        }

        /**
         * Returns false for a missing path and also when File throws, so a null path yields false
         * instead of an exception.
         */
        public boolean fileIsExists(String strFile) {
                try {
                        File f = new File(strFile);
                        if (!f.exists()) {
                                return false;
                        }

                } catch (Exception e) {

                        return false;
                }

                return true;
        }

        /**
         * Only the last .zip in listFiles order is extracted; that order is not specified by
         * java.io.File. The archive is extracted into the same directory it sits in, and nothing
         * starts when no .zip is found.
         */
        public void doZipExtractorWork() {
                String outxmldir = mManagerLocalAdress.getWebjsadress();
                LogUtils.i(TAG, "out dir:" + outxmldir);
                File fin = new File(outxmldir);
                File[] files = fin.listFiles(fileFilter);
                String indir = null;
                if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                                indir = files[i].getPath();
                        }
                }
                LogUtils.i(TAG, "in dir:" + indir);
                if (indir != null)
                        new ZipExtractorTask(indir, outxmldir, this, true).execute();

        }

        /**
         * shouldHandle returns true for every topic, so each downstream command is forwarded to
         * mDownStreamCallback, which must be non-null because it is called unchecked. The listener
         * is returned so the caller can keep it.
         */
        public IMobileDownstreamListener registerDowmstreamlistener(final DownStreamCallback mDownStreamCallback) {
                IMobileDownstreamListener mIMobileDownstreamListener = new IMobileDownstreamListener() {
                        @Override
                        public void onCommand(String string, String string2) {
                                mDownStreamCallback.downstreamdata(string, string2);

                        }

                        @Override
                        public boolean shouldHandle(String s) {
                                return true;
                        }

                };
                MobileChannel.getInstance().registerDownstreamListener(true, mIMobileDownstreamListener);
                return mIMobileDownstreamListener;

        }

        /**
         * An overload of Activity.setTitle that takes a String and writes into the custom action
         * bar, not the window title.
         */
        public void setTitle(String content) {
                actionbar_title.setText(content);
        }

        @Override
        protected void onResume() {
                super.onResume();
                // Logs the concrete class name on every resume.
                LogPlusMult.i("this.getClass().getSimpleName() : " + this.getClass().getSimpleName());
        }


        /**
         * Turns each server device into a new JSONObject with a fixed key set. An item lacking
         * status, productKey, iotId, deviceName or categoryImage throws JSONException; that item
         * alone is skipped and the rest are kept. A null array throws. The 200 is only the initial
         * capacity.
         */
        public ArrayList<JSONObject> parseDeviceListFromSever(JSONArray jsonArray) {

                ArrayList<JSONObject> deviceListFromServer = new ArrayList<JSONObject>(200);
                ArrayList<String> deviceKeyListFromServer = new ArrayList<String>(200);
                for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                                JSONObject deviceObj = jsonArray.getJSONObject(i);

                                JSONObject mDeviceObj = new JSONObject();
                                // Name precedence: a non-empty nickName, then a non-empty
                                // appProductName, then productName if present (even empty), then a
                                // fixed placeholder. Example: nickName "" with appProductName ""
                                // and productName "Lamp" gives name "Lamp".
                                if (deviceObj.has("nickName") && !"".equals(deviceObj.getString("nickName"))) {
                                        mDeviceObj.put("name", deviceObj.getString("nickName"));
                                } else if (deviceObj.has("appProductName") && !"".equals(deviceObj.getString("appProductName"))) {
                                        mDeviceObj.put("appProductName", deviceObj.getString("appProductName"));
                                        mDeviceObj.put("name", deviceObj.getString("appProductName"));

                                } else if (deviceObj.has("productName")) {
                                        mDeviceObj.put("appProductName", deviceObj.getString("productName"));
                                        mDeviceObj.put("name", deviceObj.getString("productName"));
                                } else {
                                        mDeviceObj.put("name", "无名");
                                }

                                // appProductName is recomputed here with the same fallbacks,
                                // overwriting any value set in the name branch above.
                                if (deviceObj.has("appProductName") && !"".equals(deviceObj.getString("appProductName"))) {
                                        mDeviceObj.put("appProductName", deviceObj.getString("appProductName"));
                                } else if (deviceObj.has("productName")) {
                                        mDeviceObj.put("appProductName", deviceObj.getString("productName"));
                                } else {
                                        mDeviceObj.put("appProductName", "无名");
                                }

                                if (deviceObj.has("productName")) {
                                        mDeviceObj.put("productName", deviceObj.getString("productName"));
                                } else {
                                        mDeviceObj.put("productName", "");
                                }

                                if (deviceObj.has("type")) {
                                        mDeviceObj.put("type", deviceObj.getString("type"));
                                } else {
                                        mDeviceObj.put("type", "");
                                }
                                mDeviceObj.put("status", deviceObj.getString("status"));
                                mDeviceObj.put("productKey", deviceObj.getString("productKey"));
                                mDeviceObj.put("iotId", deviceObj.getString("iotId"));
                                mDeviceObj.put("deviceName", deviceObj.getString("deviceName"));
                                mDeviceObj.put("categoryImage", deviceObj.getString("categoryImage"));
                                // owned is copied as an int only when present; otherwise the key
                                // is omitted rather than defaulted.
                                if(deviceObj.has("owned")) {
                                        mDeviceObj.put("owned", deviceObj.getInt("owned"));
                                }


                                //先过滤掉虚拟设备不显示在界面上
                                if (!"虚拟".equals(mDeviceObj.get("type"))) {
                                        deviceListFromServer.add(mDeviceObj);
                                        // The key is productKey joined directly to deviceName:
                                        // "a1" and "b2" give "a1b2".
                                        deviceKeyListFromServer.add(deviceObj.getString("productKey") + deviceObj.getString("deviceName"));
                                }
                        } catch (JSONException e) {
                                e.printStackTrace();
                        }
                }

                // Replaces the previous key list on every call.
                mBundle.putStringArrayList("deviceList", deviceKeyListFromServer);

                return deviceListFromServer;
        }

        /**
         * 访问我们的服务器，进行设备的绑定
         */
        public void bindtoOurServer(DeviceBindBody bindBody, AliInfoManagerCallBack mAliInfoManagerCallBack) {//绑定设备时，调用自己的云接口

                // The short overload forwards the body's fields and always sends an empty
                // privateData.
                bindtoOurServer(bindBody.iotId, bindBody.hyProductKey, bindBody.productKey, bindBody.platform, bindBody.owned, bindBody.deviceName, "", mAliInfoManagerCallBack);
        }

        public void bindtoOurServer(String iotId, String hyProductKey, String productKey, String platform, String owned, String deviceName, String privateData, final AliInfoManagerCallBack mAliInfoManagerCallBack) {//绑定设备时，调用自己的云接口

                //组装绑定设备请求数据
                deviceBindBody = new DeviceBindBody(iotId, hyProductKey, productKey, platform, owned, deviceName);
                deviceBindBody.setPrivateData(privateData);
                // RetryWithTime resubscribes on error according to its own policy before doError
                // is reached. io_main runs the request off the main thread and delivers results on
                // it, so the callbacks may touch views.
                RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .sysDeviceBind(deviceBindBody)
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DeviceBindInfo>() {

                                @Override
                                protected void doError(Throwable e) {   //网络错误
                                        // Maps any throwable to an RxException so the callback
                                        // gets a code and a message.
                                        RxException rx = RxExceptionHandler.handleException(e);
                                        LogPlus.i("bindDevice getCode : " + rx.getCode() + " getMessage : " + rx.getMessage());
                                        if (mAliInfoManagerCallBack != null && rx != null) {
                                                mAliInfoManagerCallBack.getdatafailstring(rx.getCode(), rx.getMessage());
                                        }
                                }

                                @Override
                                public void onNext(DeviceBindInfo info) {//与服务器交互成功
                                        LogPlus.i("bindDevice success: ");
                                        if (mAliInfoManagerCallBack != null) {
                                                // Success always reports code 200 and a fixed
                                                // message, whatever the DeviceBindInfo holds.
                                                mAliInfoManagerCallBack.getsuccessstring(200, "绑定成功");
                                        }


                                }
                        });

        }


        /**
         * unBindBody must be non-null, because toString is called on it first. The body shape
         * depends on SecondCommonInfo.getProjectType(): true sends userid, iotId, owned and
         * platform, while false sends id, productKey and deviceName.
         */
        public void releasetoOwnserver(DeviceUnBindBody unBindBody, final AliInfoManagerCallBack mAliInfoManagerCallBack) {

                DeviceUnBindBody deviceUnBindBody;
                LogPlus.i("deleteDevice: unBindBody : " + unBindBody.toString());

                if (SecondCommonInfo.getProjectType()) {//非智慧用电项目
                        deviceUnBindBody = new DeviceUnBindBody(unBindBody.userid, unBindBody.iotId, unBindBody.owned, unBindBody.platform);
                        LogPlus.i("deleteDevice: 非智慧用电项目删除 : " + deviceUnBindBody.toString());
                } else {
                        deviceUnBindBody = new DeviceUnBindBody(unBindBody.id, unBindBody.productKey, unBindBody.deviceName);
                        LogPlus.i("deleteDevice: 智慧用电项目删除 : " + deviceUnBindBody.toString());
                }

                RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .sysDeviceUnBind(deviceUnBindBody)
                        .retryWhen(new RetryWithTime())
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<DeviceUnBindInfo>() {

                                @Override
                                protected void doError(Throwable e) {   //网络错误
                                        // Logs the raw throwable message before mapping it, then
                                        // reports the mapped code and message.
                                        LogPlus.i("deleteDevice doError : " + e.getMessage());
                                        RxException rx = RxExceptionHandler.handleException(e);
                                        if (mAliInfoManagerCallBack != null && rx != null) {
                                                mAliInfoManagerCallBack.getdatafailstring(rx.getCode(), rx.getMessage());
                                        }
                                }

                                @Override
                                public void onNext(DeviceUnBindInfo info) {//与服务器交互成功
                                        LogPlus.i("deleteDevice: success");
                                        if (mAliInfoManagerCallBack != null) {
                                                // Success reports code 200 with an empty message.
                                                mAliInfoManagerCallBack.getsuccessstring(200, "");
                                        }
                                }
                        });
        }


        @Override
        public void onDestroy() {
                // Releases the presenter and cancels the timer, so timer_task does not keep firing
                // after the activity is destroyed.
                super.onDestroy();
                if (mPresenter != null) {
                        mPresenter.onDestroy();
                }
                mPresenter = null;
                timer_pause();
        }
}
