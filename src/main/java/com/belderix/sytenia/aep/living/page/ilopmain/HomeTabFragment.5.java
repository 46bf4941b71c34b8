package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.lorlara.module_device.Constants;
import com.lorlara.module_device.bean.ListCategoryInfo;
import com.lorlara.module_device.bean.ListDataKt;
import com.lorlara.module_device.dialog.DeviceFilterDialog;
import com.lorlara.module_device.ui.PopupWindowView;
import com.lorlara.module_device.ui.adapter.ListGridChangeAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.RightPopAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnConnectListener;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnEventSubscribeListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.views.activitys.NewAddDeviceActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ZigbeeBindListActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.living.view.ConstraintHeightListView;
import com.belderix.sytenia.aep.living.view.HomeListAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventSetTab;
import com.belderix.sytenia.aep.utils.HomeInfoBean;
import com.my.mymvvm.common.bean.FilterStatus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.common.log.FLogger;
import library.common.log.ZipFileUtil;
import library.common.log.utils.TimeUtil;
import library.common.other.SharedPrefsUtil;
import library.common.util.RxFileTool;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment. It holds the device filter state and builds the popups for home selection,
 * category choice, list/grid switching and the add menu. It also uploads crash logs and zipped log
 * files.
 */
public class HomeTabFragment extends Fragment implements OnConnectListener, OnEventSubscribeListener {

    private TextView mSpinnerTextView;

    private FilterStatus.LivingStatus onlineType = FilterStatus.LivingStatus.All;

    private FilterStatus.DeviceBeloneStatus ownType = FilterStatus.DeviceBeloneStatus.All;

    private FilterStatus.DeviceVirtualStatus virtualType = FilterStatus.DeviceVirtualStatus.All;

    private TextView home_text_icon;
    private ImageView home_icon_updown, home_filter;
    private PopupWindow mhomeSelectWindow;
    private PopupWindow mSpinnerWindow;
    private ConstraintHeightListView homelist_view;
    private HomeListAdapter homeListAdapter;
    /**
     * The home popup indexes this list by clicked position, so it must keep the adapter's order.
     */
    private CopyOnWriteArrayList<HomeInfoBean> homeInfoBeans = new CopyOnWriteArrayList<>();
    private PopupWindowView listGridChangeWindow;
    private ListGridChangeAdapter listGridChangeAdapter;
    private PopupWindow mRightWindow;
    private View popview;
    private SpinnerAdapter spinnerAdapter;
    private DeviceFilterDialog deviceFilterDialog;
    /**
     * Null means no category filter; picking the first spinner entry resets it to null.
     */
    private ListCategoryInfo.ArrayBean mSpinnerBean = null;
    /**
     * True when any of the four filters differs from its default; it drives the green filter icon.
     */
    private Boolean hasFilterTag = false;
    /**
     * Two independent passes. Crash logs matching fileFilter are each uploaded on their own thread
     * and deleted one by one on success. Then every plain file in the FLogger log path is zipped
     * and uploaded, and the whole log directory is cleared once the chain completes.
     */
    private void findcrashLog(){
        String def_address = ManagerLocalAdress.getCrashlogaddress();
        File f = new File(def_address);
        File[] files = f.listFiles(fileFilter);
        // listFiles returns null when the directory is missing or is not a directory; that case
        // skips the crash upload silently.
        if (files != null) {
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    Log.i("upload file", "files_dir:" + files[i].getName());
                    // The anonymous Runnable can only capture an effectively final copy of the
                    // loop index.
                    final int finalI = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserDeviceServer.getInstance().uploadCrashFiles(files[finalI], new UserDeviceServerCallBack() {
                                @Override
                                public void reqsuccess(int i, String s) {
                                    // The response string is used as the file name to delete, so a
                                    // crash log is removed only when the server echoes its exact
                                    // local name. A failed upload leaves the file for the next
                                    // call.
                                    sendlog_success(s);
                                }

                                @Override
                                public void reqfaild(int i, String s) {
                                }
                            });
                        }
                    }).start();

                }
            } else {
                Log.i("upload file", "no files need upload");
            }
        }
        // zip each log file, upload it, then clear the log directory
        List<File> files1 = RxFileTool.listFilesInDir(FLogger.getInstance().getCFG_LOG_PATH(), true);

        if(files1 != null){

            // Only files are zipped; subdirectories are passed over.
            Observable.fromIterable(files1).filter(new Predicate<File>() {
                @Override
                public boolean test(File file) throws Exception {
                    LogPlusMult.i("日志 file : " +file.getName() + " 是否是文件夹：" + file.isDirectory());
                    return !file.isDirectory();
                }
            }).flatMap(new Function<File, ObservableSource<File>>() {
                @Override
                public ObservableSource<File> apply(File file) throws Exception {
                    return Observable.create(new ObservableOnSubscribe<File>() {
                        @Override
                        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                            LogPlusMult.i("日志 file.getName() : " + file.getName());
                            // The zip is written into the same log directory, so the final
                            // delAllFile removes it together with the sources.
                            File zipLogFile = new File(FLogger.getInstance().getCFG_LOG_PATH() + "/" + TimeUtil.getFullDateTime()+".zip");
                            ZipFileUtil zipFileUtil = new ZipFileUtil();
                            zipFileUtil.exportZipFromFiles(file, zipLogFile, new ZipFileUtil.OnZipLogFileListener() {
                                @Override
                                public void onZipSuccess() {
                                    // Emitting the zip and completing lets the next stage upload
                                    // exactly one file per source file.
                                    emitter.onNext(zipLogFile);
                                    emitter.onComplete();
                                    LogPlusMult.i("日志 压缩成功 ！ ");
                                }

                                @Override
                                public void onZipFaild() {
                                    // An error ends the whole chain: remaining files are not
                                    // processed, onComplete never runs, and the log directory is
                                    // not cleared.
                                    emitter.onError(new Throwable("压缩失败!"));
                                    LogPlusMult.i("日志 压缩失败 ！");
                                }
                            });
                        }
                    });
                }
            }).flatMap(new Function<File, ObservableSource<File>>() {
                @Override
                public ObservableSource<File> apply(File file) throws Exception {
                    return Observable.create(new ObservableOnSubscribe<File>() {
                        @Override
                        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                            LogPlusMult.i("日志 uploadCrashFiles ");
                            UserDeviceServer.getInstance().uploadCrashFiles(file, new UserDeviceServerCallBack() {
                                @Override
                                public void reqsuccess(int code, String s) {
                                    LogPlusMult.i("日志 code : " + code + " data : " + s);
                                    emitter.onNext(file);
                                    emitter.onComplete();
                                }

                                @Override
                                public void reqfaild(int code, String s) {
                                    LogPlusMult.i("日志 code : " + code + " data : " + s);
                                    // A failed upload completes without emitting, so the chain
                                    // keeps going and that file is still removed in onComplete.
                                    emitter.onComplete();
                                }
                            });
                        }
                    });
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Observer<File>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   LogPlusMult.i("日志 onSubscribe ");
                               }

                               @Override
                               public void onNext(File file) {
                                   LogPlusMult.i("日志 onNext ");
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   LogPlusMult.i("日志 onError " + e.getMessage());
                               }

                               @Override
                               public void onComplete() {
                                   LogPlusMult.i("日志 onComplete 删除所有文件");
                                   // Runs only when every zip succeeded; it deletes everything
                                   // under the log path.
                                   RxFileTool.delAllFile(FLogger.getInstance().getCFG_LOG_PATH());
                               }
                           });
        }

    }
    /**
     * Case-insensitive match on prefix and suffix; for example "Crash_1.LOG" is accepted and
     * "crash.txt" is not.
     */
    private FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String name = pathname.getName().toLowerCase();
            if (name.startsWith("crash") && name.endsWith(".log")) {
                return true;
            }
            return false;
        }
    };

    /**
     * Deletes the local crash log whose name matches the uploaded one.
     *
     * @param crashlogfile_name name of the uploaded crash log file
     */
    private void sendlog_success(String crashlogfile_name) {
        String def_address = ManagerLocalAdress.getCrashlogaddress();
        File f = new File(def_address);
        File[] files = f.listFiles(fileFilter);
        if (files.length > 0) {
            // An empty response name deletes nothing. The match below is exact and case-sensitive.
            if (!TextUtils.isEmpty(crashlogfile_name)) {
                for (int i = 0; i < files.length; i++) {
                    if (crashlogfile_name.equals(files[i].getName())) {
                        FileUtils.delete(files[i]);
                    }
                }
            }
        }
    }

    /**
     * Stores all four choices from the filter dialog and updates the filter icon. The list is
     * refetched only when SecondCommonInfo.getProjectType() is false.
     */
    private void setOnDeviceFilterListener() {
        deviceFilterDialog.setDeviceFilterDialogClickListener(new DeviceFilterDialog.DeviceFilterDialogClickListener() {
            @Override
            public void deviceFilterTrigger(ListCategoryInfo.ArrayBean accountBean, FilterStatus.LivingStatus liveStatus, FilterStatus.DeviceBeloneStatus dataBean, FilterStatus.DeviceVirtualStatus virtualStatus) {
                mSpinnerBean = accountBean;
                onlineType = liveStatus;
                ownType = dataBean;
                virtualType = virtualStatus;
                // All-default values with no category count as "no filter"; any single change
                // turns the tag on.
                if (accountBean == null && onlineType == FilterStatus.LivingStatus.All && ownType == FilterStatus.DeviceBeloneStatus.All && virtualStatus== FilterStatus.DeviceVirtualStatus.All) {
                    hasFilterTag = false;
                }else {
                    hasFilterTag = true;
                }
                if (hasFilterTag){
                    home_filter.setImageResource(com.lorlara.module_device.R.mipmap.module_device_filter_green);
                }else {
                    home_filter.setImageResource(com.lorlara.module_device.R.mipmap.module_device_filter);
                }
                setFifterData();
                if (!SecondCommonInfo.getProjectType()) {
                    LogPlus.i("是智慧用电项目，重新刷新并获取设备列表  修改品类");
                    getCicleMessageList(RefreshType.Refresh);
                }
            }
        });
    }

    /**
     * An existing window is dismissed before being replaced. Without an activity nothing is built
     * and the old reference stays.
     */
    private void initSpinnerWindow() {
        if (mSpinnerWindow != null) {
            mSpinnerWindow.dismiss();
            LogPlusMult.i("测试 mSpinnerWindow 被初始化两次");
        }
        if (getActivity() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.home_spinner_window, null, false);
        ConstraintHeightListView listView = view.findViewById(com.sytenia.smarthome.R.id.home_spinner);
        // spinnerAdapter must be assigned before this runs, since the list reads its items from
        // it.
        listView.setAdapter(spinnerAdapter);
        mSpinnerWindow = new PopupWindow(view, ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogPlusMult.i("setSelection : " + i);
                Object itemEntity = spinnerAdapter.getItem(i);
                // Items that are not ArrayBean are ignored, but the window still closes.
                if (itemEntity instanceof ListCategoryInfo.ArrayBean) {
                    ListCategoryInfo.ArrayBean accoundBean = (ListCategoryInfo.ArrayBean) itemEntity;
                    mSpinnerBean = accoundBean;
                    // An empty category name keeps the previous label text.
                    if (!TextUtils.isEmpty(accoundBean.categoryName)) {
                        mSpinnerTextView.setText(accoundBean.categoryName);
                    }
                    Drawable drawable = getResources().getDrawable(com.sytenia.smarthome.R.mipmap.array_down);
                    mSpinnerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    if (i == 0) {// the first entry clears the category filter
                        // Overrides the assignment above, so the first entry always means "all
                        // categories".
                        mSpinnerBean = null;
                        LogPlusMult.i("   fifterList 11 (accoundBean,dataBean)");
                    } else {
                        LogPlusMult.i("   fifterList  22 (accoundBean,dataBean)");
                    }
                    if (!SecondCommonInfo.getProjectType()){
                        LogPlus.i("是智慧用电项目，重新刷新并获取设备列表  修改品类");
                        getCicleMessageList(RefreshType.Refresh);
                    }
                }

                mSpinnerWindow.dismiss();
            }
        });
        mSpinnerWindow.setFocusable(true);
        mSpinnerWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the arrow however the window was closed. The null check covers a dismiss
                // after the view is gone.
                Drawable drawable = getResources().getDrawable(com.sytenia.smarthome.R.mipmap.array_down);
                if (mSpinnerTextView != null) {
                    mSpinnerTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
        });
    }

    /**
     * Needs homeListAdapter; without it or an activity the window is not built.
     */
    private void init_pop_window() {
        if (mhomeSelectWindow != null) {
            mhomeSelectWindow.dismiss();
            LogPlus.i("测试 mhomeSelectWindow 被初始化两次");
        }
        if (getActivity() == null) {
            return;
        }
        if (homeListAdapter == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.home_pop_window, null, false);
        homelist_view = view.findViewById(com.sytenia.smarthome.R.id.home_listview);
        homelist_view.setAdapter(homeListAdapter);
        mhomeSelectWindow = new PopupWindow(view, ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT, true);
        mhomeSelectWindow.setElevation(20f);
        homelist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String clickitem_id = homeInfoBeans.get(i).getHomeId();
                // Defaults to an empty string when no home is stored, so any real id counts as a
                // different home.
                String now_homeid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
                // Tapping the current home only closes the window.
                if (!now_homeid.equals(clickitem_id)) {
                    // This id opens the "Home" web page instead of switching homes.
                    if ("-1000000".equals(clickitem_id)){
                        toweb_page("Home");
                    } else {
                        checkout_home(clickitem_id);
                    }
                }
                // Resets the open/closed indicator before dismissing.
                home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
                home_text_icon.setText("▼");
                mhomeSelectWindow.dismiss();
            }
        });
        mhomeSelectWindow.setFocusable(true);
        mhomeSelectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (home_text_icon !=null){
                    home_text_icon.setText("▼");
                    home_icon_updown.setImageResource(com.lorlara.module_device.R.mipmap.module_device_down);
                }
            }
        });
    }

    /**
     * The list/grid choice is stored in "share_data" under the Constants key, defaulting to true
     * (list). The menu is built from that stored state.
     */
    private void setListGridChange() {
        boolean isList = SharedPrefsUtil.getInstance().getBooleanValue("share_data",
                Constants.Companion.getIsGraidList(), true);
        listGridChangeAdapter = new ListGridChangeAdapter(ListDataKt.listGridChangeData(isList));
        listGridChangeWindow.initView(getActivity(), listGridChangeAdapter);
        listGridChangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listGridChangeWindow.dismiss();
                if (position == 0) {// toggle between list and grid layout
                    // Reads the stored value again at click time rather than the isList captured
                    // above, so repeated toggles stay correct.
                    changeLayout(!SharedPrefsUtil.getInstance().getBooleanValue("share_data",
                            Constants.Companion.getIsGraidList(), true));
                } else if (SecondCommonInfo.checkOwnd()) {
                    toweb_page("RoomList");
                } else {
                    BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                }
            }
        });
    }

    /**
     * Click positions map to fixed actions, so their order must match
     * TestData().getRightPopList(). Every action except the camera entry needs ownership of the
     * current home.
     */
    private void initRightPopWindow() {
        if (mRightWindow != null) {
            mRightWindow.dismiss();
            LogPlus.i("测试 mRightWindow 被初始化两次");
        }
        if (getActivity() == null) {
            return;
        }
        View rightView = LayoutInflater.from(getActivity()).inflate(com.sytenia.smarthome.R.layout.right_pop_window, null, false);
        popview = rightView;
        RecyclerView recyclerView = rightView.findViewById(com.sytenia.smarthome.R.id.mRightRecyclerView);
        RightPopAdapter popRightAdapter = new RightPopAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(popRightAdapter);
        mRightWindow = new PopupWindow(popview, ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT, true);
        mRightWindow.setElevation(20f);
        popRightAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int pos, Object model) {
                switch (pos) {
                    case 0:
                        checkCameraPermission();
                        break;
                    case 1:
                        if (SecondCommonInfo.checkOwnd()) {
                            startActivity(new Intent(BaseUtils.getApplicationContext(), NewAddDeviceActivity.class));
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 2:
                        if (SecondCommonInfo.checkOwnd()) {
                            Intent intent = new Intent(BaseUtils.getApplicationContext(), ZigbeeBindListActivity.class);
                            // A fixed product key with an empty device product key is passed to
                            // the bind list.
                            intent.putExtra("productKey", "a1GCNif6JgQ");
                            intent.putExtra("devProductKey", "");
                            startActivity(intent);
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 3:
                        if (SecondCommonInfo.checkOwnd()) {
                            toweb_page("AddGroup");
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 4:
                        if (SecondCommonInfo.checkOwnd()) {
                            // The loading dialog is shown and closed right away. The switch to the
                            // scene tab goes through EventBus to whichever subscriber handles
                            // EventSetTab.
                            show_loaddialog("获取数据中...");
                            dis_miss_loaddialog();
                            EventBus.getDefault().post(new EventSetTab("tab_scene"));
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                    case 5:
                        if (SecondCommonInfo.checkOwnd()) {
                            toweb_page("More");
                        } else {
                            BaseUtils.showShortToast(getActivity(), getString(com.sytenia.smarthome.R.string.share_home_no_permission));
                        }
                        break;
                }
                // The window closes after any choice, including unknown positions and the denied
                // cases.
                if (mRightWindow != null) {
                    mRightWindow.dismiss();
                }
            }
        });
        // Data is set after the listener is attached, so the first shown items are already
        // clickable.
        popRightAdapter.setDataList(new TestData().getRightPopList());
    }

}
