/*
 * Hosts a bridge web view that loads a URL passed in the launching intent's extras, and routes the
 * page's callbacks back into native screens. initView reads the URL and a bluetooth flag, then
 * onRetryClick calls registWebView, which sets up the view, picks a bridge mode by concrete class,
 * and attaches file-chooser and page-event listeners. Image picks started by the page go out
 * through startActivityForResult. onActivityResult either hands file URIs back to the page's
 * pending chooser, or compresses the picked images with Luban and uploads each compressed file
 * through the web view. Resume, pause and destroy are forwarded to the web view.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.sytenia.smarthome.zl_bg_project.contract.IBananH5Contract;
import com.sytenia.smarthome.zl_bg_project.presenters.BananH5Presenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.module.home.R;
import com.myjsbridge.MyBridgeWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.util.RegularUtils;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.dialog.SelectDialog;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.view.CropImageView;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

/**
 * @des 加载H5的页面
 */
public class BananH5Activity extends BaseFragmentActivity<BananH5Presenter>
    implements IBananH5Contract.IView {

  @BindView(R.id.actionbar_back)
  LinearLayout actionbar_back;
  @BindView(com.sytenia.smarthome.R.id.actionbar_img)
  public ImageView actionbar_img;
  @BindView(R.id.actionbar_title)
  public TextView actionbar_title;
  @BindView(com.sytenia.smarthome.R.id.mImplBridgeWebView)
  public ImplMyBridgeMyWebView mImplBridgeWebView;
  @BindView(com.sytenia.smarthome.R.id.mContentView)
  RelativeLayout mContentView;
  @BindView(com.sytenia.smarthome.R.id.mProgressBar)
  ProgressBar mProgressBar;
  @BindView(com.sytenia.smarthome.R.id.title_bar)
  public RelativeLayout title_bar;
  /**
   * Intent extra key for the page URL, read as a String in initView.
   */
  public static String BANAN_H5 = "BananH5";
  /**
   * Extra key for a boolean that gates startBeaconScan's bluetooth, location and storage steps; a
   * missing key reads as false.
   */
  public static String BANAN_ONENBLUETOOTH = "BANAN_OnenBlueTooth";
  /**
   * Last URL given to registWebView; onRetryClick reloads from this field, so a retry after an
   * error reuses the same address.
   */
  private String sUrl = "";
  private boolean OnenBluetooth = false;

  @Override
  protected int returnLayoutId() {
    return com.sytenia.smarthome.R.layout.activity_bananh5;
  }

  @Override protected void initView() {
    initLoadSerView(mContentView);
    if (getIntent() != null) {
      Bundle pBundle = getIntent().getExtras();
      if (pBundle != null) {
        sUrl = pBundle.getString(BANAN_H5);
        OnenBluetooth = pBundle.getBoolean(BANAN_ONENBLUETOOTH);
        // An empty or missing URL skips loading here, so nothing is registered on the web view at
        // startup.
        if (!TextUtils.isEmpty(sUrl)) {
          onRetryClick();
        }
      }
    }

    // Back first walks the web view's history, so in-page navigation is undone before the activity
    // closes. finish runs only when there is no history or the view is null.
    actionbar_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (mImplBridgeWebView == null) {
          finish();
        } else {
          if (mImplBridgeWebView.canGoBack()) {
            mImplBridgeWebView.goBack();
          } else {
            finish();
          }
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    if (mImplBridgeWebView != null) mImplBridgeWebView.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    if (mImplBridgeWebView != null) mImplBridgeWebView.onPause();
  }

  /**
   * True when the system location setting is on, whether or not the GPS provider is on. Network
   * location alone is enough.
   */
  public boolean isLocServiceEnable(Context context) {
    // The GPS flag only feeds the log line; the return value comes from isLocationEnabled alone.
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    LogPlus.i("GPS权限 gps : " + gps + " network : " + isLocationEnabled());

    if (isLocationEnabled()) {
      return true;
    }
    return false;
  }

  /**
   * 检测Gps或是网络定位是否开启
   */
  public boolean isLocationEnabled() {
    int locationMode = 0;
    String locationProviders;

    // From API 23 the single LOCATION_MODE setting decides, and a missing setting counts as
    // disabled. Below that, any non-empty allowed-providers string counts as enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
      } catch (Settings.SettingNotFoundException e) {
        e.printStackTrace();
        return false;
      }
      return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    } else {
      locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
      return !TextUtils.isEmpty(locationProviders);
    }
  }

  /**
   * A retry re-runs the full registration with the stored URL, re-initialising the web view and
   * re-attaching every listener.
   */
  @Override protected void onRetryClick() {
    super.onRetryClick();
    registWebView(sUrl);
  }

  protected void registWebView(String sUrl) {
    // The URL is stored before it is checked, so a later retry uses exactly this value, even when
    // it is empty and the error view is shown.
    this.sUrl = sUrl;
    if (TextUtils.isEmpty(sUrl)) {
      showErrorView();
      return;
    }
    LogPlus.i("BananH5Activity sUrl : " + sUrl);
    mImplBridgeWebView.webviewInit();
    // This is an exact class comparison, not instanceof: only OnlineServiceBananH5Activity itself
    // gets ONLINESERVICE, and every other class, including any other subclass, gets OTHER.
    if (getClass().equals(OnlineServiceBananH5Activity.class)) {
      mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.ONLINESERVICE);
      LogPlus.i(" registerNativeutils(false) ");
    } else {
      mImplBridgeWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
      LogPlus.i(" registerNativeutils(true) ");
    }


    // The page's chooser request is answered through onActivityResultAboveL, called either from
    // onActivityResult or from the dialog's cancel button. The dialog is posted to the UI thread.
    mImplBridgeWebView.setOnFileChooseListener(new ImplMyBridgeMyWebView.OnFileChooseListener() {
      @Override public void showPhotoChooser(WebView pWebView, ValueCallback<Uri[]> filePathCallback,
          WebChromeClient.FileChooserParams fileChooserParams) {
        runOnUiThread(new Runnable() {
          @Override public void run() {
            List<String> item = new ArrayList<String>();
            item.add("拍照");
            item.add("从相册选取");
            showDialog(new SelectDialog.SelectDialogListener() {
              @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The indices follow the order of the items added above: 0 is the first entry
                // (take photo), 1 the second (album).
                if (i == 0) {
                  LogPlus.i("showPhotoChooser :拍照 ");
                  // Camera branch: single mode, an 800 by 800 focus size, no crop. The result
                  // returns under REQUEST_CODE_SELECT_PHOTOCHOOSER (123).
                  ImagePicker.getInstance().setFocusWidth(800);
                  ImagePicker.getInstance().setFocusHeight(800);
                  ImagePicker.getInstance().setMultiMode(false);
                  ImagePicker.getInstance().setSaveRectangle(true);
                  ImagePicker.getInstance().setCrop(false);
                  ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                  Intent intent1 = new Intent(BananH5Activity.this, ImageGridActivity.class);
                  intent1.putExtra("TAKE", true);
                  startActivityForResult(intent1, REQUEST_CODE_SELECT_PHOTOCHOOSER);
                } else if (i == 1) {
                  LogPlus.i("showPhotoChooser :从相册选取 ");
                  // Album branch: multi mode, with at most six images. The result returns under
                  // PHOTO_REQUEST_PHOTOCHOOSER (124).
                  ImagePicker.getInstance().setSelectLimit(6);
                  ImagePicker.getInstance().setMultiMode(true);
                  ImagePicker.getInstance().setSaveRectangle(true);
                  ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                  Intent intent = new Intent(BananH5Activity.this, ImageGridActivity.class);
                  startActivityForResult(intent, PHOTO_REQUEST_PHOTOCHOOSER);
                }
              }
            }, item);
          }
        });
      }

      @Override public void onProgressChanged(WebView view, int newProgress) {

      }
    });
    // The callbacks given here are how the web view reports page events and native requests back
    // to this activity.
    mImplBridgeWebView.seUrl(sUrl, new ImplMyBridgeMyWebView.OnWebViewCallback() {
      @Override public void killWebView() {
        finish();
      }

      // This uses request code 100, so onActivityResult compresses and uploads the result instead
      // of returning URIs to a chooser.
      @Override public void openCamera() {
        // 单选图片
        ImagePicker.getInstance().setFocusWidth(800);
        ImagePicker.getInstance().setFocusHeight(800);
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setSaveRectangle(true);
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
        Intent intent1 = new Intent(BananH5Activity.this, ImageGridActivity.class);
        intent1.putExtra("TAKE", true);
        startActivityForResult(intent1, 100);
      }

      @Override public void titleBarNeedShow() {
        //不需要标题栏的
        if (title_bar != null) {
          title_bar.setVisibility(View.GONE);
        }
      }

      @Override public void startBeaconScan(String arg0) {
        // Everything below runs only when the intent set the bluetooth flag; arg0 is not read.
        if (OnenBluetooth) {
          BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
          // enable is called only when an adapter exists and is currently off.
          if (adapter != null && !adapter.isEnabled()) {
            adapter.enable();
          }
          // The dialog only offers to open the location settings screen; the negative button just
          // dismisses it.
          if (!isLocServiceEnable(BananH5Activity.this)) {
            new AlertDialog.Builder(BananH5Activity.this).setTitle(com.sytenia.smarthome.R.string.hint)
                .setMessage(com.sytenia.smarthome.R.string.open_location_enadble)
                .setPositiveButton(com.sytenia.smarthome.R.string.yes, new DialogInterface.OnClickListener() {
                  @Override public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                  }
                })
                .setNegativeButton(com.sytenia.smarthome.R.string.cancel, null)
                .show();
          }

          // The storage request is made whether or not the location dialog was shown. Its answer
          // arrives in onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE.
          if (ActivityCompat.checkSelfPermission(BananH5Activity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
              != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BananH5Activity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
          }
        }
      }

      @Override public void loadingWebView() {
        showLoading(mProgressBar);
      }

      @Override public void errorWebView() {
        //加载失败,显示失败页面
        showErrorView();
      }

      // The title is shown only when the page title is non-null and RegularUtils.isURL rejects it.
      // Otherwise the title view is hidden, so a bare address never appears as the title.
      @Override public void loadFinishWebView(WebView pWebView) {
        showSuccessView();
        endLoading(mProgressBar);
        if (actionbar_title != null) {
          if (pWebView != null) {
            if (pWebView.getTitle() != null && !RegularUtils.isURL(pWebView.getTitle())) {
              actionbar_title.setVisibility(View.VISIBLE);
              actionbar_title.setText(pWebView.getTitle());
              LogPlus.i("获取导航界面 actionbar_title VISIBLE : " + pWebView.getTitle());
            } else {
              LogPlus.i("获取导航界面 actionbar_title  GONE : ");
              actionbar_title.setVisibility(View.GONE);
            }
          } else {
            LogPlus.i("获取导航界面 actionbar_title  GONE : ");
            actionbar_title.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  @Override protected <E extends BaseEvent> void onHandleMessage(E pEvent) {

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mImplBridgeWebView != null) mImplBridgeWebView.onDestroy();
  }

  @Override protected BananH5Presenter createPresenter() {
    return new BananH5Presenter();
  }

  /**
   * Request codes for the chooser dialog's two branches. They differ from 100, 101 and 110, which
   * the upload flow checks in onActivityResult.
   */
  private int REQUEST_CODE_SELECT_PHOTOCHOOSER = 123;
  private int PHOTO_REQUEST_PHOTOCHOOSER = 124;

  /**
   * There are two independent passes. The first dispatches on result code for the upload flow
   * (requests 100, 110, 101), the second on request code for the page chooser (123, 124). Because
   * the codes differ, a chooser result is never also compressed and uploaded.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);


    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data != null && requestCode == 100) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images != null && images.size() > 0) {
          // Both branches go through startZip; an empty list there leads to no compression and no
          // upload.
          startZip(images, DoublePhotoActivity.SelectItemType.SingleItem);
        } else {
          startZip(new ArrayList<ImageItem>(), DoublePhotoActivity.SelectItemType.MultipleItem);
        }
      } else if (data != null && requestCode == 110) {
        // Results for code 110 are appended to imagesItems, which lives across calls, so earlier
        // picks stay in the list and are uploaded again.
        imagesItems.addAll(((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)));
        if (imagesItems != null && imagesItems.size() > 0) {
          startZip(imagesItems, DoublePhotoActivity.SelectItemType.MultipleItem);
        } else {
          startZip(new ArrayList<ImageItem>(), DoublePhotoActivity.SelectItemType.MultipleItem);
        }
      }
    } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
      if (data != null && requestCode == 101) {
        // Code 101 replaces imagesItems with the returned list instead of appending to it.
        imagesItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (imagesItems != null && imagesItems.size() > 0) {
          startZip(imagesItems, DoublePhotoActivity.SelectItemType.MultipleItem);
        } else {
          startZip(new ArrayList<ImageItem>(), DoublePhotoActivity.SelectItemType.MultipleItem);
        }
      }
    }


    if (requestCode == REQUEST_CODE_SELECT_PHOTOCHOOSER) {
      LogPlus.i("showPhotoChooser :拍照 返回数据 ");
      // With no data the page still gets an answer (null URIs), so its pending chooser callback
      // resolves. The return then ends the method.
      if (data == null) {
        if (mImplBridgeWebView != null) mImplBridgeWebView.onActivityResultAboveL(0, 0, null);
        return;
      }
      ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
      // Each picked path becomes one file URI, in the order the picker returned them.
      Uri[] uris = new Uri[images.size()];
      for (int i = 0; i < images.size(); i++) {
        File file = new File(images.get(i).path);
        Uri uri = Uri.fromFile(file);
        uris[i] = uri;
      }
      if (mImplBridgeWebView != null) mImplBridgeWebView.onActivityResultAboveL(requestCode, resultCode, uris);
    }
    if (requestCode == PHOTO_REQUEST_PHOTOCHOOSER) {
      LogPlus.i("showPhotoChooser :从相册选取 返回数据 ");
      if (data == null) {
        if (mImplBridgeWebView != null) mImplBridgeWebView.onActivityResultAboveL(0, 0, null);
        return;
      }
      ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
      Uri[] uris = new Uri[images.size()];
      for (int i = 0; i < images.size(); i++) {
        File file = new File(images.get(i).path);
        Uri uri = Uri.fromFile(file);
        uris[i] = uri;
      }
      if (mImplBridgeWebView != null) mImplBridgeWebView.onActivityResultAboveL(requestCode, resultCode, uris);
    }
  }

  /**
   * Shared by the 110 and 101 branches of onActivityResult.
   */
  ArrayList<ImageItem> imagesItems = new ArrayList<>();
  /**
   * 读写存储权限
   */
  public static final int REQUEST_EXTERNAL_STORAGE = 0x67;
  /**
   * Read and write storage are requested together in this order, and that order decides which
   * grant result is checked below.
   */
  private static String[] PERMISSIONS_STORAGE = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case REQUEST_EXTERNAL_STORAGE:
        // Only the first grant result, READ_EXTERNAL_STORAGE by the array order, is checked. A
        // denial shows a toast and nothing else changes.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
          BaseUtils.showShortToast(BananH5Activity.this, "您拒绝了授权,导致应用无法正常使用，可以在系统设置中开启读写手机存储权限");
        }
        break;

      default:
        break;
    }
  }

  /**
   * One File is built per item path. A non-empty list is compressed asynchronously and handed on
   * in onSuccess; a compression error is only logged, so nothing is uploaded. An empty list skips
   * compression and passes empty lists straight to getImageList.
   */
  private void startZip(ArrayList<ImageItem> images, final DoublePhotoActivity.SelectItemType Type) {
    final List<File> photos = new ArrayList<>();
    for (ImageItem imageItem : images) {
      photos.add(new File(imageItem.path));
    }
    if (photos.size() > 0) {
      Luban.compress(mContext, photos).putGear(4).setMaxSize(100).launch(new OnMultiCompressListener() {
        @Override public void onStart() {
          LogPlus.e("图片开始压缩");
        }

        @Override public void onError(Throwable e) {
          LogPlus.e("图片压缩失败");
        }

        @Override public void onSuccess(List<File> fileList) {
          LogPlus.e("图片压缩成功");
          getImageList(images, fileList, Type);
        }
      });
    } else {
      getImageList(new ArrayList<ImageItem>(), new ArrayList<File>(), Type);
    }
  }

  /**
   * Uploads each compressed file in list order through the web view. The images and type arguments
   * are not read here.
   */
  public void getImageList(List<ImageItem> images, List<File> imagesFile, DoublePhotoActivity.SelectItemType type) {
    for (File file : imagesFile) {
      LogPlus.d(" file getName : " + file.getName());
      LogPlus.d(" file getPath : " + file.getPath());
      if (mImplBridgeWebView != null) {
        mImplBridgeWebView.uploadImageView(file);
      }
    }
  }

  /**
   * The cancel button answers the page's chooser with null. Tapping outside does not dismiss the
   * dialog. While the activity is finishing the dialog is built and returned but not shown.
   */
  public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
    SelectDialog dialog =
        new SelectDialog(this, com.sytenia.smarthome.R.style.transparentFrameWindowStyle, listener, new SelectDialog.SelectDialogCancelListener() {
          @Override public void onCancelClick(View v) {
            LogPlus.i("showPhotoChooser :取消 返回数据 ");
            if (mImplBridgeWebView != null) mImplBridgeWebView.onActivityResultAboveL(0, 0, null);
          }
        }, names);

    //触摸对话框以外的地方不取消对话框
    dialog.setCanceledOnTouchOutside(false);
    if (!this.isFinishing()) {
      dialog.show();
    }
    return dialog;
  }
}
