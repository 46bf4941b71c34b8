/*
 * Hosts an H5 page in a bridge web view and connects it to native features: picking and
 * compressing images, checking location and Bluetooth, and pushing device data. registWebView sets
 * up the web view, attaches the file chooser listener, and loads the URL with callbacks for
 * closing, the camera, the title bar, loading state and beacon scanning. Picker results come back
 * through onActivityResult. From there they are either compressed and uploaded through startZip
 * and getImageList, or handed to the web view as file URIs. Subscription data from UserService and
 * EventNotification events both reach the page under the "subAllEvent" name.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sytenia.smarthome.zl_bg_project.contract.IWebControlH5Contract;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.presenters.WebControlH5Presenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.belderix.sytenia.aep.utils.EventNotification;
import com.belderix.sytenia.aep.utils.EventSubscribeData;
import com.my.module.home.R;
import com.myjsbridge.MyBridgeWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.dialog.SelectDialog;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.view.CropImageView;
import library.net.retrofit.util.DateJsonParseStatic;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebControlH5Activity extends BaseFragmentActivity<WebControlH5Presenter> implements OnEventSubscribeListener, IWebControlH5Contract.IView {
    /**
     * Log tag used by the event and subscription logging below.
     */
    public  static String  TAG="WebControlH5Activity";

    @BindView(com.sytenia.smarthome.R.id.mImplBridgeWebView)
    public ImplMyBridgeMyWebView mImplBridgeWebView;
    @BindView(com.sytenia.smarthome.R.id.mContentView)
    RelativeLayout mContentView;
    @BindView(com.sytenia.smarthome.R.id.title_bar)
    public RelativeLayout title_bar;
    @BindView(com.sytenia.smarthome.R.id.actionbar_img)
    public ImageView actionbar_img;
    @BindView(R.id.actionbar_title)
    public TextView actionbar_title;
    @BindView(R.id.actionbar_back)
    LinearLayout actionbar_back;
    @BindView(com.sytenia.smarthome.R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * URL last passed to registWebView; it stays empty until that call.
     */
    private String mAddress = "";

    /**
     * Request codes for the page's file chooser: 123 for the camera branch and 124 for the album
     * branch. onActivityResult matches them to turn picked images into URIs for the web view.
     */
    private int REQUEST_CODE_SELECT_PHOTOCHOOSER =123;
    private int PHOTO_REQUEST_PHOTOCHOOSER =124;
    /**
     * Images gathered across picker results. The RESULT_CODE_BACK result for request 101 replaces
     * this list, and the result for request 110 appends to it.
     */
    ArrayList<ImageItem> imagesItems = new ArrayList<>();

    @Override
    protected int returnLayoutId() {
        return com.sytenia.smarthome.R.layout.activity_bananh5;
    }

    @Override
    protected void initView() {
        // Registers this activity for sendSubscribeData; the matching removal is in onDestroy.
        UserService.getInstance().addOnEventSubscribeListener(this);
        initLoadSerView(mContentView);
        //返回
        if (actionbar_back != null) {
            // A back press is passed to the page as a native signal instead of finishing here. In
            // this class the activity is finished only from the killWebView callback.
            actionbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImplBridgeWebView != null) {
                        mImplBridgeWebView.sendNativeSignal();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle so the web view pauses and resumes with the activity. The null
        // check covers a call before views are bound.
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onPause();
        }
    }

    /**
     * True when the system location mode is not off, whether or not the GPS provider is on.
     */
    public boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider state is read only for the log line; the result depends solely on
        // isLocationEnabled.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        LogPlus.i("GPS权限 gps : " + gps + " network : " + isLocationEnabled());
        return isLocationEnabled();
    }

    public boolean isLocationEnabled() {
        int locationMode;
        // From API 23 the single LOCATION_MODE setting is read. Any mode except off counts as
        // enabled, and a missing setting counts as disabled.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Older releases store the allowed providers as a comma-separated string. For example,
            // "gps,network" gives true, and an empty or null value gives false.
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    protected void registWebView(String sUrl) {
        mAddress = sUrl;
        // An empty URL shows the error view and returns before any web view setup, so none of the
        // listeners below are attached.
        if (TextUtils.isEmpty(mAddress)) {
            showErrorView();
            return;
        }
        LogPlus.i("BananH5Activity sUrl : " + mAddress);
        // Initialization and bridge registration run before seUrl. This way the page loads into a
        // configured view that already has the file chooser listener set.
        mImplBridgeWebView.webviewInit();
        mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
        mImplBridgeWebView.setOnFileChooseListener(new ImplMyBridgeMyWebView.OnFileChooseListener() {
            @Override
            public void showPhotoChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The dialog is posted with runOnUiThread, so it is created on the main thread
                // whatever thread delivers the chooser request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> label = new ArrayList<>();
                        label.add("拍照");
                        label.add("从相册选取");
                        // Position 0 takes a photo and position 1 picks from the album. Each
                        // starts ImageGridActivity with its own request code, and cancelling goes
                        // through the cancel listener in showDialog.
                        showDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0: // 直接调起相机
                                        LogPlus.i("showPhotoChooser :拍照 ");
                                        // These settings go to the shared ImagePicker instance and
                                        // persist between calls. The album branch sets neither
                                        // crop nor focus size, so it keeps whatever the last
                                        // camera pick set.
                                        ImagePicker.getInstance().setFocusWidth(800);
                                        ImagePicker.getInstance().setFocusHeight(800);
                                        ImagePicker.getInstance().setMultiMode(false);
                                        ImagePicker.getInstance().setSaveRectangle(true);
                                        ImagePicker.getInstance().setCrop(false);
                                        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                                        Intent intent1 = new Intent(WebControlH5Activity.this, ImageGridActivity.class);
                                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT_PHOTOCHOOSER);
                                        break;
                                    case 1: // 打开相册选择照片
                                        LogPlus.i("showPhotoChooser :从相册选取 ");
                                        // Album mode allows up to 6 images in one pick.
                                        ImagePicker.getInstance().setSelectLimit(6);
                                        ImagePicker.getInstance().setMultiMode(true);
                                        ImagePicker.getInstance().setSaveRectangle(true);
                                        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                                        Intent intent = new Intent(WebControlH5Activity.this, ImageGridActivity.class);
                                        startActivityForResult(intent, PHOTO_REQUEST_PHOTOCHOOSER);
                                        break;
                                }
                            }
                        }, label);

                    }
                });

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        // Callbacks from the web view drive the activity: closing it, opening the camera, hiding
        // the title bar, prompting for Bluetooth and location, and showing loading, error and
        // finished states.
        mImplBridgeWebView.seUrl(mAddress, new ImplMyBridgeMyWebView.OnWebViewCallback() {
            @Override
            public void killWebView() {
                finish();
            }

            // Uses the same camera setup as the chooser dialog but with request code 100. The
            // result therefore goes to the compress-and-upload branch of onActivityResult, not
            // back to the file chooser.
            @Override
            public void openCamera() {
                ImagePicker.getInstance().setFocusWidth(800);
                ImagePicker.getInstance().setFocusHeight(800);
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setSaveRectangle(true);
                ImagePicker.getInstance().setCrop(false);
                ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                Intent intent = new Intent(WebControlH5Activity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 100);
            }

            @Override
            public void titleBarNeedShow() {
                if(title_bar!=null){
                    // Sets the title bar to GONE, so the web content takes over its space in the
                    // layout.
                    title_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void startBeaconScan(String string) {
                // Turns Bluetooth on without asking when an adapter exists and is off, then checks
                // location. If location is off, a dialog offers the system location settings; its
                // cancel button only closes the dialog.
                final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();

                // 蓝牙未开启时直接开启
                if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                    mBluetoothAdapter.enable();
                }

                // 需要开启位置服务
                if (!isLocServiceEnable(WebControlH5Activity.this)) {
                    new AlertDialog.Builder(WebControlH5Activity.this)
                            .setTitle(com.sytenia.smarthome.R.string.hint)
                            .setMessage(com.sytenia.smarthome.R.string.open_location_enadble)
                            .setPositiveButton(com.sytenia.smarthome.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(com.sytenia.smarthome.R.string.cancel, null).show();
                }
            }

            @Override
            public void loadingWebView() {
                // Loading shows the progress bar. A finished load switches to the success view and
                // ends the progress bar, and an error shows the error view.
                showLoading(mProgressBar);
            }

            @Override
            public void errorWebView() {
                showErrorView();
            }

            @Override
            public void loadFinishWebView(WebView webView) {
                showSuccessView();
                endLoading(mProgressBar);
            }
        });
    }

    @Override
    protected WebControlH5Presenter createPresenter() {
        return new WebControlH5Presenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Three results are compressed and uploaded: RESULT_CODE_ITEMS for request 100 or 110, and
        // RESULT_CODE_BACK for request 101. An empty selection still reaches startZip with an
        // empty list, which uploads nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {// 单张照片或多张照片
            if(null != data && requestCode == 100){
                ArrayList<ImageItem> postImagesList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (null != postImagesList && postImagesList.size() > 0) { //选中了图片
                    // SingleItem versus MultipleItem is only passed along; getImageList never
                    // reads it.
                    startZip(postImagesList, DoublePhotoActivity.SelectItemType.SingleItem);
                } else {
                    startZip(new ArrayList<ImageItem>(), DoublePhotoActivity.SelectItemType.MultipleItem);
                }
            }else if(null != data && requestCode == 110){
                ArrayList<ImageItem> resultItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The 101 branch assigns the extra straight into imagesItems and that extra may be
                // null, so the list is recreated before appending.
                if (imagesItems == null) {
                    imagesItems = new ArrayList<>();
                }
                if (resultItems != null) {
                    imagesItems.addAll(resultItems);
                }
                if (null != imagesItems && imagesItems.size() > 0) { //选中了图片
                    startZip(imagesItems, DoublePhotoActivity.SelectItemType.MultipleItem);
                } else {
                    startZip(new ArrayList<ImageItem>(), DoublePhotoActivity.SelectItemType.MultipleItem);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //照旧要添加图片，所以记录一下
            if(null != data && requestCode == 101 ){
                final ArrayList<ImageItem> addImagesList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                imagesItems = addImagesList; //先暂存，后面和相册返回的连在一起
                if (null != addImagesList && addImagesList.size() > 0) {
                    startZip(addImagesList, DoublePhotoActivity.SelectItemType.MultipleItem);
                } else {
                    startZip(new ArrayList<ImageItem>(), DoublePhotoActivity.SelectItemType.MultipleItem);
                }
            }

        }

        // The two checks below run whatever the result code, after the branches above, and pass
        // the chooser's outcome to the web view.
        if (requestCode == REQUEST_CODE_SELECT_PHOTOCHOOSER ) {
            LogPlus.i("showPhotoChooser :拍照 返回数据 ");
            // No data means nothing was picked. Zeros and a null array are passed so the chooser
            // is reported as finished with no files.
            if(data == null){
                if (mImplBridgeWebView != null) {
                    mImplBridgeWebView.onActivityResultAboveL(0, 0, null);
                }
                return;
            }
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            // Each picked ImageItem path becomes a file URI, kept in pick order; for example, two
            // images give a two-element array.
            Uri[] datas = new Uri[images.size()];
            for (int i = 0; i < images.size(); i++) {
                datas[i] = Uri.fromFile(new File(images.get(i).path));
            }
            if (mImplBridgeWebView != null) {
                mImplBridgeWebView.onActivityResultAboveL(requestCode, resultCode, datas);
            }
        }

        if (requestCode == PHOTO_REQUEST_PHOTOCHOOSER ) {
            LogPlus.i("showPhotoChooser :从相册选取 返回数据 ");
            // The album result follows the same rules as the camera result; the only difference is
            // that request code 124 is passed on.
            if(data == null){
                if (mImplBridgeWebView != null) {
                    mImplBridgeWebView.onActivityResultAboveL(0, 0, null);
                }
                return;
            }
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            Uri[] datas = new Uri[images.size()];
            for (int i = 0; i < images.size(); i++) {
                datas[i] = Uri.fromFile(new File(images.get(i).path));
            }
            if (mImplBridgeWebView != null) {
                mImplBridgeWebView.onActivityResultAboveL(requestCode, resultCode, datas);
            }
        }
    }

    /**
     * Maps items to files by path, compresses them with Luban (gear 4, max size 100) and hands the
     * compressed files to getImageList on success. A compression error is only logged, so nothing
     * is uploaded. An empty input skips compression and calls getImageList with empty lists.
     */
    private void startZip(ArrayList<ImageItem> images, DoublePhotoActivity.SelectItemType selectItemType) {
        List<File> listFile = new ArrayList<>();
        for (ImageItem i : images) {
            listFile.add(new File(i.path));
        }
        if (listFile.size() > 0) {
            Luban.compress(mContext, listFile)
                    .putGear(4)
                    .setMaxSize(100)
                    .launch(new OnMultiCompressListener() {
                        @Override
                        public void onStart() {
                            LogPlus.e("图片开始压缩");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPlus.e("图片压缩失败");
                        }

                        @Override
                        public void onSuccess(List<File> fileList) {
                            LogPlus.e("图片压缩成功");
                            getImageList(images, fileList, selectItemType);
                        }
                    });
        } else {
            getImageList(new ArrayList<ImageItem>(), new ArrayList<File>(), selectItemType);
        }

    }

    /**
     * Uploads each file through the web view in list order. The items and the selection type are
     * accepted but not read, so only fileList affects the result.
     */
    public void getImageList(List<ImageItem> items, List<File> fileList, DoublePhotoActivity.SelectItemType selectItemType) {
        for (File file : fileList) {
            LogPlus.d(" file getName : " +file.getName());
            LogPlus.d(" file getPath : " +file.getPath());
            if (mImplBridgeWebView != null) {
                mImplBridgeWebView.uploadImageView(file);
            }
        }

    }
    /**
     * Builds the two-option select dialog. Its cancel button reports an empty result to the web
     * view, the same way a null picker result does.
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog  dialog = new SelectDialog(this, com.sytenia.smarthome.R.style.transparentFrameWindowStyle,
                listener, new SelectDialog.SelectDialogCancelListener() {
            @Override
            public void onCancelClick(View v) {
                LogPlus.i("showPhotoChooser :取消 返回数据 ");
                if (mImplBridgeWebView != null) {
                    mImplBridgeWebView.onActivityResultAboveL(0, 0, null);
                }
            }
        }, names);
        // Touching outside cannot dismiss the dialog, so it ends only through an option or the
        // cancel button, each of which has a path that reports back to the web view.
        dialog.setCanceledOnTouchOutside(false);
        // While the activity is finishing, the dialog is built and returned but never shown.
        if (!WebControlH5Activity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
    /**
     * EventBus subscriber delivered on the main thread. extraMap is read only for logging; the raw
     * notification data goes to the page unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNotification event) {
        if (event != null) {
            String extraMap = DateJsonParseStatic.getStringDate(event.getNoti_data().toString(),"extraMap");
            LogPlus.i(TAG,"extraMap:"+extraMap);
            suballData(event.getNoti_data());
            LogPlus.i(TAG,"get MyMessageReceiver:" + event.getNoti_data());
        }
    }

    /**
     * The topic is prefixed with "/app/down" and the iotId is read from the JSON body. For
     * example, the tag "/thing/event" becomes "/app/down/thing/event".
     */
    @Override
    public void sendSubscribeData(EventSubscribeData eventSubscribeData) {
        String topic = eventSubscribeData.getTag();//从平台返回的订阅数据。
        String data = eventSubscribeData.getBody();
        LogPlus.i(TAG,"接收到Topic = " + topic + ", data="+data);
        topic_data_to_web("/app/down"+topic,new DateJsonParse().getStringDate(data,"iotId"),data);
    }
    /**
     * 格式化Web的Topic数据体
     */
    public void topic_data_to_web(String topic,String iotId,Object data) {
        // Builds one object holding topic, iotId and data. The cast requires data to be a String
        // of JSON, and parsing it nests the payload as an object rather than a quoted string.
        JSONObject topicData = new JSONObject();
        topicData.put("topic", topic);
        topicData.put("iotId", iotId);
        topicData.put("data", JSONObject.parse((String)data));
        LogPlus.i(TAG,"topic_data_to_web："+topicData.toString());
        suballData(topicData);
    }

    /**
     * The single exit to the page: every pushed payload goes out under the "subAllEvent" name, and
     * it is dropped when the web view is not bound.
     */
    private  void  suballData(Object data){
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.subUploadData("subAllEvent", data);
        }
    }


    @Override
    protected void onDestroy() {
        // Web view teardown and listener removal run after super.onDestroy; the removal pairs with
        // the registration in initView.
        super.onDestroy();
        if (mImplBridgeWebView != null) {
            mImplBridgeWebView.onDestroy();
        }
        UserService.getInstance().removeOnEventSubscribeListener(this);
    }
}
