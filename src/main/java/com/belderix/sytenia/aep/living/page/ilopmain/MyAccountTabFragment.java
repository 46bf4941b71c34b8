/*
 * Builds the account tab. It inflates the layout, wires each row to open a native activity, or a
 * web activity picked by an "address" extra, and fills the user name and avatar from a JSON user
 * record kept in the local database. onCreateView finds the views, attaches the listeners and
 * calls initdata. initdata creates the parser, cloud, database and dialog helpers, which
 * refreshUserNick and the click handlers use afterwards. The scene row asks the cloud for a scene
 * count before choosing a page. The switch-entry row stores a page-type choice and closes the
 * activity. mHandler carries callback work onto its looper, and onResume re-applies the row
 * visibility and refreshes the stored user.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BookReadActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.UserPrivateSettingActivity;
import com.belderix.sytenia.aep.living.dialog.ASlideDialog;
import com.belderix.sytenia.aep.living.page.about.AboutActivity;
import com.belderix.sytenia.aep.living.page.account.UserInfoActivity;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.page.helpandfeedback.HelpActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.access_control.AccessControlActivity;
import com.belderix.sytenia.aep.living.page.scene.SenceListActivity;
import com.belderix.sytenia.aep.living.utils.AliInfoManager;
import com.belderix.sytenia.aep.living.utils.AliInfoManagerCallBack;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.DialogUtils;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.ManageLocalCallBack;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.CircleImageView;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.ruffian.library.RTextView;

import library.common.other.SharedPrefsUtil;
import library.common.util.glide.GlideUtil;

public class MyAccountTabFragment extends BaseHiddenChangedFragment{
    /**
     * Used as the log tag when the scene-list reply is logged in toScene.
     */
    private String TAG = MyAccountTabFragment.class.getSimpleName();
    private View myAboutView;
    private View myInfoView;
    private View myGroupView;
    private View devicemessage;
    private View devicemessageset;
    private View helpandfeedback;
    private View scene_manage;
    private View home_manager;
    private RelativeLayout bookReadSearch;
    private TextView myUserNameTV, myUserPhone;
    private TextView mAppName;
    private DateJsonParse mDateJsonParse;

    private RelativeLayout device_manager;
    private RelativeLayout device_access_control;
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private View change_page_type;
    private RelativeLayout app_set;
    private LinearLayout si_noneed;

    private CircleImageView user_img;
    private AlertDialog show_choose_dialog;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment. toScene's callbacks route their dialog dismissal through it, and onDestroyView
     * drops whatever is still queued.
     */
    private Handler mHandler = new Handler();
    /**
     * Read from the "share_data" preferences key "mbaseUserId", first in initdata and again on
     * every refreshUserNick, so a changed login is picked up on the next refresh.
     */
    private String userid;

    private MyDatabaseManager mMyDatabaseManager;

    public DialogUtils mDialogUtils;

    private String userinfo;
    private ManageLocal mManageLocal;
    ASlideDialog menuDialog;
    private SweetAlertDialog loadDialog;
    private AliInfoManager mAliInfoManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root ignores the root view's layout parameters relative to the
        // container. The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.myaccounttab_fragment_layout,null);
        myInfoView = view.findViewById(R.id.user_info);
        myAboutView=view.findViewById(R.id.device_about);
        mAppName = (TextView) view.findViewById(R.id.mAppName);
        // The about row's label is the app name from AppMessage, prefixed with the Chinese word
        // for "about".
        mAppName.setText("关于" + AppMessage.getInstance(getActivity()).getAppName(getActivity()));
        myGroupView=view.findViewById(R.id.device_group);
        scene_manage=view.findViewById(R.id.device_scene);
        devicemessage=view.findViewById(R.id.device_message);
        devicemessageset=view.findViewById(R.id.device_message_set);
        helpandfeedback=view.findViewById(R.id.device_feedback);
        home_manager=view.findViewById(R.id.home_manager);
        bookReadSearch = (RelativeLayout) view.findViewById(R.id.bookReadSearch);
        myUserNameTV=(TextView)view.findViewById(R.id.user_name);
        myUserPhone=(TextView)view.findViewById(R.id.user_phone);
        user_img = (CircleImageView) view.findViewById(R.id.user_img);

        device_manager = (RelativeLayout) view.findViewById(R.id.device_manager);
        device_access_control = (RelativeLayout) view.findViewById(R.id.device_access_control);
        change_page_type = view.findViewById(R.id.change_page_type);
        app_set = (RelativeLayout) view.findViewById(R.id.app_set);
        si_noneed = (LinearLayout) view.findViewById(R.id.si_noneed);
        // A progress dialog exists from the start, so show_loaddialog and dis_miss_loaddialog can
        // call isShowing on it before anything has been shown.
        loadDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        // initview only sets the placeholder head image, so it has to run after user_img has been
        // looked up above.
        initview(view);

        myAboutView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toAboutPage();
            }
        });
        // onResume calls queryAndUpdatalocaluser on this object. onResume runs after onCreateView,
        // so the manager is built and initialised by then.
        mManageLocal = new ManageLocal(getActivity());
        mManageLocal.initmanager();
        //跳转到用户信息页面
        myInfoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserInfoPage();
            }
        });

        String appName = AppMessage.getInstance(getActivity()).getPackageNameAndAppName(getActivity());
        // The library book-search row appears only when the package/app name string equals the
        // first entry of MultData.PackageNameList. Any other name hides the row.
        if (appName.equals(MultData.PackageNameList[0])) {
            bookReadSearch.setVisibility(View.VISIBLE);
        } else {
            bookReadSearch.setVisibility(View.GONE);
        }

        // 图书馆的搜索
        bookReadSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), BookReadActivity.class);
                startActivity(mIntent);
            }
        });

        //设备消息
        devicemessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toDeviceMessage();
            }
        });

        //设备消息设置
        devicemessageset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toDeviceMessageSet();
            }
        });

        helpandfeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tohelp();
            }
        });

        scene_manage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toScene();
            }
        });
        device_manager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toDeviceManagerPage();
            }
        });
        device_access_control.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toAccessControlPage();
            }
        });
        home_manager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toHomeManager();
            }
        });
        myGroupView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toGroupManager();
            }
        });

        // Opens the chooser with type 1, which saves the page-type choice instead of opening a
        // scene page. initdata shows this row only when the "mSi" flag is set.
        change_page_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show_choose_toScene(1);
            }
        });

        app_set.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(getActivity(), UserPrivateSettingActivity.class));
            }
        });
        // Must run before refreshUserNick, which reads through mMyDatabaseManager and
        // mDateJsonParse. initdata creates both, and the listeners above also depend on the
        // helpers it builds.
        initdata();
        refreshUserNick();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible re-evaluates the rows. When SecondCommonInfo.getProjectType()
        // is true the home and room rows show; otherwise both are removed from the layout.
        if(!hidden){
            if(SecondCommonInfo.getProjectType()){
                home_manager.setVisibility(View.VISIBLE);
                myGroupView.setVisibility(View.VISIBLE);
            }else{
                home_manager.setVisibility(View.GONE);
                myGroupView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Passing null removes every queued Runnable and message. Dismissals posted by a late
            // scene-list reply therefore never run once the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    private void toHomeManager() {
        toweb_page("Home");
    }

    /**
     * Only the first argument is used, as the title; with no argument a default Chinese "loading,
     * please wait" text is used. While a dialog is showing the call does nothing, so repeated
     * calls neither stack dialogs nor change the title. Otherwise a fresh cancelable dialog
     * replaces the stored one.
     */
    public void show_loaddialog(String... a) {
        String tips;
        if(a.length>0){
            tips=a[0];
        }else{
            tips="获取数据中,请稍后";
        }
        if(!loadDialog.isShowing()) {
            loadDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            loadDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            loadDialog.setTitleText(tips);
            loadDialog.setCancelable(true);
            loadDialog.show();
        }
    }

    /**
     * Acts only while the dialog is showing, so a second call, or a call after the user cancelled
     * it, does nothing.
     */
    public void dis_miss_loaddialog() {
        if(loadDialog.isShowing()) {
            loadDialog.dismissWithAnimation();
        }
    }

    private void toScene() {
        show_loaddialog();
        // Asks for page 1 with up to 50 scenes. Only the "total" field of the reply is used, to
        // decide between the chooser and the web scene list. A reply that comes once the fragment
        // has left its activity is dropped.
        mAliInfoManager.getSceneList(1, 50, new AliInfoManagerCallBack() {
            @Override
            public void getsuccessstring(int status, String result) {
                if (getActivity() == null) {
                    return;
                }
                LogUtils.i(TAG, result);
                // Example: a reply whose "total" is 3 posts the dismissal and opens the scene
                // chooser (type 0). A total of 0 dismisses the dialog and goes straight to the web
                // scene list.
                int total = mDateJsonParse.getIntDate(result, "total");
                if(total > 0) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dis_miss_loaddialog();
                            show_choose_toScene(0);
                        }
                    });
                }else{
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dis_miss_loaddialog();
                        }
                    });
                    toweb_page("SceneList");
                }
            }

            @Override
            public void getdatafailstring(int status, String result) {
                // As in the success path, a reply arriving after the fragment has left its
                // activity is ignored, because getActivity would be null.
                if (getActivity() == null) {
                    return;
                }
                // A failed request ends on the same web scene list as an empty one, so the user
                // still reaches a scene page after the spinner closes.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dis_miss_loaddialog();
                    }
                });
                toweb_page("SceneList");
            }
        });
    }

    /**
     * Type 0 is the scene chooser: the first button opens the native scene list and the second
     * opens the web "SceneList" page. Type 1 is the entry chooser: the first button stores 1 and
     * the second stores 2 as showPageType, then a toast is shown and the hosting activity
     * finishes. Every button dismisses the dialog afterwards.
     */
    private void show_choose_toScene(final int type) {
        View mView = getLayoutInflater().inflate(R.layout.show_choose_scene_dialog, null, false);
        // The user id and the stored page type are read once, while the dialog is built. The
        // listeners capture these values, so a click uses what was stored when the dialog opened.
        final String baseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        // The click handlers treat -1 as having no stored row for this user and insert one. Any
        // other value leads to an update of the existing "showPageType" field.
        final int showSiType = mMyDatabaseManager.getSmarthomeSiData(baseUserId, "showPageType");
        // No dialog is built when the fragment has no activity or its activity is already
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The first call builds and shows a dialog. A later call rebuilds it only when the
            // previous one is not showing. While one is showing, the call ends without effect and
            // the view inflated above is discarded.
            if (show_choose_dialog == null) {
                // The dialog style comes from the R class of a separate home module rather than
                // this app's R.
                show_choose_dialog = mDialogUtils.lovelydialog_update(mView, com.my.module.home.R.style.NoBackGroundDialog);

                TextView dialogTitle = (TextView) mView.findViewById(R.id.choose_scene_dialog_title);
                RTextView aliSceneButton = (RTextView) mView.findViewById(R.id.choose_scene_dialog_button_aliscene);
                RTextView zhijiaSceneButton = (RTextView) mView.findViewById(R.id.choose_scene_dialog_button_zhijiascene);
                if(type == 1){
                    dialogTitle.setText("选择入口");
                    aliSceneButton.setText("SI入口");
                    zhijiaSceneButton.setText(AppMessage.getInstance(getActivity()).getAppName(getActivity()) + "入口");
                }else{
                    dialogTitle.setText("选择场景入口");
                    aliSceneButton.setText("基于阿里平台场景");
                    zhijiaSceneButton.setText("基于" + AppMessage.getInstance(getActivity()).getAppName(getActivity()) + "平台场景");
                }
                aliSceneButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(type == 1){
                            if(showSiType == -1){
                                mMyDatabaseManager.insertSmartSiInfo(baseUserId, 1);
                            }else{
                                mMyDatabaseManager.updataSmarthomeSiData("showPageType", 1, baseUserId);
                            }
                            // The toast says the change is saved and the app is exiting, asking
                            // the user to come back in. Finishing the activity means the new
                            // showPageType is read by initdata the next time the page is created.
                            BaseUtils.showShortToast(getActivity(), "修改成功，APP已自动退出，请重新进入");
                            getActivity().finish();
                        }else {
                            tonative_scene();
                        }
                        // The dismissal follows the action, so for type 1 it runs after finish has
                        // already been requested on the activity.
                        show_choose_dialog.dismiss();
                    }
                });
                zhijiaSceneButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(type == 1){
                            if(showSiType == -1){
                                mMyDatabaseManager.insertSmartSiInfo(baseUserId, 2);
                            }else{
                                mMyDatabaseManager.updataSmarthomeSiData("showPageType", 2, baseUserId);
                            }
                            BaseUtils.showShortToast(getActivity(), "修改成功，APP已自动退出，请重新进入");
                            getActivity().finish();
                        }else {
                            toweb_page("SceneList");
                        }
                        show_choose_dialog.dismiss();
                    }
                });
                show_choose_dialog.setCanceledOnTouchOutside(true);
                show_choose_dialog.show();
            } else if (!show_choose_dialog.isShowing()) {
                show_choose_dialog = mDialogUtils.lovelydialog_update(mView, com.my.module.home.R.style.NoBackGroundDialog);
                TextView dialogTitle = (TextView) mView.findViewById(R.id.choose_scene_dialog_title);
                RTextView aliSceneButton = (RTextView) mView.findViewById(R.id.choose_scene_dialog_button_aliscene);
                RTextView zhijiaSceneButton = (RTextView) mView.findViewById(R.id.choose_scene_dialog_button_zhijiascene);
                if(type == 1){
                    dialogTitle.setText("选择入口");
                    aliSceneButton.setText("SI入口");
                    zhijiaSceneButton.setText(AppMessage.getInstance(getActivity()).getAppName(getActivity()) + "入口");
                }else{
                    dialogTitle.setText("选择场景入口");
                    aliSceneButton.setText("基于阿里平台场景");
                    zhijiaSceneButton.setText("基于" + AppMessage.getInstance(getActivity()).getAppName(getActivity()) + "平台场景");
                }
                aliSceneButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(type == 1){
                            if(showSiType == -1){
                                mMyDatabaseManager.insertSmartSiInfo(baseUserId, 1);
                            }else{
                                mMyDatabaseManager.updataSmarthomeSiData("showPageType", 1, baseUserId);
                            }
                            BaseUtils.showShortToast(getActivity(), "修改成功，APP已自动退出，请重新进入");
                            // Same outcome as the first-built dialog: a stored choice of 1
                            // followed by closing the activity.
                            getActivity().finish();
                        }else {
                            tonative_scene();
                        }

                        show_choose_dialog.dismiss();
                    }
                });
                zhijiaSceneButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(type == 1){
                            if(showSiType == -1){
                                mMyDatabaseManager.insertSmartSiInfo(baseUserId, 2);
                            }else{
                                mMyDatabaseManager.updataSmarthomeSiData("showPageType", 2, baseUserId);
                            }
                            BaseUtils.showShortToast(getActivity(), "修改成功，APP已自动退出，请重新进入");
                            // Stores 2 as the page type, the value that leaves si_noneed visible
                            // in initdata.
                            getActivity().finish();
                        }else {
                            toweb_page("SceneList");
                        }
                        show_choose_dialog.dismiss();
                    }
                });
                show_choose_dialog.show();
            }
        }
    }

    /**
     * Every web destination goes through SceneWebActivity. The "address" extra names the page:
     * Home, SceneList, MessageList, MessageSet or RoomList, as used by the callers in this class.
     */
    private void toweb_page(String address) {
        Intent toScene=new Intent(getActivity(), SceneWebActivity.class);
        toScene.putExtra("address", address);
        toScene.putExtra("style", "");
        startActivity(toScene);
    }

    private void tonative_scene() {
        Intent intent = new Intent(getActivity(), SenceListActivity.class);
        startActivity(intent);
    }

    private void toDeviceMessage() {
        toweb_page("MessageList");
    }

    private void toDeviceMessageSet() {
        toweb_page("MessageSet");
    }

    private void tohelp() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    private void toAboutPage() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    private void initview(View aview) {
        user_img.setImageResource(R.mipmap.user_center_head);
    }
    private void initdata() {
        // The helpers are created before anything reads through them. initDatabase runs before the
        // getSmarthomeSiData call below, and refreshUserNick relies on both after onCreateView
        // calls this method.
        mDateJsonParse = new DateJsonParse();
        mAliInfoManager = new AliInfoManager(getActivity());
        mMyDatabaseManager = new MyDatabaseManager(getActivity());
        mDialogUtils = new DialogUtils(getActivity());
        mMyDatabaseManager.initDatabase();
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        final String baseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        // A missing "mSi" preference counts as false and hides the switch-entry row.
        if (SharedPrefsUtil.getInstance().getBooleanValue("share_data", "mSi", false)) {
            change_page_type.setVisibility(View.VISIBLE);
        } else {
            change_page_type.setVisibility(View.GONE);
        }
        int showSiType = mMyDatabaseManager.getSmarthomeSiData(baseUserId, "showPageType");
        // Example: a stored value of 1, written by the chooser's first button, hides si_noneed. A
        // value of 2, or -1 with no stored row, keeps it visible.
        if (showSiType == 1) {
            si_noneed.setVisibility(View.GONE);
        } else {
            si_noneed.setVisibility(View.VISIBLE);
        }
        checkPagePermission();
    }

    private void checkPagePermission(){
    }

    private void toDeviceManagerPage(){
        // Only when SecondCommonInfo.checkOwnd() is true does the device manager open; otherwise a
        // no-permission toast from resources is shown. The access-control and room pages below use
        // the same gate.
        if(SecondCommonInfo.checkOwnd()){
            startActivity(new Intent(getActivity(), DeviceManagerActivity.class));
        }else{
            BaseUtils.showShortToast(getActivity(), getString(R.string.share_home_no_permission));
        }
    }

    private void toAccessControlPage(){
        if(SecondCommonInfo.checkOwnd()){
            startActivity(new Intent(getActivity(), AccessControlActivity.class));
        }else{
            BaseUtils.showShortToast(getActivity(), getString(R.string.share_home_no_permission));
        }
    }

    private void toGroupManager(){
        if(SecondCommonInfo.checkOwnd()){
            // The room list is a web page rather than a native activity, so it goes through
            // toweb_page with the "RoomList" address.
            toweb_page("RoomList");
        }else{
            BaseUtils.showShortToast(getActivity(), getString(R.string.share_home_no_permission));
        }
    }

    private void refreshUserNick(){
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        // The "UsrInfo" record is a JSON string whose fields are read with DateJsonParse. When the
        // lookup returns null, the three fields stay at their empty initial values.
        userinfo = mMyDatabaseManager.getSmarthomeData(userid, "UsrInfo");
        LogPlusMult.e(" userinfo: " + userinfo);
        String userName = "";
        String nickName  = "";
        String avatarUrl = "";
        if(userinfo != null){
            userName = mDateJsonParse.getStringDate(userinfo, "userName");
            nickName= mDateJsonParse.getStringDate(userinfo, "nickName");
            avatarUrl= mDateJsonParse.getStringDate(userinfo, "avatarUrl");
        }

        // The nickname wins when it is non-empty. Example: {"userName":"u1","nickName":""} shows
        // u1, while a nickname of "Tom" shows Tom.
        if("".equals(nickName)){
            myUserNameTV.setText(userName);
        }else {
            myUserNameTV.setText(nickName);
        }

        // A blank avatar URL, as judged by isNullString, shows the default header from the
        // my-module resources. Any other value is loaded into the circle view through GlideUtil.
        if(BaseUtils.isNullString(avatarUrl)){
            LogPlusMult.i(" 头像  isNullString ");
            user_img.setImageResource(com.lorlara.module_my.R.mipmap.module_my_default_header);
        }else {
            LogPlusMult.i(" 头像 地址 ：  "+avatarUrl);
            GlideUtil.loadImgDefault(getActivity(), avatarUrl, user_img);
        }
        // The second label shows the userName field as well, so it duplicates the name whenever no
        // nickname is set.
        myUserPhone.setText(userName);
    }


    private void openUserInfoPage() {
        toUserInfoPage();
    }

    private void toUserInfoPage(){
        startActivity(new Intent(getActivity(), UserInfoActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged fires only on show and hide transitions. Calling it here also applies
        // the home and room visibility rule on every resume.
        onHiddenChanged(false);
        // Refreshes the locally stored user and then redraws the name and avatar. The redraw goes
        // through runOnUiThread because it touches views. On failure, or once the fragment has left
        // its activity, the values already shown stay as they are.
        mManageLocal.queryAndUpdatalocaluser(new ManageLocalCallBack() {
            @Override
            public void updatasuccess(int status, String result) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshUserNick();
                    }
                });
            }

            @Override
            public void updatafail(int status, String result) {
            }
        });
    }

    private void accountHideMenuDialog() {
        if (menuDialog != null) {
            menuDialog.hide();
        }
    }
}
