/*
 * Lets the user pick a project, narrowing the list first by province and city, then by area. On
 * start, or on retry, it gets a Baidu location fix and then asks the presenter for the full
 * address tree. setDefaultChoose picks the province and city that match the fix and fills the two
 * popup lists. setCity then fills the horizontal area row, whose selection drives paged project
 * requests into the vertical list. Presenter results come back as events through onHandleMessage.
 * The title bar's right button stores the chosen project id and opens one of four H5 screens,
 * picked by the ChooseProject passed in.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.HorizontalChooseProjectAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.VerticalChooseProjectAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.VerticalRightSpinnerAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.VerticalSpinnerAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.SyncTreeAddressBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.UserProjectBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.ChooseProject;
import com.sytenia.smarthome.zl_bg_project.bean.info.SyncTreeAddressInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IChooseProjectContract;
import com.sytenia.smarthome.zl_bg_project.manager.CheckDownListener;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.presenters.ChooseProjectPresenter;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;

/**
 * <p>Description 切换项目</p>
 */

public class ChooseProjectActivity extends BaseFragmentActivity<ChooseProjectPresenter> implements IChooseProjectContract.IView{
    /**
     * Area code set on the "全部" entry that setHorizontalList puts at the head of the area row.
     */
    public static String ALL = "";
    public static final int SPACE_CHOOSE_PROJECT_CODE = 0x38;
    public static final int SPACE_CHOOSE_PROJECT_RESULTCODE = 0x39;
    public static final String CHOOSEPROJECT_SERIALIZABLE = "chooseproject";
    /**
     * Extra key under which initView reads the caller's ChooseProject.
     */
    public static String CHOOSE_PROJECT = "CHOOSE_PROJECT";

    @BindView(R.id.mSpinnerTextView)
    TextView mSpinnerTextView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mHorizontalRecyclerView)
    RecyclerView mHorizontalRecyclerView;
    @BindView(R.id.mContentView)
    RelativeLayout mContentView;

    /**
     * Popup that holds the province and city lists; initSpinnerWindow builds it once, and
     * showSpinnerWindow and dissMissPopupWindow reuse it.
     */
    private PopupWindow mSpinnerWindow;
    public HorizontalChooseProjectAdapter mHorizontalAdapter;
    public VerticalChooseProjectAdapter mVerticalAdapter;
    public VerticalSpinnerAdapter mSpinnerAdapter;
    public VerticalRightSpinnerAdapter mRightSpinnerAdapter;
    /**
     * Project row the user last tapped, set by setProjectItem; it stays null until a row is
     * tapped, and the next button refuses to go on while it is null or has an empty id.
     */
    private UserProjectInfo.RecordsBean verticalData;
    public LocationClient mLocationClient = null;
    /**
     * Province and city names from the last location fix; they stay null when the fix fails, and
     * setDefaultChoose then falls back to index 0.
     */
    private String mProvince;
    private String mCity;

    /**
     * Indexes chosen by setDefaultChoose into the province list and the current city list; each
     * call resets both to 0 before matching.
     */
    private int mProvincePosition = 0;
    private int mCityPosition = 0;
    /**
     * Set only when the launching intent carries a ChooseProject under CHOOSE_PROJECT; the next
     * button reads its mProject to choose the screen to open.
     */
    private ChooseProject project;

    @Override
    protected ChooseProjectPresenter createPresenter() {
        return new ChooseProjectPresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_chooseproject;
    }

    @Override
    protected void initView() {
        // Reads the caller's ChooseProject; any other type under the key leaves project null, and
        // the next button then has nothing to switch on.
        if (getIntent()!=null){
            Bundle extras = getIntent().getExtras();
            Serializable serializable = extras.getSerializable(CHOOSE_PROJECT);
            if (serializable instanceof ChooseProject){
                project = (ChooseProject) serializable;
            }
        }


        // Both popup adapters are built before initSpinnerWindow, because that method attaches
        // them to the popup's two RecyclerViews.
        mSpinnerAdapter = new VerticalSpinnerAdapter(mContext);
        mRightSpinnerAdapter = new VerticalRightSpinnerAdapter(mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalAdapter = new HorizontalChooseProjectAdapter(mContext);
        mHorizontalRecyclerView.setLayoutManager(linearLayoutManager);
        mHorizontalRecyclerView.setAdapter(mHorizontalAdapter);

        mVerticalAdapter = new VerticalChooseProjectAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mVerticalAdapter);

        initLoadSerView(mContentView);

        // Tapping a province swaps the city list to that province's children; picking a city is
        // wired in initSpinnerWindow.
        mSpinnerAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position,Object t) {
                LogPlus.i(" setItemSelectClickListener 选择的条目 position : " + position);
                setProvincePosition(position);
            }
        });

        initSpinnerWindow();

        //点击下一步
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the chosen id under "share_data"/"bg_projectid" before starting the next
                // screen; each of the four mProject cases starts a different H5 activity, and any
                // other value starts nothing.
                if (verticalData!=null && !TextUtils.isEmpty(verticalData.id)){
                    SharedPrefsUtil.getInstance().putValue("share_data","bg_projectid",verticalData.id);
                    LogPlus.i(" project.mProject : " + project.mProject);
                    switch (project.mProject){
                        case CustomerService:
                            startActivity(new Intent(ChooseProjectActivity.this,CourtServicesH5Activity.class));
                            break;
                        case CourtService:
                            startActivity(new Intent(ChooseProjectActivity.this,ReserveHouseKeepingH5Activity.class));
                            break;
                        case SmartSite:
                            startActivity(new Intent(ChooseProjectActivity.this,CustomerServiceH5Activity.class));
                            break;
                        case ReserveHouseKeeping:
                            startActivity(new Intent(ChooseProjectActivity.this,SmartSiteH5Activity.class));
                            break;
                    }
                }else {
                    showToast("请选择一个项目");
                }

            }
        });

    }

    @Override
    protected void setListener() {
        // When the vertical list scrolls to its end, CheckDownListener asks for the next page of
        // the same area or city filter.
        mRecyclerView.addOnScrollListener(new CheckDownListener( new CheckDownListener.OnItemPageChangeListener() {
            @Override
            public void onLoadMore() {
                getProjectData(RefreshType.LoadMore);
            }
        }));

        //region 设置水平点击事件
        mHorizontalAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position,Object t) {
                setArea(position);
            }
        });
        //endregion

        //region 垂直点击事件
        mVerticalAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object t) {
                setProjectItem(position);
            }
        });
        //endregion

        //region 筛选窗口的点击事件
        mSpinnerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpinnerWindow();
            }
        });
        //endregion

        onRetryClick();
    }

    @Override
    protected void onRetryClick() {
        //先定位，再请求地址
        showLoading(mProgressBar);
        startLocation();
    }

    @Override
    public void startLocation() {
        // Each call makes and starts a new client; onDestroy stops only the one held last.
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // Address info must be on, so that the fix carries the province and city names that
        // setDefaultChoose matches against.
        option.setIsNeedLocationPoiList(true);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();
    }

    /**
     * Runs on each fix; every path ends in getSyncTreeAddress, so the address tree loads whether
     * or not a location was found.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                BaseUtils.showShortToast(ChooseProjectActivity.this,"获取定位信息失败!");
                getSyncTreeAddress();
                return;
            }
            // Compares the longitude's text with the string form of Double.MIN_VALUE; it gives up
            // only when the location service is also off, and otherwise still reads the province
            // and city.
            if ("4.9E-324".equals(String.valueOf(location.getLongitude()))){ //没打开GPS
                if (!SystemUtil.isLocServiceEnable(ChooseProjectActivity.this)){
                    BaseUtils.showShortToast(ChooseProjectActivity.this,"获取定位信息失败，请打开位置服务");
                    getSyncTreeAddress();
                    return;
                }
            }
            mProvince = location.getProvince();
            mCity = location.getCity();

            getSyncTreeAddress();

        }

    }

    @Override
    public void getSyncTreeAddress() {
        if (mPresenter!=null){
            // The presenter answers with a "getSyncTreeAddress_success" or
            // "getSyncTreeAddress_faild" event, handled in onHandleMessage.
            mPresenter.getSyncTreeAddress(new SyncTreeAddressBody());
        }
    }

    @Override
    public void showSpinnerWindow() {
        if (mSpinnerWindow!=null && mSpinnerTextView!=null){
            // Drops the popup under the spinner text, shifted 12 pixels right, and marks the text
            // selected, which initSpinnerWindow checks.
            mSpinnerWindow.showAsDropDown(mSpinnerTextView,12,0);
            mSpinnerTextView.setSelected(true);
        }
        // Dims the window to half alpha and paints the content white while the popup is open;
        // dissMissPopupWindow undoes both.
        bgAlpha(0.5f);
        mContentView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void dissMissPopupWindow() {
        if (mSpinnerWindow!=null){
            mSpinnerWindow.dismiss();
        }
        if (mSpinnerTextView!=null){
            mSpinnerTextView.setSelected(false);
        }
        bgAlpha(1.0f);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * FLAG_DIM_BEHIND is set while dimmed and cleared again at full alpha.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Window alpha goes to 0.5 while the popup shows and back to 1.0 when it closes.
        layoutParams.alpha = alpha;
        if (alpha < 1.0f) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(layoutParams);
    }

    private void initSpinnerWindow() {
        // Closes any open popup before a new one replaces mSpinnerWindow.
        if (mSpinnerTextView.isSelected()){
            dissMissPopupWindow();
        }
        @SuppressLint("InflateParams")
        View mSpapterWindow = LayoutInflater.from(this)
                .inflate(R.layout.choose_project_spinner_window, null, false);

        RecyclerView mSpinnerRecyclerView = mSpapterWindow.findViewById(R.id.mSpinnerRecyclerView);
        RecyclerView mSpinnerRightRecyclerView = mSpapterWindow.findViewById(R.id.mSpinnerRightRecyclerView);

        mSpinnerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSpinnerRightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSpinnerRecyclerView.setAdapter(mSpinnerAdapter);
        mSpinnerRightRecyclerView.setAdapter(mRightSpinnerAdapter);

        // Full width and as tall as its lists; the last argument makes the popup focusable.
        mSpinnerWindow = new PopupWindow(mSpapterWindow, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mSpinnerWindow.setFocusable(true);
        mSpinnerWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dissMissPopupWindow();

            }
        });

        //点击市的时候调用
        mRightSpinnerAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
                setCity(position);
            }
        });

    }

    /**
     * Shared end of both the default city and a tapped city, so the spinner text, area row and
     * project list always follow the chosen city.
     */
    private void setAreaList(SyncTreeAddressInfo.ArrayBean.ChildrenBeanX chooseItem) {
        //设置spinner上面要显示的地址(展示的是市)
        if (mSpinnerTextView!=null){
            mSpinnerTextView.setText(chooseItem.areaName);
        }
        //设置区域的数据
        setHorizontalList(chooseItem);
        //关闭选择窗口
        dissMissPopupWindow();
    }


    @Override
    protected <E extends BaseEvent> void onHandleMessage(E msgEvent) {
        // Runs for every event, so the loader hides and the success view shows before each case
        // may switch to the empty or error view.
        endRefresh();
        String actionTag = msgEvent.actionTag;
        switch (actionTag){
            case "get_project_list_success": //获取项目列表成功
                if (msgEvent.data instanceof UserProjectInfo){
                    UserProjectInfo data = (UserProjectInfo) msgEvent.data;
                    if (msgEvent.data2 instanceof RefreshType){
                        RefreshType refreshType = (RefreshType) msgEvent.data2;
                        switch (refreshType){
                            case Refresh:
                                // A first page with no records shows the empty view and leaves the
                                // old list in place.
                                if (data.records.size()<=0){
                                    showEmptyView();
                                    return;
                                }

                                if (mVerticalAdapter!=null){
                                    mVerticalAdapter.setDataList(data.records);
                                }
                                break;
                            case LoadMore:
                                // An empty further page only shows a toast; the list keeps what it
                                // had.
                                if (data.records.size()==0){
                                    showToast(R.string.project_nomore_data);
                                    return;
                                }
                                if (mVerticalAdapter!=null){
                                    mVerticalAdapter.addAll( data.records);
                                }
                                break;
                        }
                    }
                }
                break;
            case "get_project_list_faild":
                showToast(msgEvent);
                showErrorView();
                break;
            case "getSyncTreeAddress_success": //获取所有的项目地址
                if (msgEvent.data instanceof SyncTreeAddressInfo){
                    SyncTreeAddressInfo data = (SyncTreeAddressInfo) msgEvent.data;
                    LogPlus.i(" 获取所有项目列表成功 : ");
                    // Each new address tree resets and reselects province, city and area from the
                    // latest location names.
                    setDefaultChoose(data);

                }
                break;
            case "getSyncTreeAddress_faild":
                showToast(msgEvent);
                showErrorView();
                if (mSpinnerTextView!=null){
                    mSpinnerTextView.setText("获取项目失败");
                }
                break;
            default:
                showToast(msgEvent);
                break;
        }
    }

    @Override
    public void endRefresh() {
        if (mProgressBar!=null){
            endLoading(mProgressBar);
        }
        showSuccessView();
    }

    @Override
    public void setDefaultChoose(SyncTreeAddressInfo messageInfo) {
        // Clears both indexes so a fix with no names, or no match, lands on the first entry.
        mProvincePosition = 0;
        mCityPosition = 0;
        Observable.create(new ObservableOnSubscribe<SyncTreeAddressInfo>() {
            @Override
            public void subscribe(ObservableEmitter<SyncTreeAddressInfo> emitter) throws Exception {
                // Hands the tree down the chain and fills the province list at the same time; the
                // emitter never completes.
                emitter.onNext(messageInfo);
                //设置省
                if (mSpinnerAdapter!=null){
                    mSpinnerAdapter.setDataList(messageInfo.array);
                }
            }
        }).flatMap(new Function<SyncTreeAddressInfo, ObservableSource<SyncTreeAddressInfo.ArrayBean>>() {
            @Override
            public ObservableSource<SyncTreeAddressInfo.ArrayBean> apply(SyncTreeAddressInfo syncTreeAddressInfo) throws Exception {
                // An empty province array gives an error, which onError only prints, so no city or
                // area gets chosen.
                if (syncTreeAddressInfo.array.size()>0){
                    //根据定位到的省选择默认项，没有定位时为0
                    LogPlus.i(" mProvince : " + mProvince);
                    if (TextUtils.isEmpty(mProvince)){
                        mProvincePosition = 0;
                    }else {
                        // The match is loose and does not stop at the first hit; for example, if
                        // entries 1 and 3 both match, mProvincePosition ends at 3.
                        for (int x = 0; x<syncTreeAddressInfo.array.size(); x++){
                            String name = syncTreeAddressInfo.array.get(x).areaName;
                            if (!TextUtils.isEmpty(name) && (mProvince.equals(name) || mProvince.contains(name) || (name.contains(mProvince)))){
                                LogPlus.i(" mProvince 相同的省 name : " + name + " x : " + x);
                                mProvincePosition = x;
                            }
                        }
                    }
                    return Observable.just(syncTreeAddressInfo.array.get(mProvincePosition));
                }
                return Observable.error(new Throwable());
            }
        }).filter(new Predicate<SyncTreeAddressInfo.ArrayBean>() {
            // A chosen province with an empty name, or with no cities, is dropped here, so the
            // steps below never run and no city is selected.
            @Override
            public boolean test(SyncTreeAddressInfo.ArrayBean arrayBean) throws Exception {
                return !TextUtils.isEmpty(arrayBean.areaName);
            }
        }).filter(new Predicate<SyncTreeAddressInfo.ArrayBean>() {
            @Override
            public boolean test(SyncTreeAddressInfo.ArrayBean arrayBean) throws Exception {
                return arrayBean.children.size()>0;
            }
        }).map(new Function<SyncTreeAddressInfo.ArrayBean, List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX>>() {
            @Override
            public List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX> apply(SyncTreeAddressInfo.ArrayBean arrayBean) throws Exception {
                return arrayBean.children;
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX>>() {
                    @Override
                    public void accept(List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX> list) throws Exception {
                        if (list.size()>0){
                            if (mRightSpinnerAdapter!=null){
                                mRightSpinnerAdapter.setDataList(list);
                            }
                            // Marks the chosen province in the left list and loads its children
                            // into the right list.
                            setProvincePosition(mProvincePosition);
                        }
                    }
                })
                .flatMap(new Function<List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX>, ObservableSource<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX>>() {
                    @Override
                    public ObservableSource<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX> apply(List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX> list) throws Exception {
                        if (list.size()>0){
                            LogPlus.i(" mCity : " + mCity);
                            if (TextUtils.isEmpty(mCity)){
                                mCityPosition = 0;
                            }else {
                                // Same loose, last-match rule as the province loop, applied to
                                // city names within the chosen province.
                                for (int i = 0;i<list.size();i++){
                                    String name = list.get(i).areaName;
                                    if (!TextUtils.isEmpty(name) && ( mCity.equals(name) || mCity.contains(name) || (name.contains(mCity)))){
                                        LogPlus.i(" mProvince 相同的市name : " + name + " x : " + i);
                                        mCityPosition = i;
                                    }
                                }
                            }
                            return Observable.just(list.get(mCityPosition));
                        }else {
                            return Observable.error(new Throwable());
                        }
                    }
                }).doOnNext(new Consumer<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX>() {
                    @Override
                    public void accept(SyncTreeAddressInfo.ArrayBean.ChildrenBeanX childrenBeanX) throws Exception {
                        // Marks the city and goes through setAreaList, so the spinner text and
                        // area row follow the chosen city.
                        setCity(mCityPosition);
                    }
                }).subscribe(new Observer<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyncTreeAddressInfo.ArrayBean.ChildrenBeanX childrenBeanX) {
                // Runs right after setCity; setHorizontalList delivers its list later on the main
                // thread and replaces this one.
                if (mHorizontalAdapter!=null){
                    // The projects are loaded by setHorizontalList, once the area row that
                    // setCity builds with "全部" first is shown and selected.
                    if (childrenBeanX.children.size()>0){
                        mHorizontalAdapter.setDataList(childrenBeanX.children);
                        mHorizontalAdapter.setDefaultSelect(0);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogPlus.i(" onComplete : ");
            }
        });
    }

    @Override
    public void setProvincePosition(int i) {
        // Called from a province tap and from setDefaultChoose; i must be a valid index into the
        // province list.
        if (mSpinnerAdapter!=null){
            List mData = mSpinnerAdapter.getDataList();
            mSpinnerAdapter.setSingleOptionSelected(i);
            Object o = mData.get(i);
            if (o instanceof SyncTreeAddressInfo.ArrayBean){
                SyncTreeAddressInfo.ArrayBean data = (SyncTreeAddressInfo.ArrayBean) mData.get(i);
                LogPlus.i("选择的省是："+data.toString());
                if (mRightSpinnerAdapter!=null){
                    // Replaces the city list with this province's children without choosing a
                    // city; setCity does that.
                    mRightSpinnerAdapter.setDataList(data.children);
                }
            }
        }
    }

    @Override
    public void setCity(int i) {
        // Called from a city tap and from setDefaultChoose; i must be a valid index into the
        // current city list.
        if (mRightSpinnerAdapter!=null){
            mRightSpinnerAdapter.setSingleOptionSelected(i);

            List mData = mRightSpinnerAdapter.getDataList();
            Object o = mData.get(i);
            if (o instanceof  SyncTreeAddressInfo.ArrayBean.ChildrenBeanX){
                SyncTreeAddressInfo.ArrayBean.ChildrenBeanX data = (SyncTreeAddressInfo.ArrayBean.ChildrenBeanX) mData.get(i);
                LogPlus.i("选择的市是："+data.toString());
                setAreaList(data);
            }
        }
    }

    @Override
    public void setArea(int i) {
        // Picking an area entry, including "全部", reloads the project list from page 1 for that
        // choice.
        if (mHorizontalAdapter!=null){
            mHorizontalAdapter.setSingleOptionSelected(i);
            List mData = mHorizontalAdapter.getDataList();
            Object o = mData.get(i);
            if (o instanceof  SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean){
                SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean data = (SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean) mData.get(i);
                LogPlus.i("选择的具体项目地址是："+data.toString());
                mHorizontalAdapter.setSingleOptionSelected(i);
                // 根据选择的区域去查询
                getProjectData(RefreshType.Refresh);

            }
        }
    }

    @Override
    public void setProjectItem(int i) {
        // Only remembers the choice; nothing loads until the next button reads verticalData.
        if (mVerticalAdapter!=null){
            mVerticalAdapter.setSingleOptionSelected(i);
            List mData = mVerticalAdapter.getDataList();
            Object o = mData.get(i);
            if (o instanceof  UserProjectInfo.RecordsBean){
                verticalData = (UserProjectInfo.RecordsBean) mData.get(i);
                LogPlus.i("选择的具体项目 id 是："+verticalData);
            }
        }
    }

    @Override
    public void setHorizontalList(SyncTreeAddressInfo.ArrayBean.ChildrenBeanX data) {
        // Drops areas with empty names, builds the rest into one list, and gets the result on the
        // main thread.
        Observable.fromIterable(data.children).filter(new Predicate<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean>() {
            @Override
            public boolean test(SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean childrenBean) throws Exception {
                return !TextUtils.isEmpty(childrenBean.areaName);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(new SingleObserver<List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean> childrenBeans) {
                        if (mHorizontalAdapter!=null){
                            // Puts a "全部" entry at index 0 so the default choice covers the whole
                            // city.
                            SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean childrenBean = new SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean();
                            childrenBean.areaName = "全部";
                            childrenBean.areaCode = ALL;
                            childrenBeans.add(0,childrenBean);
                            mHorizontalAdapter.setDataList(childrenBeans);
                        }
                        //设置默认项
                        mHorizontalAdapter.setDefaultSelect(0);
                        getProjectData(RefreshType.Refresh);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Builds the request from the first chosen area; with nothing chosen, or with "全部" and no
     * chosen city, it sends nothing.
     */
    @Override
    public void getProjectData(RefreshType refreshType) {
        if (mHorizontalAdapter==null){
            return;
        }

        UserProjectBody body = new UserProjectBody();
        //地址的数据
        List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX.ChildrenBean> listData = mHorizontalAdapter.getChooseListData();
        if (listData.size()<=0){
            return;
        }

        // An empty area code sends the chosen city's code as body.city; any other code goes out as
        // body.area alone.
        if (TextUtils.isEmpty(listData.get(0).areaCode)){ //选择的全部,
            List<SyncTreeAddressInfo.ArrayBean.ChildrenBeanX> rightChooseListData = mRightSpinnerAdapter.getChooseListData();//那就以市为筛选条件
            if (rightChooseListData.size()>0){
                body.city = rightChooseListData.get(0).areaCode;
            }else {
                return;
            }
        }else {
            body.area = listData.get(0).areaCode;
        }

        switch (refreshType){
            case Refresh:
                // Refresh always asks for page 1 with 10 rows; the result replaces the vertical
                // list in onHandleMessage.
                body.pageNo = String.valueOf(1);
                body.pageSize = "10";
                break;
            case LoadMore:
                //设置控件刷新状态
                showLoading(mProgressBar);
                // Load-more takes its page number from the project list's pageNum. Only this
                // branch shows the progress bar, because refresh callers show their own loader.
                body.pageNo = String.valueOf(mVerticalAdapter.pageNum);
                body.pageSize = "10";
                break;
        }
        //去查询
        if (mPresenter!=null){
            LogPlus.i("获取数据 ："+body.toString());
            // The result comes back as "get_project_list_success" with refreshType as data2, which
            // picks replace or append.
            mPresenter.getProjectData(refreshType,body);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client so no fix reaches the listener after the activity is gone.
        if (mLocationClient!=null){
            mLocationClient.stop();
        }
    }
}
