/*
 * Shows a camera QR scanner and turns each decoded code into a device-binding, sharing or login
 * flow. onResume checks the camera permission and then attaches a ScanFragment, whose callback
 * sends both live-camera and picture decodes into decodefromPic. Codes starting with "http" are
 * sorted by their query parameters (codeKey, smallPackageParam, mcode, productKey), and any other
 * text goes to bind_user as a share key. randomkey and userid, read in onCreate, sign the Fog
 * requests, and oldBindDevice sets platform, pk and hyProductKey before gotoConfig reads them.
 * Background results reach the UI through mHandler, runOnUiThread or the Rx observers, and most
 * end paths show a toast and finish the screen.
 */
package com.belderix.sytenia.aep.living.page.scan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceBindBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.DeviceTypeListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.ElectricGatewayAdd;
import com.sytenia.smarthome.zl_bg_project.bean.body.ElectricSubAdd;
import com.sytenia.smarthome.zl_bg_project.bean.body.ProductDetailBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.BindAndUseData;
import com.sytenia.smarthome.zl_bg_project.bean.data.InfoValuData;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceBindInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceTypeListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProductDetailInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.SelectGatewayActivity;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.AddDevice.AddScanActivity;
import com.belderix.sytenia.aep.living.page.deviceconfig.DLWifiConfigActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;
import com.belderix.sytenia.aep.living.qualerix.view.QualerixWifiConfigActivity;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.GuideDeviceWifiConfigActivity;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.module.home.utils.SpecialDevicePackageUtils;
import com.my.mymvvm.base.utils.UtilsKt;
import com.my.mymvvm.common.bean.CommonCallBack;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;
import com.my.mymvvm.common.proxy.TouchProxyHelper;
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton;
import com.my.mymvvm.common.utils.AESUtil;
import com.ruffian.library.RTextView;
import com.smart.lock.scan.OnMyDecodeOverListener;
import com.smart.lock.scan.ScanFragment;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.RetryWithTime;
import library.common.view.loadingDialog.LoadingAlert;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.util.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The helpers and stored keys are built once in onCreate. The scanner itself is attached from
 * onResume, so it starts only after each resume has confirmed the camera permission.
 */
public class ScanActivity extends FragmentActivity {

    /**
     * A single-entry array is passed to requestPermissions. Its result comes back under
     * REQUEST_CAMERA.
     */
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    private static final String TAG = "ScanActivity";
    private static final int REQUEST_CAMERA = 1;
    /**
     * This value and QR_CODE_SHARE_HOME are passed to fog.bindbyshareqrcode, which tells a device
     * share apart from a home share or transfer code. bind_user picks between them from the code's
     * prefix.
     */
    private static final int QR_CODE_SHARE_DEVICE = 300;
    private static final int QR_CODE_SHARE_HOME = 301;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. Runnables posted here can therefore show toasts and call finish even when a
     * network callback arrives on another thread. onDestroy clears whatever is still queued.
     */
    private Handler mHandler = new Handler();
    /**
     * The manual serial-number field and its confirm button are only looked up and hidden or shown
     * here, depending on the TextShow extra.
     */
    public EditText etDeviceSN;
    public RTextView snComfirButton;
    /**
     * Builds the gateway name-and-location dialog in the smart-electric gateway path.
     */
    public DialogUtils mDialogUtils;
    /**
     * Pulls single fields out of the JSON strings that Fog callbacks deliver. Nested fields are
     * read by first extracting the "data" object as a string.
     */
    protected DateJsonParse mDateJsonParse;
    protected Fog fog;
    /**
     * Holds the product key from the latest mcode lookup in oldBindDevice. It is null until that
     * lookup succeeds.
     */
    String pk = null;
    private String hyProductKey;
    /**
     * Set from the iotPackage field in oldBindDevice. gotoConfig copies it into the "platform"
     * extra, so it must be assigned before gotoConfig runs.
     */
    int platform;
    /**
     * Fog payloads are signed in the same way for both requests. mBase64SecurityAction turns the
     * JSON text into the data string, and mMD5Util hashes data followed by randomkey to make the
     * sign.
     */
    protected Base64SecurityAction mBase64SecurityAction;
    /**
     * randomkey and userid are read once in onCreate from the "share_data" preferences, and
     * default to an empty string. Values stored later are not seen by this instance.
     */
    protected String randomkey;
    protected String userid;
    protected MD5Util mMD5Util;
    /**
     * This is the key of a boolean intent extra, which defaults to true when absent. False hides
     * the manual serial-number input.
     */
    public static final String TextShow = "TextShow";
    /**
     * REQUEST_DATA and SN_DATA are the bundle keys used when handing a sub-device to
     * SelectGatewayActivity. The first carries a Serializable ElectricSubAdd, and the second
     * carries the sn taken from the info parameter's prtcfg.
     */
    public static final String REQUEST_DATA = "ElectricSubAdd";
    public static final String SN_DATA = "mSN_DATA";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity);
        LogUtils.e(TAG, " ScanFragment ScanActivity");

        mDialogUtils = new DialogUtils(ScanActivity.this);

        mDateJsonParse = new DateJsonParse();
        fog = new Fog(ScanActivity.this);
        mBase64SecurityAction = new Base64SecurityAction();
        mMD5Util = new MD5Util();
        // The empty-string default means a missing key still produces a sign, computed over the
        // data alone.
        randomkey = SharedPrefsUtil.getInstance().getValue( "share_data","mrandomKey","");
        userid = SharedPrefsUtil.getInstance().getValue( "share_data","mbaseUserId","");
        // The views can only be found after setContentView. They must be assigned before
        // initArgument, which changes their visibility.
        etDeviceSN = findViewById(R.id.etDeviceSN);
        snComfirButton = findViewById(R.id.snComfirButton);
        initArgument();

    }

    /**
     * Reached after the permission is known to be granted, either directly from
     * checkCameraPermission or from onRequestPermissionsResult. Because onResume runs on every
     * return to the screen, this can be called many times in one activity's life.
     */
    private void initFragment(){
        LogUtils.e(TAG, "ScanView   mValueAnimator. initFragment ");
        // Only one scanner is added. One that is already there (also one restored with the
        // activity) gets this activity's callback instead.
        Fragment added = getSupportFragmentManager().findFragmentById(R.id.scan_fragment);
        if (added instanceof ScanFragment) {
            ((ScanFragment) added).setAnalyzeCallback(new MyOnDecodeOverListener());
            return;
        }
        ScanFragment fragment = new ScanFragment();
        fragment.setAnalyzeCallback(new MyOnDecodeOverListener());

        // commitNow runs the transaction at once, so the next call's findFragmentById already sees
        // this fragment and takes the rebinding branch instead of adding a second scanner.
        getSupportFragmentManager().beginTransaction().add(R.id.scan_fragment,fragment).commitNow();
    }

    private void initArgument() {
        // A missing extra counts as true, so callers must pass false explicitly to hide the input.
        boolean isTextShow = getIntent().getBooleanExtra(TextShow, true);
        LogUtils.e(TAG, " mTextShow : " + isTextShow);
        if(!isTextShow){
            // INVISIBLE keeps the two views' layout space, so the rest of the screen does not
            // shift when they are hidden.
            etDeviceSN.setVisibility(View.INVISIBLE);
            snComfirButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Both success callbacks, from a chosen picture and from the live camera, lead into the same
     * decodefromPic. A failed picture decode tells the user with a toast, and a failed camera
     * decode does nothing here.
     */
    class MyOnDecodeOverListener implements OnMyDecodeOverListener {

        @Override
        public void onDecodeSucessFormPic(String codeStr) {
            LogUtils.e(TAG, "图片信息 图片 ："+codeStr);
            decodefromPic(codeStr);
        }

        @Override
        public void onDecodeSucess(String codeStr) {
            LogUtils.e(TAG, "图片信息 扫码 ："+codeStr);
            decodefromPic(codeStr);

        }

        @Override
        public void onDecodeFail() {

        }

        @Override
        public void onDecodeFailFromPic() {
            LogUtils.e(TAG,"pic decode fail!");
            if (mHandler == null) return;
            // The toast is posted through mHandler, so it runs on the main thread whichever thread
            // the scanner reports from.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    BaseUtils.showShortToast(getApplicationContext(),"该图片未发现二维码信息!");
                }
            });
        }
    }

    /**
     * Called from every onResume. Below API 23 permissions are granted at install time, so
     * checkSelfPermission already reports granted there and the else branch attaches the scanner.
     */
    private void checkCameraPermission(){
        int permission_access_fine = ContextCompat.checkSelfPermission(ScanActivity.this, Manifest.permission.CAMERA);
        LogUtils.e(TAG, "permission_access_fine : " + permission_access_fine);
        if(permission_access_fine!= PackageManager.PERMISSION_GRANTED){
            if (Build.VERSION.SDK_INT >= 23) {
                int requestCode= Build.VERSION.SDK_INT;
                LogUtils.e(TAG, "requestCode : " + requestCode);
                // The result comes back through onRequestPermissionsResult with requestCode
                // REQUEST_CAMERA. Only a grant there goes on to attach the scanner.
                requestPermissions(PERMISSIONS_CAMERA, REQUEST_CAMERA);
            }
        }else{
            initFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e(TAG, "requestCode : " + requestCode);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // grantResults can be empty when the request is interrupted, hence the length
                // check before index 0. A denial only shows a toast, and the activity stays open
                // without a scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initFragment();
                } else {
                    if (mHandler == null) return;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(ScanActivity.this,"您拒绝了授权,导致应用无法正常使用扫一扫，可以在系统设置中开启相机权限");
                        }
                    });
                }
                return;
            default:
                break;
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        checkCameraPermission();
    }

    @Override
    public void onDestroy() {
        // Removing every callback and message drops queued toast-and-finish runnables, so they do
        // not run after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The code must be longer than four characters and begin with "http", which both http and
     * https codes pass. Everything else, including null, goes to the final else branch. The URL
     * checks run in a fixed order: codeKey, then the ownership check, then an exact match of the
     * base URL, then smallPackageParam, mcode and productKey, each taking over the whole flow. A
     * code carrying both mcode and productKey therefore follows the mcode path.
     */
    private void decodefromPic(final String barcode) {
        if (barcode != null && barcode.length()> 4 && "http".equals(barcode.substring(0, 4))) {
            // A null page from BaseUtils.UrlPage is treated as an unrecognised code by the else
            // branch at the end of this method.
            String urlPage = BaseUtils.UrlPage(barcode);
            if (mHandler == null) return;
            if (urlPage != null) {
                LogUtils.e(TAG, "barcode head : " + urlPage.substring(0, urlPage.lastIndexOf("/")));
                LogUtils.e(TAG, " barcode : " + barcode);
                //配置网络时调用接口
                Map<String, String> taskMap = BaseUtils.URLRequestOnlyOne(barcode);
                Iterator<String> iterator = taskMap.keySet().iterator();
                String codeKey = "";
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key != null && "codeKey".equals(key)) {
                        codeKey = taskMap.get(key);
                        if (codeKey != null) {
                            LogUtils.e(TAG, " codeKey: " + codeKey);
                            Intent intent = new Intent(ScanActivity.this, ScanPCActivity.class);
                            intent.putExtra(ScanPCActivity.CODEKEY, codeKey);
                            startActivity(intent);
                            ScanActivity.this.finish();
                            return;
                        }
                    }
                }

                String finalUrlPage = urlPage;
                // A user for whom checkOwnd is false gets the no-permission toast and the screen
                // closes, before the URL base is even compared.
                if(!SecondCommonInfo.checkOwnd()){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(ScanActivity.this,getString(R.string.share_home_no_permission));
                            finish();
                        }});
                }else if (!"https://app.home.example".equals(finalUrlPage) && !"https://smart.cloud.example/link".equals(finalUrlPage) && !"https://smart.cloud.example".equals(finalUrlPage)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            BaseUtils.showShortToast(getApplicationContext(),"无法识别的二维码，或二维码已失效");
                            finish();
                        }
                    });
                } else {
                    // The URL is parsed again with BaseUtils.URLRequest. The parameters read from
                    // taskMap1 below all come from this second map, and only the codeKey check
                    // used URLRequestOnlyOne.
                    Map<String, String> taskMap1 = BaseUtils.URLRequest(barcode);
                    if (taskMap1.containsKey("smallPackageParam")){
                        // The parameter goes through AESUtil.URLDecode before being handed to the
                        // login-choice dialog.
                        String value = AESUtil.URLDecode(taskMap1.get("smallPackageParam"));
                        // On confirm, the app logs in with the user name and password the same
                        // utility instance returns from getSmallPackageScanInfo. On cancel, it
                        // jumps to the transfer screen and closes this one.
                        SpecialDevicePackageUtils.Companion.getInstance().showChooseLoginDialog(this, value, new DialogBottomButton.ClickListener() {
                            @Override
                            public void ConfirmClick() {
                                show_loaddialog("登录中...");
                                TouchProxyHelper.Companion.getLoginProxy().loginForOut(SpecialDevicePackageUtils.Companion.getInstance().getSmallPackageScanInfo().getUserName(),
                                        SpecialDevicePackageUtils.Companion.getInstance().getSmallPackageScanInfo().getPassword(),new CommonCallBack<String>() {
                                            @Override
                                            public void success(String userId) {
                                                // The dialog dismissal, toast and home switch are
                                                // queued on the UI thread, and finish is called
                                                // straight after. MainActivity.activity, when
                                                // non-null, is told to change its device fragment to
                                                // the scanned home id.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dis_miss_loaddialog();
                                                        BaseUtils.showShortToast(getApplicationContext(),"登录成功");
                                                        MainActivity mainActivity = MainActivity.activity;
                                                        if (mainActivity!=null){
                                                            mainActivity.onResumeDeviceFragment(MainActivity.DeviceFragmenetChangeHome,SpecialDevicePackageUtils.Companion.getInstance().getSmallPackageScanInfo().getHomeId());
                                                        }
                                                    }
                                                });
                                                ScanActivity.this.finish();
                                            }
                                            @Override
                                            public void faild(int errorCode, String showMsg) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dis_miss_loaddialog();
                                                        BaseUtils.showShortToast(getApplicationContext(),"登录失败:"+showMsg);
                                                    }
                                                });
                                            }
                                        });
                            }

                            @Override
                            public void CancelClick() {
                                ARouterJumperHelperKt.JumpToTransferSmallPackageActivity();
                                ScanActivity.this.finish();
                            }
                        });
                        // Returning here keeps the mcode and productKey branches from also running
                        // for the same code.
                        return;
                    }
                    if (taskMap1.containsKey("mcode")) {
                        String mcode = taskMap1.get("mcode");
                        LogUtils.e(TAG, "barcode mcode : " + mcode);
                        // When getProjectType is true, every mcode goes straight to the Fog lookup
                        // and the product-detail request is skipped.
                        if (SecondCommonInfo.getProjectType()) {
                            oldBindDevice(mcode);
                        } else {
                            // The product detail is fetched by mcode. The request is retried as
                            // RetryWithTime directs, unwrapped by response_data and delivered
                            // through io_main. onNext then chooses between the smart-electric
                            // paths and oldBindDevice.
                            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                                    .sysProductDetail(new ProductDetailBody(mcode)).retryWhen(new RetryWithTime()).compose(RxSchedulers.<ProductDetailInfo>response_data())
                                    .compose(RxSchedulers.<ProductDetailInfo>io_main()).subscribe(new ImplRxObserver<ProductDetailInfo>() {
                                @Override
                                public void onNext(ProductDetailInfo bean) {
                                    LogUtils.e(TAG, " 查询系统产品详情 : " + bean.toString());
                                    // Only bindType "netcfg-smart_electric" uses the new binding.
                                    // Inside it, a nodeType of "1" or "GATEWAY" asks for a name
                                    // and location first, and any other nodeType is treated as a
                                    // sub-device that needs a gateway.
                                    if ("netcfg-smart_electric".equals(bean.bindType)) {
                                        LogUtils.e(TAG, " 查询系统产品详情 SMART_ELECTRIC: ");

                                        if ("1".equals(bean.nodeType) || "GATEWAY".equals(bean.nodeType)) {
                                            // 网关设备：先输入名称和位置再绑定
                                            View inflate = LayoutInflater.from(ScanActivity.this).inflate(R.layout.dialog_change_password, null, false);
                                            // The dialog is inflated from
                                            // R.layout.dialog_change_password, and only its
                                            // mEditName, mEditLocation, mCancel and mConfirm views
                                            // are used.
                                            final AlertDialog showInputDialog = mDialogUtils.lovelydialog_update(inflate, com.my.module.home.R.style.NoBackGroundDialog);
                                            Button mCancel = (Button) inflate.findViewById(R.id.mCancel);
                                            final EditText mEditName = (EditText) inflate.findViewById(R.id.mEditName);
                                            final EditText mEditLocation = (EditText) inflate.findViewById(R.id.mEditLocation);
                                            String sn = taskMap1.get("sn");
                                            // A QR URL without an sn parameter shows an error and
                                            // closes the screen. An empty sn is allowed and just
                                            // leaves the name field blank.
                                            if (sn == null) {
                                                BaseUtils.showShortToast(getApplicationContext(),"无法识别的二维码，或二维码已失效");
                                                finish();
                                                return;
                                            }
                                            if (!TextUtils.isEmpty(sn)) {
                                                mEditName.setText(sn);// 初始化昵称
                                            }
                                            // Cancel closes both the dialog and the screen.
                                            // Nothing has been bound at that point.
                                            mCancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showInputDialog.dismiss();
                                                    ScanActivity.this.finish();
                                                }
                                            });

                                            Button mConfirm = (Button) inflate.findViewById(R.id.mConfirm);
                                            mConfirm.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Both fields must be non-empty after trimming
                                                    // before the gateway is bound. Each empty field also
                                                    // raises its own toast, and the dialog stays open.
                                                    // For example, a name of two spaces and a location
                                                    // of "Hall" fails the first check and shows only the
                                                    // name toast.
                                                    if (mEditName != null && !TextUtils.isEmpty(mEditName.getText().toString().trim()) && mEditLocation != null && !TextUtils.isEmpty(mEditLocation.getText().toString().trim())) {
                                                        showInputDialog.dismiss();
                                                        // The untrimmed text is sent, so leading and
                                                        // trailing spaces around a valid name or location
                                                        // are kept.
                                                        String deviceName = mEditName.getText().toString();
                                                        String locationName = mEditLocation.getText().toString();
                                                        newBindGatewayDevice(mcode, barcode, bean, deviceName, locationName);
                                                    }
                                                    if (mEditName != null && TextUtils.isEmpty(mEditName.getText().toString().trim())) {
                                                        BaseUtils.showShortToast(getApplicationContext(),"请输入设备名称");
                                                    }
                                                    if (mEditLocation != null && TextUtils.isEmpty(mEditLocation.getText().toString().trim())) {
                                                        BaseUtils.showShortToast(getApplicationContext(),"请输入设备位置");
                                                    }
                                                }
                                            });
                                            // Back cancels the dialog but a touch outside does
                                            // not. Cancelling with back leaves this activity open
                                            // with no dialog.
                                            showInputDialog.setCancelable(true);
                                            showInputDialog.setCanceledOnTouchOutside(false);
                                            showInputDialog.show();

                                        } else {
                                            newBindOtherDevice(mcode, barcode, bean);
                                        }
                                    } else {//旧绑定
                                        LogUtils.e(TAG, " 查询系统产品详情 oldBindDevice: ");
                                        oldBindDevice(mcode);
                                    }
                                }

                                @Override
                                protected void doError(Throwable e) {
                                    e.printStackTrace();
                                    LogUtils.e(TAG, "查询系统产品详情  : " + e.getMessage());
                                    BaseUtils.showShortToast(getApplicationContext(),e.getMessage());
                                    finish();
                                }
                            });
                        }
                    } else {
                        //添加new others 设备

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                show_loaddialog("识别中...");
                            }
                        });


                        // The lookup goes by product key with an empty mcode. bindType and the
                        // keys it returns decide which bindDevice call is made.
                        if (taskMap1.containsKey("productKey")) {
                            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                                    .sysProductDetail(new ProductDetailBody("", taskMap1.get("productKey"))).retryWhen(new RetryWithTime()).compose(RxSchedulers.<ProductDetailInfo>response_data())
                                    .compose(RxSchedulers.<ProductDetailInfo>io_main()).subscribe(new ImplRxObserver<ProductDetailInfo>() {
                                @Override
                                public void onNext(ProductDetailInfo bean) {
                                    LogUtils.e(TAG, " 查询系统产品详情 : " + bean.toString());
                                    // For this bind type, the code's deviceName and privateData
                                    // parameters are passed on, with privateData as the single
                                    // varargs entry. Any other type binds with an empty device
                                    // name and no private data. Both calls pass a null iotId and
                                    // bindType "1".
                                    if ("netcfg-anjubao".equals(bean.bindType)) {//安居宝绑定
                                        LogUtils.e(TAG, " 查询系统产品详情 SMART_ANJUBAO: " + taskMap1.get("privateData"));
                                        bindDevice(null, bean.hyProductKey, bean.productKey, bean.platform, "1", taskMap1.get("deviceName"), taskMap1.get("privateData"));
                                    } else {
                                        LogUtils.e(TAG, " 查询系统产品详情 oldBindDevice: ");
                                        bindDevice(null, bean.hyProductKey, bean.productKey, bean.platform, "1", "");
                                    }
                                }

                                @Override
                                protected void doError(Throwable e) {
                                    e.printStackTrace();
                                    LogUtils.e(TAG, "查询系统产品详情  : " + e.getMessage());
                                    dis_miss_loaddialog();
                                    BaseUtils.showShortToast(getApplicationContext(),e.getMessage());
                                    finish();
                                }
                            });
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dis_miss_loaddialog();
                                    BaseUtils.showShortToast(getApplicationContext(),"无法识别的二维码，或二维码已失效");
                                    finish();
                                }
                            });
                        }
                    }
                }
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(getApplicationContext(),"无法识别的二维码，或二维码已失效");
                        finish();
                    }
                });
            }

        } else {
            // A non-URL code needs the same ownership check as a URL code before bind_user may try
            // to bind it as a share key.
            if(!SecondCommonInfo.checkOwnd()){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(ScanActivity.this,getString(R.string.share_home_no_permission));
                        finish();
                    }});
                return;
            }
            bind_user(barcode);
        }
    }

    /**
     * Prepares a smart-electric sub-device and hands it to SelectGatewayActivity, which needs a
     * gateway chosen first. This activity finishes right after starting it. A null mcode returns
     * without doing anything, so the screen stays open.
     */
    private void newBindOtherDevice(String mcode, String barcode, final ProductDetailInfo bean) {
        if (mcode == null) return;
        LogUtils.e(TAG, "开始绑定 智慧用电 设备  当前设备是子设备");
        // The URL is parsed again for the info and sn parameters. When info is missing, empty or
        // has no prtcfg, dt and addr stay 0 and sn stays "".
        Map<String, String> taskMap = BaseUtils.URLRequest(barcode);
        String infoString = taskMap.get("info");
        String sn = "";
        int dt = 0;
        int addr = 0;

        if (!TextUtils.isEmpty(infoString)) {
            // info is a JSON string. For example, a prtcfg with dt 3 and addr 12 later becomes the
            // strings "3" and "12" in ElectricSubAdd.
            InfoValuData infoValuData = GsonUtils.gsonToBean(infoString, InfoValuData.class);
            if (infoValuData != null && infoValuData.prtcfg != null) {
                dt = infoValuData.prtcfg.dt;
                addr = infoValuData.prtcfg.addr;
                sn = infoValuData.prtcfg.sn;

            }
        }

        // Falls back to the product's name when appProductName is empty.
        String appProductName = TextUtils.isEmpty(bean.appProductName) ? bean.name : bean.appProductName;
        String sn_upper =  taskMap.get("sn");
        // A URL without an sn parameter throws NullPointerException here. An empty sn passes and
        // stays empty, and a non-empty one is uppercased, so "ab12" becomes "AB12".
        Objects.requireNonNull(sn_upper);
        if (!TextUtils.isEmpty(sn_upper)) {
            sn_upper = sn_upper.toUpperCase();
        }
        String goodsCode = bean.productKey;
        // The constructor gets the address, the full barcode, the uppercase URL sn, the display
        // name, the product key as goods code, the device type and an empty last argument, in that
        // order.
        ElectricSubAdd subAdd = new ElectricSubAdd(addr + "", barcode, sn_upper, appProductName, goodsCode, dt + "", "");
        Intent intent = new Intent(ScanActivity.this, SelectGatewayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(REQUEST_DATA,subAdd);
        // This is the sn from the info JSON, which can differ from the uppercase URL sn stored
        // inside subAdd.
        bundle.putString(SN_DATA,sn);
        intent.putExtras(bundle);
        LogUtils.e(TAG, " 当前设备是子设备 先去选择网关列表！");
        startActivity(intent);
        ScanActivity.this.finish();
    }



    /**
     * Binds a smart-electric gateway in one Rx chain. It fetches the device-type list, keeps the
     * entries whose goodsCode equals mcode, and binds once for each match, using that entry's
     * deviceType. If no entry matches, the chain completes without onNext, and the empty
     * onComplete leaves the screen open with no toast. Several matches mean several bind calls,
     * and each onNext shows a toast and calls finish.
     */
    private void newBindGatewayDevice(final String mcode, final String barcode, final ProductDetailInfo bean, final String mNikeName, final String mLocationName) {
        if (mcode == null) return;
        LogUtils.e(TAG, "开始绑定 智慧用电 设备  当前设备是网关设备");
        // 先查询设备类型列表，找到与 mcode 对应的 deviceType 再绑定网关
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .deviceTypeList(new DeviceTypeListBody()).compose(RxSchedulers.<DeviceTypeListInfo>response_data()).subscribeOn(Schedulers.io())
                .flatMap(new Function<DeviceTypeListInfo, ObservableSource<DeviceTypeListInfo.ArrayBean>>() {
                    @Override
                    public ObservableSource<DeviceTypeListInfo.ArrayBean> apply(DeviceTypeListInfo bean1) throws Exception {
                        // Observable.fromIterable rejects a null list with a NullPointerException,
                        // which reaches onError. onError then shows that exception's message and
                        // closes the screen.
                        return Observable.fromIterable(bean1.array);
                    }
                })
                .filter(new Predicate<DeviceTypeListInfo.ArrayBean>() {
                    @Override
                    public boolean test(DeviceTypeListInfo.ArrayBean item) throws Exception {
                        return mcode.equals(item.goodsCode);
                    }
                })
                .flatMap(new Function<DeviceTypeListInfo.ArrayBean, ObservableSource<DeviceBindInfo>>() {
                    @Override
                    public ObservableSource<DeviceBindInfo> apply(DeviceTypeListInfo.ArrayBean item) throws Exception {
                        Map<String, String> taskMap = BaseUtils.URLRequest(barcode);
                        String sn_upper = taskMap.get("sn");
                        // A URL without sn throws inside the flatMap, and the error goes to
                        // onError instead of crashing. mNikeName and mLocationName come from the
                        // dialog unchanged.
                        Objects.requireNonNull(sn_upper);
                        if (!TextUtils.isEmpty(sn_upper)) {
                            sn_upper = sn_upper.toUpperCase();
                        }
                        ElectricGatewayAdd gatewayAdd = new ElectricGatewayAdd(mNikeName, mLocationName, item.deviceType, barcode, sn_upper, bean.productKey);
                        LogUtils.e(TAG, "gatewayAdd : " + gatewayAdd.toString());
                        return RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                                .sysDeviceBind(gatewayAdd).compose(RxSchedulers.<DeviceBindInfo>response_data()).subscribeOn(Schedulers.io());

                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBindInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceBindInfo result) {//mainThread
                        LogUtils.e(TAG, " 绑定网关 成功 " + result.toString());
                        BaseUtils.showShortToast(ScanActivity.this,"绑定成功!");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, " 绑定网关 onError " + e.toString());
                        BaseUtils.showShortToast(ScanActivity.this, e.getMessage());
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * This older lookup asks Fog for the product behind an mcode. The payload {"mcode": mcode} is
     * encoded, signed with randomkey, and sent with the stored mToken. getProductByMcode takes
     * token, sign, data in that order, while bindbyshareqrcode in bind_user takes token, data,
     * sign.
     */
    private void oldBindDevice(String mcode) {
        JSONObject object = new JSONObject();
        try {
            object.put("mcode", mcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(data + randomkey);
        LogUtils.e(TAG, "mcode send data:" + data + "\n" + sign);
        String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        fog.getProductByMcode(token, sign, data, new FogCallBack() {

            @Override
            public void onSuccess(int code, String data) {
                LogUtils.e(TAG, "mcode pdinfo:" + data);
                // The platform is read from the iotPackage field of the data object and dispatched
                // by value. 1 opens NewAddDeviceActivity for a result, 2 opens
                // GuideDeviceWifiConfigActivity, 6 opens QualerixWifiConfigActivity, 3 opens
                // AddScanActivity and 5 opens DLWifiConfigActivity. Any other value shows a
                // parse-failure toast and closes the screen. The field must be set before
                // gotoConfig runs, because gotoConfig copies it into the extras.
                platform = mDateJsonParse.getIntDate((mDateJsonParse.getStringDate(data, "data")), "iotPackage");
                // pk and hyProductKey come from the same "data" object as iotPackage, which is
                // extracted again for each field. For value 1, pk is also stored through
                // UserService before routing.
                pk = mDateJsonParse.getStringDate((mDateJsonParse.getStringDate(data, "data")), "productKey");
                hyProductKey = mDateJsonParse.getStringDate((mDateJsonParse.getStringDate(data, "data")), "hyProductKey");
                // The int is compared as text. For example, an iotPackage of 5 becomes "5" and
                // opens DLWifiConfigActivity. A missing field gives whatever default getIntDate
                // returns, which reaches the final else branch unless it matches one of the listed
                // values.
                String platformResult = String.valueOf(platform);
                {
                    if (platformResult.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productKey",pk);
                        UserService.getInstance().setDeviceProducky(pk);
                        // This activity is not finished here. It waits in onActivityResult for
                        // NewAddDeviceActivity.RouterCode. The other listed platforms start their
                        // screen and leave this one open as well.
                        Router.getInstance().toUrlForResult(ScanActivity.this,NewAddDeviceActivity.RouterUrl,NewAddDeviceActivity.RouterCode,bundle);
                    } else if (platformResult.equals("2")) {
                        gotoxmConfig(pk,hyProductKey);
                        LogUtils.e(TAG, " Constants.XMPlatform : "  );
                    } else if (platformResult.equals("6")) {
                        gotoConfig(pk,hyProductKey,QualerixWifiConfigActivity.class);
                        LogUtils.e(TAG, " Constants.QualerixPlatform : "  );
                    }else if (platformResult.equals("3")) {
                        gotoConfig(pk,hyProductKey, AddScanActivity.class);
                        LogUtils.e(TAG, " Constants.LechangePlatform : "  );
                    }else if (platformResult.equals("5")) {
                        gotoConfig(pk,hyProductKey, DLWifiConfigActivity.class);
                        LogUtils.e(TAG, " Constants.DLWifiConfigActivity : "  );
                    } else{
                        UtilsKt.toast("数据解析失败", 0);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int code, final String error) {
                LogUtils.e(TAG, "mcode faild:" + error);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(getApplicationContext(),ErrorCodeUtils.getErrorStrFromdb(code,error));
                        finish();
                    }
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is acted on only for NewAddDeviceActivity.RouterCode with a productKey extra.
        // resultCode is not checked, so any result carrying productKey goes on to the bind-and-use
        // screen.
        if(requestCode == NewAddDeviceActivity.RouterCode && data!=null && data.getStringExtra("productKey")!=null){
            LogUtils.e(TAG, "onActivityResult  add_deviceName:" +  data.getStringExtra("deviceName")
                    + "token:" +  data.getStringExtra("token")
                    + "addDeviceForm:" +  data.getStringExtra("addDeviceFrom")
            );
            String   productKey =  data.getStringExtra("productKey");
            String deviceName = data.getStringExtra("deviceName");

            // deviceName may be null if the result lacks it. The token and addDeviceFrom extras
            // are only logged.
            UserService.getInstance().goToBindAndUseActivity(new BindAndUseData(productKey,deviceName));
        }
    }

    /**
     * 跳转到配网页面
     * */
    private void gotoConfig(String pkey, String hyProductKey, Class<?> tClass) {
        // Copies the current platform field into the extras, so the value set by oldBindDevice
        // must already be in place. This activity stays open after the new screen starts.
        LogUtils.e(TAG, " productKey : " + pkey + " hyProductKey : " + hyProductKey + " platform : " + platform);
        Intent intents1 = new Intent(ScanActivity.this, tClass);
        Bundle bundle = new Bundle();
        bundle.putString("productKey", pkey);
        bundle.putString("hyProductKey", hyProductKey);
        bundle.putInt("platform", platform);
        intents1.putExtras(bundle);
        startActivity(intents1);
    }


    /**
     * 跳转到配网页面
     * */
    private void gotoxmConfig(String pkey, String hyProductKey) {
        Intent intents1 = new Intent(ScanActivity.this, GuideDeviceWifiConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productKey", pkey);
        bundle.putString("hyProductKey", hyProductKey);
        // The platform extra is fixed at 2 here, which matches the only branch in oldBindDevice
        // that calls this method.
        bundle.putInt("platform", 2);
        intents1.putExtras(bundle);
        startActivity(intents1);
    }


    /**
     * Treats a non-URL code as a share key. A code of 16 characters or fewer is rejected. A code
     * starting with "HY_" goes to Fog's share binding, and any other code goes to the IoT API
     * scanBindByShareQrCode call. The loading dialog shown first is closed on every path that ends
     * in a toast.
     */
    public void bind_user(final String barcode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_loaddialog("识别中...");
            }
        });
        if (mHandler == null) return;
        if (barcode.length() > 16) {
            // Taking the first 15 and then the first 3 characters gives the first three
            // characters, so only the "HY_" prefix decides this branch.
            if ("HY_".equals(barcode.substring(0, 15).substring(0, 3))) {
                // The head is the text up to BaseUtils.getPosition(barcode, "_", 3). Exactly
                // "HY_Thing_Share" gives the device-share type, "HY_HOME_SHARE" or
                // "HY_HOME_TRANSFER" gives the home type, and any other head falls back to the
                // device-share type.
                String qrkey_head = barcode.substring(0, BaseUtils.getPosition(barcode, "_", 3));
                LogUtils.e(TAG, "qrkey_head:" + qrkey_head);
                int qrCodeType;
                if ("HY_Thing_Share".equals(qrkey_head)) {
                    qrCodeType = QR_CODE_SHARE_DEVICE;
                } else if ("HY_HOME_SHARE".equals(qrkey_head) || "HY_HOME_TRANSFER".equals(qrkey_head)) {
                    qrCodeType = QR_CODE_SHARE_HOME;
                } else {
                    qrCodeType = QR_CODE_SHARE_DEVICE;
                }

                // The payload carries the whole code and the userid read in onCreate, and is
                // encoded and signed the same way as in oldBindDevice.
                JSONObject object = new JSONObject();

                try {
                    object.put("qrKey", barcode);
                    object.put("userId", userid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String data = mBase64SecurityAction.doAction(object.toString());
                String sign = mMD5Util.encrypt(data + randomkey);

                String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
                fog.bindbyshareqrcode(token, data, sign, qrCodeType, new FogCallBack() {

                    @Override
                    public void onSuccess(int code, final String data) {
                        // Fog can call onSuccess with a non-200 code, so that case is also treated
                        // as a failure and turned into a message by ErrorCodeUtils.
                        if (code == 200) {
                            mDateJsonParse.getStringDate(data, "data");
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dis_miss_loaddialog();
                                    BaseUtils.showShortToast(getApplicationContext(),"绑定成功");
                                    finish();
                                }
                            });
                            LogUtils.e(TAG, "our qrc data:" + data);
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dis_miss_loaddialog();
                                    BaseUtils.showShortToast(ScanActivity.this,ErrorCodeUtils.getErrorStrFromdb(code, data));
                                    finish();
                                }
                            });
                        }

                    }


                    @Override
                    public void onFailure(int code, final String error) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dis_miss_loaddialog();
                                BaseUtils.showShortToast(ScanActivity.this,ErrorCodeUtils.getErrorStrFromdb(code, error));
                                finish();
                            }
                        });


                    }
                });
            } else {
                //同第三方
                //调用绑定接口.
                LogUtils.e(TAG, "change scan:" + barcode);
                Map<String, Object> params = new HashMap<>();
                params.put("qrKey", barcode);//value值是二维码内容

                // The whole scanned text is sent as qrKey with iotAuth authentication. Both
                // callbacks post to mHandler so the loading dialog and toasts are handled on the
                // main thread.
                IoTRequest ioTRequest = new IoTRequestBuilder()
                        .setPath("/uc/scanBindByShareQrCode")
                        .setApiVersion("1.0.2")
                        .setAuthType("iotAuth")
                        .setParams(params)
                        .build();
                IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
                ioTAPIClient.send(ioTRequest, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        // A transport failure closes the loading dialog, shows a toast and
                        // closes the screen.
                        ALog.d(TAG, "onFailure");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dis_miss_loaddialog();
                                BaseUtils.showShortToast(ScanActivity.this, "绑定失败：" + e.getMessage());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                int code = ioTResponse.getCode();
                                String msg = ioTResponse.getLocalizedMsg();
                                // The data is turned into text with String.valueOf, and
                                // bind_result then binds each device it lists. The loading dialog
                                // stays open until those binds finish.
                                if (code == 200) {//成功的处理
                                    Object data = ioTResponse.getData();
                                    String result = String.valueOf(data);
                                    bind_result(result);
                                } else {//失败的处理
                                    // Only code 2067 keeps the server's message. Every other
                                    // failure code is shown with the generic unrecognised-code
                                    // text after ErrorCodeUtils has mapped it.
                                    if (code != 2067) {
                                        msg = "无法识别的二维码，或二维码已失效。";
                                    }
                                    dis_miss_loaddialog();
                                    BaseUtils.showShortToast(ScanActivity.this, ErrorCodeUtils.getErrorStrFromdb(code, msg));
                                    finish();
                                }
                            }
                        });
                    }
                });
            }
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dis_miss_loaddialog();
                    BaseUtils.showShortToast(getApplicationContext(),"无法识别二维码");
                    finish();
                }
            });


        }

    }


    /**
     * Expects JSON with an iotIdList array and binds each id through bindDevice with platform "1"
     * and bindType "0". Each bind, when it finishes, closes the dialog, shows a toast and calls
     * finish, so the first one to finish closes the screen. On a JSONException the trace is
     * printed and nothing else happens, which leaves the loading dialog and the screen open.
     */
    private void bind_result(String data) {
        if (data != null) {
            LogUtils.e(TAG, "finalbind" + data);
            try {
                if (mHandler == null) return;
                JSONObject object = new JSONObject(data);
                String deviceList = object.getString("iotIdList");
                // The list is parsed with fastjson, even though the surrounding object uses
                // org.json. An empty list leads to the toast that the device no longer exists
                // under the sharer or is already bound.
                JSONArray array = JSONArray.parseArray(deviceList);
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        bindDevice(String.valueOf(array.get(i)), "", "", "1", "0","");
                    }
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dis_miss_loaddialog();
                            BaseUtils.showShortToast(getApplicationContext(),"分享者下该设备已经不存在，或您已绑定该设备");
                            finish();
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Binds one device on the backend, used by the productKey path and by bind_result. Without
     * trailing arguments, privateDatas is an empty array, not null. Both outcomes close the
     * loading dialog, show a toast and finish the screen.
     */
    private void bindDevice(String iotId, String hyProductKey, String productKey, String platform, String bindType, String deviceName, String... privateDatas){
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .sysDeviceBind(new DeviceBindBody(iotId,hyProductKey,productKey,platform,bindType,deviceName,privateDatas)).retryWhen(new RetryWithTime())
                .compose(RxSchedulers.<DeviceBindInfo>response_data())
                .compose(RxSchedulers.<DeviceBindInfo>io_main()).subscribe(new ImplRxObserver<DeviceBindInfo>() {
            @Override
            public void onNext( DeviceBindInfo bean) {
                LogUtils.e(TAG, "bindDevice success: ");
                dis_miss_loaddialog();
                BaseUtils.showShortToast(getApplicationContext(),"绑定成功");
                finish();
            }

            @Override
            protected void doError(Throwable e) {
                // RxExceptionHandler converts the raw throwable into an RxException, and its
                // message is shown after the failure prefix.
                RxException rxException = RxExceptionHandler.handleException(e);
                LogUtils.e(TAG, "bindDevice getCode : " + rxException.getCode() + " getMessage : " + rxException.getMessage());
                dis_miss_loaddialog();
                BaseUtils.showShortToast(getApplicationContext(),"绑定失败："+rxException.getMessage());
                finish();
            }
        });
    }

    /**
     * Both dialog helpers go through the shared LoadingAlert instance for this activity. Each
     * network path that shows the dialog relies on its callbacks to close it again.
     */
    public void show_loaddialog(String info) {
        LoadingAlert.getInstance().showDialogSafety(this,info);
    }

    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }
}
