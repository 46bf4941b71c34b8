/*
 * Shows and edits the signed-in user's profile (avatar, nickname, gender) and offers entry points
 * to password reset, a face-recognition web page and logout. onCreate first reads cached user info
 * from the local database and shared preferences, then binds views and fills them. Nickname and
 * gender edits send a JSON payload, encoded by Base64SecurityAction and signed with MD5Util,
 * through Fog.updateUserInfo, and change the label only when the reply code is 200. Avatar changes
 * go through ImagePicker (camera or gallery with a circular crop) and come back in
 * onActivityResult. The image is then saved to a file and uploaded on a worker thread, whose
 * outcome reaches the UI through the Handler. The token, user id and random key read in initdata
 * are shared by every request.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.UserPrivateSettingActivity;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManageLocalCallBack;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.UpdateImage;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.CircleImageView;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.GlideImageLoader;
import com.belderix.sytenia.aep.utils.OnMineRefreshManager;
import com.my.mymvvm.base.utils.UtilsKt;
import com.my.mymvvm.common.bean.DialogSingleChooseBean;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton;
import com.my.mymvvm.common.ui.dialogcommon.BottomInputDialog;
import com.my.mymvvm.common.ui.dialogcommon.BottomSingleChooseDialog;
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.mxchipfile.BaseBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import library.common.other.SharedPrefsUtil;
import library.common.util.glide.GlideUtil;
import library.common.view.loadingDialog.LoadingAlert;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.ui.ImageCropActivity;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.view.CropImageView;
import library.net.retrofit.util.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends Activity implements View.OnClickListener {
    private String TAG = "UserInfoActivity";
    private LinearLayout actionbar_back;
    private ImageView actionbar_right;
    private TextView actionbar_title;
    private CircleImageView user_img;
    private TextView nickname;
    private TextView phone;
    private TextView quit;
    /**
     * Bitmap decoded from the picked avatar file; the Handler shows it once the upload and local
     * refresh have finished.
     */
    private Bitmap bitmap_images;
    private ImagePicker imagePicker;
    /**
     * Last list of picked images; it is passed back into the gallery screen as the "IMAGES" extra
     * so the picker can start from it.
     */
    private ArrayList<ImageItem> images = null;
    private String user_name;
    private String userid;
    private String token;
    private String user_telephone;
    private DateJsonParse mDateJsonParse;
    private MyDatabaseManager mMyDatabaseManager;
    private String user_avatar;
    /**
     * File name under which the chosen avatar is saved before uploading; each new avatar reuses
     * the same name.
     */
    private String filepath = "headPhoto.png";

    /**
     * Message codes posted to the Handler by the upload thread in toAlterPhoto.
     */
    public static final int RESET_PHOTO_IMAGE_SUCCESS = 100;
    public static final int RESET_PHOTO_IMAGE_FAIL = 200;

    /**
     * Request codes matched in onActivityResult to read a returned "user_name" or "user_sex" extra
     * into the labels.
     */
    public static final int REQUEST_USER_NAME = 300;
    public static final int REQUEST_USER_GENDER = 400;
    private BottomInputDialog bottomInputDialog;
    private BottomSingleChooseDialog bottomSingleChooseDialog;
    private Base64SecurityAction mBase64SecurityAction;
    private MD5Util mMD5Util;
    /**
     * Secret appended to the encoded payload before hashing, giving the request signature.
     */
    private String randomkey;
    private RelativeLayout change_header, relative_nickname, relative_gender;
    private TextView gender;
    private String user_sex;
    private Fog fog;
    private ManageLocal mManageLocal;
    private BaseBean baseBean;
    private RelativeLayout faceRecognition;
    private RelativeLayout relative_password;
    /**
     *  handler 数据处理
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case RESET_PHOTO_IMAGE_SUCCESS:
                    BaseUtils.showShortToast(UserInfoActivity.this, "头像修改成功");
                    user_img.setImageBitmap(bitmap_images);
                    // Lets other screens that show the avatar reload it after a successful change.
                    OnMineRefreshManager.getInstance().doOnMineRefreshListener();
                    break;
                case RESET_PHOTO_IMAGE_FAIL:
                    BaseUtils.showShortToast(UserInfoActivity.this, "头像修改失败");
                    break;
            }
            return true;
        }
    }).get());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // initdata must run before initView, because initView copies the nickname, phone and
        // gender that initdata reads into the labels.
        initdata();
        initView();
        setView();

    }

    private void initdata() {
        mDateJsonParse = new DateJsonParse();
        mMyDatabaseManager = new MyDatabaseManager(this);
        // The database is initialised here, before getSmarthomeData is called on it a few lines
        // below.
        mMyDatabaseManager.initDatabase();
        mManageLocal = new ManageLocal(this);
        mManageLocal.initmanager();
        // The token defaults to null when no login is stored, while the user id and random key
        // default to an empty string.
        token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", null);
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        //查询数据库查询用户信息
        String mValue = mMyDatabaseManager.getSmarthomeData(userid, "UsrInfo");
        user_avatar = mDateJsonParse.getStringDate(mValue, "avatarUrl");
        user_name = mDateJsonParse.getStringDate(mValue, "nickName");
        user_telephone = mDateJsonParse.getStringDate(mValue, "phone");
        user_sex = mDateJsonParse.getStringDate(mValue, "gender");
        mBase64SecurityAction = new Base64SecurityAction();
        mMD5Util = new MD5Util();
        randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
        fog = new Fog(this);
    }

    private void initView() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_right = (ImageView) findViewById(com.my.module.home.R.id.actionbar_img);
        // The settings icon is hidden, but it still gets a click listener, so making it visible is
        // enough to enable its branch in onClick.
        actionbar_right.setVisibility(View.GONE);
        actionbar_right.setImageResource(R.mipmap.set_up2);
        actionbar_right.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("个人信息");
        user_img = (CircleImageView) findViewById(R.id.user_img);
        user_img.setOnClickListener(this);
        nickname = (TextView) findViewById(R.id.nickname);
        nickname.setText(user_name);
        phone = (TextView) findViewById(R.id.phone);
        phone.setText(user_telephone);
        relative_password = findViewById(R.id.relative_password);
        relative_password.setOnClickListener(this);
        faceRecognition = findViewById(R.id.faceRecognition);
        faceRecognition.setOnClickListener(this);
        gender = (TextView) findViewById(R.id.gender);
        // Maps the stored gender code to a label: "2" gives 女 and "1" gives 男. Anything else,
        // including a missing value, shows 保密. toSubmitSex uses the reverse of this mapping.
        if ("2".equals(user_sex)) {
            gender.setText("女");
        } else if ("1".equals(user_sex)) {
            gender.setText("男");
        } else {
            gender.setText("保密");
        }
        relative_nickname = (RelativeLayout) findViewById(R.id.relative_nickname);
        relative_nickname.setOnClickListener(this);
        change_header = (RelativeLayout) findViewById(R.id.change_header);
        change_header.setOnClickListener(this);
        relative_gender = (RelativeLayout) findViewById(R.id.relative_gender);
        relative_gender.setOnClickListener(this);
        quit = (TextView) findViewById(com.tuya.smart.map.R.id.quit);
        quit.setOnClickListener(this);
    }

    private void setView() {
        // With no stored avatar URL the default header image is shown; otherwise Glide loads the
        // URL.
        if (BaseUtils.isNullString(user_avatar)) {
            user_img.setImageResource(com.lorlara.module_my.R.mipmap.module_my_default_header);
        } else {
            GlideUtil.loadImgDefault(this, user_avatar, user_img);
        }
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The ids come from several resource classes, so each case has to use the same R class
        // that initView used to find that view.
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case com.my.module.home.R.id.actionbar_img:
                startActivity(new Intent(this, UserPrivateSettingActivity.class));
                break;
            case com.tuya.smart.map.R.id.quit:// 退出登录
                toQuit();
                break;
            case R.id.change_header:// 修改头像
                toPhotoDialog(this);
                break;
            case R.id.relative_nickname:// 昵称修改
                toUserNamePage();
                break;
            case R.id.relative_gender:// 性别修改
                toUserGenderPage();
                break;
            //密码重置
            case R.id.relative_password:
                toSetPassword();
                break;
            case R.id.faceRecognition:
                //人脸识别
                String packageNameAndAppName = AppMessage.getInstance(this).getPackageNameAndAppName(this);
                String tenant_code = "";
                if (packageNameAndAppName.equals(MultData.PackageNameList[0])) {
                    tenant_code = "lorlara";
                } else if (packageNameAndAppName.equals(MultData.PackageNameList[1])) {
                    tenant_code = "scsc";
                } else if (packageNameAndAppName.equals(MultData.PackageNameList[2])) {
                    tenant_code = "default";
                } else if (packageNameAndAppName.equals(MultData.PackageNameList[3])) {
                    tenant_code = "lorlara";
                }
                // The first %s is filled with an empty string, so the host gets no suffix. The
                // project id and token come from preferences, defaulting to empty strings.
                String banan_url = String.format("https://spa%s.cloud-portal.example/pass/userface?projectId=%s&token=%s&tenantCode=%s"
                        , "", SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "")
                        , SharedPrefsUtil.getInstance().getValue("share_data", "mToken", ""), tenant_code);
                Intent intent = new Intent(this, BananH5Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString(BananH5Activity.BANAN_H5, banan_url);
                intent.putExtras(bundle);
                startActivity(intent);
                // Before logging, the regex replaces the token value up to the next '&' with
                // asterisks. For example "…&token=abc&tenantCode=x" is logged as
                // "…&token=***&tenantCode=x".
                LogPlus.i("BananH5Activity 获取导航界面 url : " + banan_url.replaceAll("token=[^&]*", "token=***"));
                break;
            default:
                break;
        }
    }

    private void toUserNamePage() {
        // The dialog's confirm callback passes the typed text to setUserNickName; cancel does
        // nothing.
        bottomInputDialog = new BottomInputDialog(UserInfoActivity.this, "设置昵称", "", "请输入昵称",
                "确认", "取消", new BottomInputDialog.InputResult() {
            @Override
            public void confirm(String name) {
                setUserNickName(name);
            }

            @Override
            public void cancel() {

            }
        });
        bottomInputDialog.show();

    }

    private void setUserNickName(final String name) {
        // A null or empty name sends no request and only shows a toast.
        if (!TextUtils.isEmpty(name)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", userid);
                jsonObject.put("nickName", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request body is the encoded JSON {userId, nickName}. The signature hashes the
            // encoded string with randomkey appended, so for body "abc" and key "k" the hashed
            // text is "abck".
            String object = mBase64SecurityAction.doAction(jsonObject.toString());
            String sign = mMD5Util.encrypt(object + randomkey);
            LogUtils.i(TAG, "####object:" + object + "#####sign:" + sign);
            // The loading dialog is closed in both callbacks, so it stays up until the server
            // answers or the call fails.
            LoadingAlert.getInstance().showDialogSafety(this, getString(com.lorlara.module_my.R.string.my_setting_text));
            fog.updateUserInfo(token, sign, object, new FogCallBack() {
                @Override
                public void onSuccess(final int code, final String message) {
                    // The callback is switched onto the UI thread before it closes the dialog or
                    // touches the label.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingAlert.getInstance().closeDialogSafety(UserInfoActivity.this);
                            // Only code 200 changes the label; any other code leaves the old
                            // nickname and shows the server's message.
                            if (code == 200) {
                                nickname.setText(name);
                                UtilsKt.toast("修改成功", 0);
                            } else {
                                UtilsKt.toast(message, 0);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int i, final String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingAlert.getInstance().closeDialogSafety(UserInfoActivity.this);
                            UtilsKt.toast(s, 0);

                        }
                    });
                }
            });
        } else {
            BaseUtils.showShortToast(this, "用户名不能为空");
        }

    }

    /**
     * Pending upload-result messages are dropped so the Handler does not update views after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        //头像修改
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void toUserGenderPage() {
        final ArrayList<DialogSingleChooseBean> list = new ArrayList<>();
        // The current label decides which option starts checked; with 保密 neither option is
        // preselected.
        if (gender.getText().toString().equals("男")) {
            list.add(new DialogSingleChooseBean("男", true));
            list.add(new DialogSingleChooseBean("女", false));
        } else if (gender.getText().toString().equals("女")) {
            list.add(new DialogSingleChooseBean("男", false));
            list.add(new DialogSingleChooseBean("女", true));
        } else {
            list.add(new DialogSingleChooseBean("男", false));
            list.add(new DialogSingleChooseBean("女", false));
        }
        bottomSingleChooseDialog = new BottomSingleChooseDialog(UserInfoActivity.this, "性别", (ArrayList) list, "确认", "取消", new BottomSingleChooseDialog.ChooseResult() {
            @Override
            public void confirm(int index, Object data) {
                LogUtils.i("select position:" + index);
                // A negative index is ignored, so no request is sent for it.
                if (index >= 0) {
                    toSubmitSex(list.get(index).getShowNmae());
                }
            }

            @Override
            public void cancel() {

            }
        });
        bottomSingleChooseDialog.show();
    }

    /**
     * 提交回传
     *
     * @param sex
     */
    private void toSubmitSex(final String sex) {
        // Anything other than 男 is sent as "2". This matches the reading of "1" and "2" in
        // initView.
        String genderCode = "男".equals(sex) ? "1" : "2";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userid);
            jsonObject.put("gender", genderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Signed the same way as the nickname update, with the same token, user id and random key.
        String object = mBase64SecurityAction.doAction(jsonObject.toString());
        String sign = mMD5Util.encrypt(object + randomkey);
        LoadingAlert.getInstance().showDialogSafety(this, getString(com.lorlara.module_my.R.string.my_setting_text));
        fog.updateUserInfo(token, sign, object, new FogCallBack() {
            @Override
            public void onSuccess(final int code, final String message) {
                LogPlus.i("###onSuccess", message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingAlert.getInstance().closeDialogSafety(UserInfoActivity.this);
                        if (code == 200) {
                            gender.setText(sex);
                            UtilsKt.toast("修改成功", 0);
                        } else {
                            UtilsKt.toast(message, 0);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int i, final String message) {
                LogPlus.i("###onFailure", message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingAlert.getInstance().closeDialogSafety(UserInfoActivity.this);
                        UtilsKt.toast(message, 0);
                    }
                });
            }
        });
    }

    private void toSetPassword() {
        ARouterJumperHelperKt.JumpToRegisterAndResetPasswordActivity(3);
    }

    @Override
    public void onResume() {
        super.onResume();
        //查询用户信息
        mManageLocal.queryAndUpdatalocaluser(new ManageLocalCallBack() {
            @Override
            public void updatasuccess(int code, String message) {
                LogPlus.i(" 获取用户信息成功 ： " + message);
            }

            @Override
            public void updatafail(int code, String message) {
                LogPlus.i(" 获取用户信息失败 ： " + message);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 is the one toTakePhoto uses when it asks for the camera permission. Only
        // the first result is checked, and a grant opens the camera straight away.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker = ImagePicker.getInstance();
                imagePicker.takePicture(UserInfoActivity.this, ImagePicker.REQUEST_CODE_TAKE);
            } else {
                BaseUtils.showShortToast(this, "权限被禁止，无法打开相机");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera capture comes back with no extras, so the taken file is read from the picker
        // itself. Results that carry selected items, from the gallery or crop screens, go to the
        // else branch.
        if (data == null || data.getExtras() == null) {
            if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE_TAKE) {
                imagePicker = ImagePicker.getInstance();
                // The taken photo is added to the gallery and then becomes the picker's only
                // selected item, which the crop screen reads.
                ImagePicker.galleryAddPic(this, imagePicker.getTakeImageFile());
                String path = imagePicker.getTakeImageFile().getAbsolutePath();
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imagePicker.clearSelectedImages();
                imagePicker.addSelectedImageItem(0, imageItem, true);
                // toTakePhoto sets crop on, so in that flow the crop screen follows and its result
                // arrives back here through the else branch.
                if (imagePicker.isCrop()) {
                    startActivityForResult(new Intent(UserInfoActivity.this, ImageCropActivity.class), ImagePicker.REQUEST_CODE_CROP);  //单选需要裁剪，进入裁剪界面
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, imagePicker.getSelectedImages());
                    setResult(ImagePicker.RESULT_CODE_ITEMS, intent);   //单选不需要裁剪，返回数据
                    finish();
                }
            }
        } else {
            // A back result or a result without selected items changes nothing; otherwise the
            // first selected image becomes the new avatar.
            if (resultCode != ImagePicker.RESULT_CODE_BACK && data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) != null) {
                toAlterPhoto(data);
            }
        }
        // Runs after the image handling for every result; only the two profile request codes are
        // acted on here.
        switch (requestCode) {
            case REQUEST_USER_NAME:
                if (BaseUtils.isNotNull(data)) {
                    String user_name = data.getStringExtra("user_name");
                    nickname.setText(user_name);
                }
                break;
            case REQUEST_USER_GENDER:
                if (BaseUtils.isNotNull(data)) {
                    String user_sex = data.getStringExtra("user_sex");
                    gender.setText(user_sex);
                }
                break;
        }
    }


    //退出登录
    private void toQuit() {
        new BottomTipDialog(UserInfoActivity.this, "注意", "你确定要退出登录吗？", "确定", "取消", new DialogBottomButton.ClickListener() {

            @Override
            public void CancelClick() {
            }

            @Override
            public void ConfirmClick() {
                // Confirming logout stops the user service and unbinds push first. It then clears
                // stored user data and opens the login screen. Finally it finishes this screen and
                // the main screen so neither remains in the back stack.
                UserService.getInstance().onUserServiceDestroy();
                //取消绑定
                UserService.getInstance().unbindpush();
                //清除本地user info
                if (null != mManageLocal) {
                    mManageLocal.clearAllSph();
                }
                ARouterJumperHelperKt.JumpToLoginActivity();
                finish();
                MainActivity.activity.finish();
            }
        }, false).show();
    }

    //---------------拍照，选择图片，对图片选择
    private void toTakePhoto() {
        // ImagePicker is a shared instance, so it is cleared and fully reconfigured on every use
        // to drop settings and selections left by earlier runs.
        imagePicker = ImagePicker.getInstance();
        imagePicker.clear();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        // 140 dp is converted to pixels and doubled for the crop frame. On a density-3.0 screen
        // that is 420 px, so the frame is 840 by 840 px, while the saved image is 200 by 200 px.
        int focusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.valueOf("140"), getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(focusWidth * 2);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(focusWidth * 2);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(Integer.valueOf("200"));//保存文件的宽度。单位像素
        imagePicker.setOutPutY(Integer.valueOf("200"));//保存文件的高度。单位像素
        // The camera opens only if both camera and storage permission are already held; otherwise
        // the permission request continues in onRequestPermissionsResult.
        if (checkPermission(Manifest.permission.CAMERA) && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            imagePicker.takePicture(this, ImagePicker.REQUEST_CODE_TAKE);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, 2);
        }
    }

    public boolean checkPermission(String permission) {
        // True only when the permission is granted; any other result counts as not held.
        int result = ActivityCompat.checkSelfPermission(this, permission);
        return (result == PackageManager.PERMISSION_GRANTED);      //checkSelfPermission 检查该权限是否被授权 PERMISSION_DENIED /PERMISSION_GRANTED

    }

    /**
     * The permissions asked for under request code 2.
     */
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA, //相机权限
    };

    private void toChoosePhoto() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.clear();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        int focusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.valueOf("140"), getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(focusWidth * 2);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(focusWidth * 2);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(Integer.valueOf("200"));//保存文件的宽度。单位像素
        imagePicker.setOutPutY(Integer.valueOf("200"));//保存文件的高度。单位像素
        // The gallery is opened with request code 100. Its selected items return through
        // onActivityResult's else branch and go on to toAlterPhoto.
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 100);
    }

    private void toPhotoDialog(final Activity activity) {
        // A bottom sheet with camera, gallery and cancel buttons. Each button dismisses the dialog
        // before starting its action.
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_photo, null);
        Button mBtn_Cancel = view.findViewById(com.tuya.smart.panel.R.id.btn_cancel);
        Button mBtn_take_photo = view.findViewById(R.id.take_photo);
        Button mBtn_choose_photo = view.findViewById(R.id.choose_photo);
        mBtn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mBtn_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toTakePhoto();
            }
        });
        mBtn_choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toChoosePhoto();
            }
        });
        dialog.setContentView(view);
        //  获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //  设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Width MATCH_PARENT and height WRAP_CONTENT make the sheet span the screen bottom at its
        // content height. The attributes are applied before show.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    //修改头像
    private void toAlterPhoto(final Intent data) {
        // Only the first selected image is used; an empty or missing list leaves the avatar
        // unchanged.
        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images != null && images.size() > 0) {
            String images_path = images.get(0).path;
            Log.i("images_path", images_path);
            bitmap_images = BitmapFactory.decodeFile(images_path);
            /**
             * 将bitmap转换成byte[] 数组。
             */
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The PNG bytes at quality 100 are used only to log the image size. The file that is
            // uploaded is written separately by saveBitmapFile.
            bitmap_images.compress(Bitmap.CompressFormat.PNG, 100, baos);
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] buffer = baos.toByteArray();
            Log.d("图片的大小：", "图片的大小：" + buffer.length);
            final File file = UpdateImage.saveBitmapFile(UserInfoActivity.this, bitmap_images, "image/", filepath);
            /**
             * 图片修改
             */
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A non-null upload result counts as success. After it, the local user info is
                    // refreshed and success is posted whether the refresh works or not, because
                    // the upload itself has already gone through.
                    if (UpdateImage.upload(file, userid, token) != null) {
                        //查询数据库直接更新头像
                        mManageLocal.queryAndUpdatalocaluser(new ManageLocalCallBack() {
                            @Override
                            public void updatasuccess(int code, String message) {
                                BaseUtils.sendMessage(handler, RESET_PHOTO_IMAGE_SUCCESS, "");
                            }

                            @Override
                            public void updatafail(int code, String message) {
                                BaseUtils.sendMessage(handler, RESET_PHOTO_IMAGE_SUCCESS, "");
                            }
                        });
                    } else {
                        // A null upload result posts the failure message, which only shows a toast
                        // and keeps the old avatar.
                        BaseUtils.sendMessage(handler, RESET_PHOTO_IMAGE_FAIL, "");
                    }
                }
            }).start();
        }
    }

}
