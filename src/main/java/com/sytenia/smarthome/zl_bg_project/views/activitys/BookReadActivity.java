/*
 * Shows a searchable, filterable two-column list of released products grouped under category
 * headers, and opens a manual screen for the tapped product. Pull-to-refresh (started
 * automatically by initView) asks the presenter for the product list. A successful result is
 * stored and sorted, turned into network-type and category options for the filter dialog, and then
 * drawn into the grid. The search text, network type and category are kept in fields, and
 * fifterAddDeviceView re-applies all of them whenever one changes. Presenter outcomes come back to
 * onHandleMessage by action tag, where a non-empty book-read result is passed on to
 * CpsmsFindActivity.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlara.module_my.bean.ProductBookReadSectionBean;
import com.lorlara.module_my.ui.adapter.ProductBookAdapter;
import com.lorlara.module_my.ui.dialog.ProductBookFilterDialog;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.AddDeviceTypeViewAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.BookReadAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.TypeDeviceAdapter;
import com.sytenia.smarthome.zl_bg_project.contract.IBookReadContract;
import com.sytenia.smarthome.zl_bg_project.presenters.BookReadPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ListUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.my.mymvvm.common.bean.oldsmarthome.FilterType;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.TypeDeviceEntity;
import com.my.mymvvm.common.utils.InputMethodUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.view.loadingDialog.LoadingAlert;

import org.greenrobot.eventbus.EventBus;

public class BookReadActivity extends BaseFragmentActivity<BookReadPresenter> implements IBookReadContract.IView {
    @BindView(R.id.add_filter)
    ImageView addFilter;
    @BindView(R.id.mAddRecyclerView)
    RecyclerView mAddRecyclerView;
    @BindView(R.id.ilop_main_back_btn)
    Button ilopMainBackBtn;
    @BindView(R.id.search_device)
    SearchView searchDevice;
    @BindView(R.id.re_filter_device)
    RelativeLayout reFilterDevice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter dialog; it gets its network-type and category options only after the product list
     * loads, and reports the user's choice through productFilterTrigger.
     */
    private ProductBookFilterDialog productBookFilterDialog;
    private View popview;
    private AddDeviceTypeViewAdapter deviceTypeViewAdapter;
    /**
     * Type popup built in initPopWindowView; picking a row there also sets filterType and
     * refilters.
     */
    private PopupWindow mTypeSelectWindow;
    /**
     * Network filter; ALL lets every product through the network check in fifterAddDeviceView.
     */
    private FilterType filterType = FilterType.ALL;
    private TypeDeviceAdapter mTypeAdapter;
    /**
     * Selected category; null, a null categoryName or "所有类别" switches the category check off.
     */
    private ProductListInfo.ArrayBean addDeviceTypeEntity = null;
    /**
     * Full product list after sorting by category; it stays null until the first successful load,
     * and until then fifterAddDeviceView returns without doing anything.
     */
    private List<ProductListInfo.ArrayBean> listInfo = null;
    private ProductBookAdapter productBookAdapter;
    /**
     * Rows shown by productBookAdapter, changed in place and followed by notifyDataSetChanged; the
     * item click reads it by adapter position, so it must match what the adapter shows.
     */
    private ArrayList<ProductBookReadSectionBean> showListData = new ArrayList<>();
    /**
     * Category of the previous row while sections are built, used to decide when a new header row
     * is needed.
     */
    private String listCategoryNameCache = "";
    /**
     * Static handle to the live instance; onDestroy clears it only while it still points here.
     */
    public static BookReadActivity activity;
    private BookReadAdapter bookReadAdapter;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        activity = this;
        //初始化ui设备选择框
        initSearchView();
        //添加类型选择弹框
        initPopWindowView();
        //筛选弹窗
        productBookFilterDialog = new ProductBookFilterDialog(this);
        mAddRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        productBookAdapter = new ProductBookAdapter(showListData);
        // setListener dereferences bookReadAdapter, productBookAdapter and
        // productBookFilterDialog, so all three must exist before it runs.
        bookReadAdapter = new BookReadAdapter(mContext);
        mAddRecyclerView.setAdapter(productBookAdapter);
        // After a 500 ms delay this fires onRefresh, which goes through onRetryClick and makes the
        // first product request.
        refreshLayout.autoRefresh(500);
        // The whole list comes from one request, so load-more is turned off.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        if (mPresenter != null){
            // The spinner opened here is closed by dis_miss_loaddialog at the top of
            // onHandleMessage, whatever event comes back.
            show_loaddialog("获取数据中...");
            mPresenter.getListProduct();
        }
    }

    private void initPopWindowView() {
        // Dismissing first keeps a rebuilt popup from leaving the old window on screen.
        if (mTypeSelectWindow != null) {
            mTypeSelectWindow.dismiss();
        }
        popview = LayoutInflater.from(this).inflate(R.layout.type_pop_window, null, false);
        RecyclerView mTypeRecyclerView = popview.findViewById(R.id.mTypeRecyclerView);
        mTypeAdapter = new TypeDeviceAdapter(this);
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        // The trailing true makes the popup focusable so it takes touch and key input while shown.
        mTypeSelectWindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mTypeAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                // Other item types are ignored, so a click only counts for TypeDeviceEntity rows.
                if (o instanceof TypeDeviceEntity) {
                    mTypeAdapter.setSingleOptionSelected(position);
                    TypeDeviceEntity deviceEntity = (TypeDeviceEntity) o;
                    // Store the new type before refiltering, since fifterAddDeviceView reads the
                    // field.
                    filterType = deviceEntity.filterType;
                    fifterAddDeviceView();
                    if (mTypeSelectWindow.isShowing()) {
                        mTypeSelectWindow.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();

        bookReadAdapter.setBookReadListener(new BookReadAdapter.BookReadListener() {
            @Override
            public void BookRead(ProductListInfo.ArrayBean arrayBean) {
                if (mPresenter != null){
                    show_loaddialog("获取数据中...");
                    mPresenter.getBookRead(arrayBean.productKey);
                }
            }
        });
        productBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mPresenter != null){
                    show_loaddialog("获取数据中...");
                    // Header rows carry the same product fields as the first product of their
                    // category, so tapping a header asks for that product's manual.
                    mPresenter.getBookRead(showListData.get(position).getBookReadBean().getProductKey());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogPlus.i( " 下拉刷新");
                // Pull-to-refresh reuses the retry path, so both show the spinner and reload the
                // full list.
                onRetryClick();
            }
        });

        productBookFilterDialog.setProductBookFilterDialogClickListener(new ProductBookFilterDialog.ProductBookFilterClickListener() {
            @Override
            public void productFilterTrigger(FilterType filterType, ProductListInfo.ArrayBean arrayBean) {
                BookReadActivity.this.filterType = filterType;
                BookReadActivity.this.addDeviceTypeEntity = arrayBean;
                // Empty the grid at once, because the refilter runs asynchronously and stale rows
                // would otherwise stay visible until it finishes.
                showListData.clear();
                productBookAdapter.notifyDataSetChanged();
                fifterAddDeviceView();
            }
        });
    }


    private void initSearchView() {
        // Keeps the search field expanded instead of collapsed to an icon.
        searchDevice.setIconifiedByDefault(false);
        searchDevice.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submits are ignored; returning true marks the submit as handled.
                if (!TextUtils.isEmpty(query)) {
                    showListData.clear();
                    productBookAdapter.notifyDataSetChanged();
                    fifterAddDeviceView();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each edit refilters, clearing too, so deleting the text brings the full list
                // back; returning false leaves the default handling in place.
                showListData.clear();
                productBookAdapter.notifyDataSetChanged();
                fifterAddDeviceView();
                return false;
            }
        });

        searchDevice.setQueryHint("请输入产品名称");
        // Looks up the ids of SearchView's inner views by name so the plate, icon and text field
        // can be styled directly.
        int id = searchDevice.getContext().getResources().getIdentifier("android:id/search_plate",
                null, null);
        int search_mag_icon = searchDevice.getContext().getResources().getIdentifier("android:id/search_mag_icon",
                null, null);
        int search_src_text = searchDevice.getContext().getResources().getIdentifier("android:id/search_src_text",
                null, null);
        TextView textView = searchDevice.findViewById(search_src_text);
        View searchEdittext = searchDevice.findViewById(id);
        ImageView magImage = searchDevice.findViewById(search_mag_icon);
        searchEdittext.setBackgroundResource(R.color.ip_text_secondary_inverted);
        // One pixel size is used for both width and height of the search icon.
        int view_height = (int) (getResources().getDimension(R.dimen.dp_30));
        // getDimension already returns pixels, so the unit is PX; passing SP here would scale the
        // size twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14sp));
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setHintTextColor(Color.parseColor("#999999"));

        // The real screen size is only logged, not used for layout.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        LogPlus.i("screen width:" + dm.widthPixels + "  screen height:" + dm.heightPixels);

        LinearLayout.LayoutParams magImageLayoutParams = new LinearLayout.LayoutParams(view_height, view_height);
        magImageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        magImage.setLayoutParams(magImageLayoutParams);
        // The text fills the plate, so vertical gravity centres it within the full height.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {
        // Closing the spinner and ending the refresh before the switch means every event, success
        // or failure, stops both.
        dis_miss_loaddialog();
        LogPlus.i( "onHandleMessage  " + event.actionTag);
        switch (event.actionTag) {
            case "action_getlistproduct_success"://获取所有产品列表成功
                LogPlus.i( "获取所有项目成功 ");
                if (event.data instanceof ProductListInfo) {
                    ProductListInfo productListInfo = (ProductListInfo) event.data;
                    // An empty array counts as failure: a toast is shown and the current grid is
                    // left as it is.
                    if (productListInfo == null || productListInfo.array == null || productListInfo.array.size() <= 0) {
                        LogPlus.i( "获取产品列表失败 size = 0 或者 productListInfo = null ");
                        showToast("获取产品列表失败!");
                    } else {

                        LogPlus.i( "获取产品列表成功 size: " + productListInfo.array.size());
                        // Saves the array as JSON under "support_device" in the "sp_noclear_file"
                        // store, before sorting.
                        SharedPrefsUtil.getInstance().putValue("sp_noclear_file", "support_device", GsonUtils.gsonToString(productListInfo.array));
                        listInfo = productListInfo.array;
                        LogUtils.i("after sort data:" + GsonUtils.gsonToString(ListUtils.getInstance().sortByCategoryName(listInfo)));
                        // Sorting matters for sections: a header is added whenever categoryName
                        // differs from the previous item, so categories A,B,A would give two A
                        // headers.
                        listInfo = ListUtils.getInstance().sortByCategoryName(listInfo);
                        // The option builders get the unsorted response array, while only the grid
                        // uses the sorted listInfo.
                        filterTypeView(productListInfo.array);
                        fifterAddDeviceTypeView(productListInfo.array);
                        fifterAddDeviceView();
                    }
                }
                break;
            case "action_getlistproduct_faild"://获取所有产品列表失败
                showToast(event);
                showErrorView();
                break;
            case "action_getbookread_success":
                // An empty result shows the manual_code toast and returns without opening a
                // screen.
                if (event.data instanceof List){
                    List listinfo = (List) event.data;
                    if (listinfo == null || listinfo.size() <1){
                        showToast(R.string.manual_code);
                        return;
                    }
                    Intent intent = new Intent(this,CpsmsFindActivity.class);
                    Bundle bundle = new Bundle();
                    // The elements are handed on as Parcelable, so the presenter's list has to
                    // hold Parcelable objects.
                    ArrayList<Parcelable> parcelableArrayList = new ArrayList<>(listinfo);
                    bundle.putParcelableArrayList(CpsmsFindActivity.CPSMSFIND,parcelableArrayList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case "action_getbookread_faild":
                showToast(event);
                break;
            default:
                // Any other tag is shown to the user as a toast.
                showToast(event);
        }
    }

    @Override
    protected BookReadPresenter createPresenter() {
        return new BookReadPresenter();
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_bookread;
    }

    /**
     * 按照网络类型筛选 设备类型
     */
    private void filterTypeView(List<ProductListInfo.ArrayBean> arrayBeans) {
        if (arrayBeans == null) {
            return;
        }
        // Acts as a seen-set for the stateful filter below, so each network type is emitted once
        // according to TypeDeviceEntity.equals.
        List<TypeDeviceEntity> recordsBeans = new ArrayList<>();
        Observable.fromIterable(arrayBeans)
                .filter(new Predicate<ProductListInfo.ArrayBean>() {
                    @Override
                    public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                        // Products with no netType are dropped before mapping.
                        return !TextUtils.isEmpty(arrayBean.netType);
                    }
                }).map(new Function<ProductListInfo.ArrayBean, TypeDeviceEntity>() {
            @Override
            public TypeDeviceEntity apply(ProductListInfo.ArrayBean arrayBean) throws Exception {
                // An unrecognised netType maps to ALL, so an ALL option can appear among the
                // results.
                FilterType filterType1 = FilterType.ALL;
                switch (arrayBean.netType) {
                    case "NET_WIFI":
                        filterType1 = FilterType.NET_WIFI;
                        break;
                    case "NET_BT":
                        filterType1 = FilterType.WIFI_BLUETOOTH;
                        break;
                    case "NET_CELLULAR":
                        filterType1 = FilterType.WIFI_GPRS;
                        break;
                    case "NET_ETHERNET":
                        filterType1 = FilterType.WIFI_YITAI;
                        break;
                    case "NET_OTHER":
                        filterType1 = FilterType.WIFI_OTHER;
                        break;
                    case "NET_ZIGBEE":
                        filterType1 = FilterType.NET_ZIGBEE;
                        break;

                }
                return new TypeDeviceEntity(filterType1);
            }
        }).filter(new Predicate<TypeDeviceEntity>() {
            @Override
            public boolean test(TypeDeviceEntity typeDeviceEntity) throws Exception {
                // Example: netTypes NET_WIFI, NET_WIFI, NET_BT give two options, NET_WIFI and
                // WIFI_BLUETOOTH, as long as equal filter types compare equal.
                if (recordsBeans.contains(typeDeviceEntity)) {
                    return false;
                }
                recordsBeans.add(typeDeviceEntity);
                return true;
            }
        }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TypeDeviceEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<TypeDeviceEntity> recordsBeans) {
                        productBookFilterDialog.setNetFilterData(recordsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Builds the category options for the dialog from released products that have a category name.
     */
    private void fifterAddDeviceTypeView(List<ProductListInfo.ArrayBean> arrayBeans) {
        if (arrayBeans == null) {
            return;
        }
        List<ProductListInfo.ArrayBean> recordsBeans = new ArrayList<>();
        Observable.fromIterable(arrayBeans)
                .filter(new Predicate<ProductListInfo.ArrayBean>() {
                    @Override
                    public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                        // Only rows with status "RELEASE_STATUS" count, the same rule the grid
                        // applies.
                        return !TextUtils.isEmpty(arrayBean.categoryName) && "RELEASE_STATUS".equals(arrayBean.status);
                    }
                }).filter(new Predicate<ProductListInfo.ArrayBean>() {
            @Override
            public boolean test(ProductListInfo.ArrayBean typeDeviceEntity) throws Exception {
                // Repeats are dropped according to ArrayBean.equals, so how much this removes
                // depends on that method.
                if (recordsBeans.contains(typeDeviceEntity)) {
                    return false;
                }
                recordsBeans.add(typeDeviceEntity);
                return true;
            }
        }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ProductListInfo.ArrayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ProductListInfo.ArrayBean> recordsBeans) {
                        LogUtils.i("catgre list:" + GsonUtils.gsonToString(recordsBeans));
                        productBookFilterDialog.setDeviceTypeList(recordsBeans);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }


    /**
     * Applies four checks in order: search keyword, category, network type and release status,
     * then rebuilds the sectioned rows on the main thread.
     */
    private void fifterAddDeviceView() {

        if (listInfo == null) {
            return;
        }
        Observable.fromIterable(listInfo)
                .filter(new Predicate<ProductListInfo.ArrayBean>() {
                    @Override
                    public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                        // Without a bound search view the keyword check lets everything through.
                        if (searchDevice == null) {
                            return true;
                        }
                        String keyWord = searchDevice.getQuery().toString();
                        if (TextUtils.isEmpty(keyWord)) {
                            return true;
                        }
                        if (TextUtils.isEmpty(arrayBean.getAppProductName())) {
                            return false;
                        }
                        // Matching is a case-insensitive substring test, e.g. query "lamp" matches
                        // "Desk LAMP"; a product with no name never matches a non-empty query.
                        return arrayBean.getAppProductName().toUpperCase().contains(keyWord.toUpperCase());
                    }
                }).filter(new Predicate<ProductListInfo.ArrayBean>() {
            @Override
            public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                if (addDeviceTypeEntity == null) {
                    return true;
                }
                if (addDeviceTypeEntity.categoryName == null) {
                    return true;
                }
                if ("所有类别".equals(addDeviceTypeEntity.categoryName)) {
                    return true;
                }
                if (TextUtils.isEmpty(arrayBean.categoryName)) {
                    return false;
                }
                // A substring test, so a selected category "Light" also matches a product category
                // "Light Strip".
                return arrayBean.categoryName.contains(addDeviceTypeEntity.categoryName);
            }
        }).filter(new Predicate<ProductListInfo.ArrayBean>() {
            @Override
            public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                if (FilterType.ALL == filterType) {
                    return true;
                }
                if (TextUtils.isEmpty(arrayBean.netType)) {
                    return false;
                }
                // Matches when the product's netType contains the filter's type string.
                return arrayBean.netType.contains(filterType.getType());
            }
        }).filter(new Predicate<ProductListInfo.ArrayBean>() {
            @Override
            public boolean test(ProductListInfo.ArrayBean arrayBean) throws Exception {
                // Only released products are shown, whatever the other filters say.
                if ("RELEASE_STATUS".equals(arrayBean.status)) {
                    return true;
                }

                return false;
            }
        }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ProductListInfo.ArrayBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<ProductListInfo.ArrayBean> recordsBeans) {

                        // Rows are rebuilt from nothing on each pass; resetting the cache makes
                        // the first category get a header.
                        showListData.clear();
                        listCategoryNameCache = "";
                        // 每个类别前插入一个分组头
                        for (ProductListInfo.ArrayBean bean : recordsBeans) {
                            // Example: categories A,A,B give header A, A1, A2, header B, B1, five
                            // rows in all.
                            if (!TextUtils.equals(listCategoryNameCache, bean.categoryName)) {
                                listCategoryNameCache = bean.categoryName;
                                showListData.add(new ProductBookReadSectionBean(true, new ProductBookReadSectionBean.ProductBookReadBean(bean.categoryName, bean.appProductName, bean.productKey, bean.fileRealPath)));
                            }
                            // Every product also gets its own non-header row after any header.
                            showListData.add(new ProductBookReadSectionBean(false, new ProductBookReadSectionBean.ProductBookReadBean(bean.categoryName, bean.appProductName, bean.productKey, bean.fileRealPath)));
                        }
                        productBookAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Moves focus onto the filter container so the search field does not hold focus when the
        // screen comes back.
        if (reFilterDevice != null) {
            reFilterDevice.setFocusable(true);
            reFilterDevice.setFocusableInTouchMode(true);
            reFilterDevice.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A newer instance may already have replaced the static field, so only this instance's own
        // reference is cleared.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard so it does not stay up when the screen goes to the background.
        InputMethodUtils.hideSoftInput(this, this);
    }

    @OnClick({R.id.ilop_main_back_btn, R.id.add_filter})
    public void onViewClicked(View view) {
        // The back button closes the screen; the filter icon opens the filter dialog.
        switch (view.getId()) {
            case R.id.ilop_main_back_btn:
                finish();
                break;
            case R.id.add_filter:
                productBookFilterDialog.show();
                break;
        }
    }

    /**
     * 显示Loading对话框
     *
     * @param message
     */
    public void show_loaddialog(String message) {
        LoadingAlert.getInstance().showDialogSafety(this, message);
    }

    /**
     * 关闭Loading对话框
     */
    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
        // The null check covers calls made before the view is bound; finishRefresh stops the
        // pull-to-refresh animation.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
