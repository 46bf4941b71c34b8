/*
 * Shows one feedback record passed in by the list screen: the current user's name and avatar from
 * the local database, the record's text and time, and then either a reply input or a comment list
 * in a container layout. The record's files are filtered with RxJava so that only video and image
 * URLs reach a single- or three-column RecyclerView. setListener then opens a tapped video in a
 * player activity, or a tapped image in a preview. setListener uses multiAdaper, which is assigned
 * only in initView, so initView has to run before it.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.MultiAdaper;
import com.sytenia.smarthome.zl_bg_project.bean.data.UserViewData;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFeedBackListDetailsContract;
import com.sytenia.smarthome.zl_bg_project.presenters.FeedBackListDetailsPresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.FeedBackDetailView;
import com.sytenia.smarthome.zl_bg_project.widgets.ReFeedBackView;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.GPreviewBuilder;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.JCVideoPlayerActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.util.MediaFile;
import library.common.util.glide.GlideUtil;

/**
 * 反馈列表明细页面
 * * 承载 评论列表view
 * * 承载 评论按钮view
 */
public class FeedBackListDetailsActivity extends BaseFragmentActivity<FeedBackListDetailsPresenter> implements IFeedBackListDetailsContract.IView {


    /**
     * These fields are filled by FeedBackListDetailsActivity_ViewBinding from the layout returned
     * below, and are set back to null when it unbinds.
     */
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.publishTime)
    TextView publishTime;
    @BindView(R.id.userNews)
    TextView userContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    /**
     * Created in initView and shared with setListener, which attaches the click handling to this
     * same instance.
     */
    private MultiAdaper multiAdaper;
    /**
     * Stays null when the intent carries no ArrayBean under RECORDDETAIL; in that case nothing
     * after the type check in initView runs.
     */
    private FeedBackListInfo.ArrayBean arrayBean;//上级页面传递过来的 实体类

    @Override
    protected int returnLayoutId() {
        // The layout must contain all six ids bound above, because the binding class looks up each
        // one as required.
        return R.layout.activity_feedback_details;
    }


    @Override
    protected void initView() {
        // Built before any intent checks so that setListener always has an adapter, even when no
        // record was passed.
        multiAdaper = new MultiAdaper(mContext);//多类型布局适配器（多布局：将图片和视频 融合到一个列表显示）
        Intent mIntent = getIntent();
        if (mIntent != null) {
            Bundle bundle = mIntent.getExtras();
            if (bundle != null) {
                Serializable mSerializable = bundle.getSerializable(FeedBackRecordListActivity.RECORDDETAIL);
                // Any other extra, or no extra at all, leaves the header, comments and media list
                // unfilled.
                if (mSerializable != null && mSerializable instanceof FeedBackListInfo.ArrayBean) {
                    arrayBean = (FeedBackListInfo.ArrayBean) mSerializable;

                    /**
                     * 从本地数据库中 取出 用户信息
                     * */
                    String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                    MyDatabaseManager dbMgr = new MyDatabaseManager(mContext);
                    // The database is initialised before the user info is read from it under the
                    // stored user id.
                    dbMgr.initDatabase();
                    String userinfo = dbMgr.getSmarthomeData(userId, "UsrInfo");
                    LogPlus.e(" userinfo: " + userinfo);
                    //DateJsonParse 用户信息 解析工具类
                    DateJsonParse mDateJsonParse = new DateJsonParse();
                    String userName = "";//用户用户名
                    String nickName = "";//用户昵称
                    String headImgUrl = "";//用户头像地址
                    // When no user info is found, all three values stay "", so the name is shown
                    // empty and the default avatar is used.
                    if (userinfo != null) {
                        userName = mDateJsonParse.getStringDate(userinfo, "userName");
                        nickName = mDateJsonParse.getStringDate(userinfo, "nickName");
                        headImgUrl = mDateJsonParse.getStringDate(userinfo, "avatarUrl");
                    }
                    //昵称为空情况处理（优先使用用户昵称，昵称为空时显示用户名）
                    if ("".equals(nickName)) {
                        mUserName.setText(userName);
                    } else {
                        mUserName.setText(nickName);
                    }
                    // When BaseUtils.isNullString reports no usable avatar URL, the bundled
                    // default header image is shown instead of a Glide load.
                    if (BaseUtils.isNullString(headImgUrl)) {
                        LogPlus.i(" 头像  isNullString ");
                        headImg.setImageResource(R.mipmap.module_my_default_header);
                    } else {
                        LogPlus.i(" 头像 地址 ：  " + headImgUrl);
                        GlideUtil.loadImgDefault(mContext, headImgUrl, headImg);
                    }

                    // Text is only set when it is non-empty, so empty fields keep whatever the
                    // layout defines.
                    if (!TextUtils.isEmpty(arrayBean.content)) {
                        userContent.setText(arrayBean.content);
                    }
                    if (!TextUtils.isEmpty(arrayBean.prodesc)) {
                        publishTime.setText(arrayBean.prodesc);
                    }
                    // If rps is null, no view is added to the container. An empty list shows the
                    // reply input, and a non-empty list shows the comment list.
                    if (arrayBean.rps != null) {
                        if (arrayBean.rps.size() <= 0) {
                            onEmptyCommend();
                        } else {
                            hasCommend(arrayBean.rps);
                        }
                    }
                    //RxJava 数据筛选，用来将所有图片和视频放入列表中
                    Observable.fromIterable(arrayBean.files).
                            filter(new Predicate<FeedBackListInfo.ArrayBean.FilesBean>() {
                                @Override
                                public boolean test(FeedBackListInfo.ArrayBean.FilesBean bean) throws Exception {
                                    // Both type checks run on the full address formed from oosurl
                                    // plus filekey, and any file that is neither video nor image
                                    // is dropped.
                                    String url = bean.oosurl + bean.filekey;
                                    if (MediaFile.isVideoFileType(url)) {
                                        return true;
                                    } else if (MediaFile.isImgFileType(url)) {
                                        return true;
                                    }
                                    return false;
                                }
                            }).
                            subscribeOn(Schedulers.io()).
                            //事件消息在主线程中执行
                                    observeOn(AndroidSchedulers.mainThread()).
                            toList().
                            subscribe(new SingleObserver<List<FeedBackListInfo.ArrayBean.FilesBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                //将筛选出来的条目放置到列表中显示
                                @Override
                                public void onSuccess(List<FeedBackListInfo.ArrayBean.FilesBean> filesBeans) {
                                    if (filesBeans != null) {
                                        mRecyclerView.setAdapter(multiAdaper);
                                        // For example, one file gets a vertical linear list and
                                        // item type 2 in the adapter, while five files fill a
                                        // three-column grid with two rows, the second holding two
                                        // items.
                                        if (filesBeans.size() == 1) {//只有一个图片和视频时，列表为行展示方式
                                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                            filesBeans.get(0).setItemType(2);
                                        } else if (filesBeans.size() > 1) {//多个图片和视频时，列表为每行展示3个item（宫格式）
                                            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                                        }
                                        multiAdaper.setDataList(filesBeans);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });

                }
            }
        }

    }


    @Override
    protected void setListener() {
        super.setListener();
        // Each click repeats the filter's URL join and type checks. Videos start
        // JCVideoPlayerActivity with the address under "url", images open the preview, and other
        // objects are ignored.
        multiAdaper.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object object) {
                if (object instanceof FeedBackListInfo.ArrayBean.FilesBean) {
                    FeedBackListInfo.ArrayBean.FilesBean item = (FeedBackListInfo.ArrayBean.FilesBean) object;
                    String url = item.oosurl + item.filekey;
                    if (MediaFile.isVideoFileType(url)) {
                        LogPlus.i(" 当前是视频 准备播放： " + url);
                        Intent intent = new Intent(mContext, JCVideoPlayerActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else if (MediaFile.isImgFileType(url)){
                        LogPlus.i(" 当前是图片 ： " + url);
                        List<UserViewData> mUserViewDataArrayList = new ArrayList<>();
                        // The preview gets a list holding only the tapped image, which is why the
                        // current index is 0.
                        mUserViewDataArrayList.add(new UserViewData(url));
                        GPreviewBuilder.from(FeedBackListDetailsActivity.this)
                                .setData(mUserViewDataArrayList)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                }
            }
        });
    }


    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected FeedBackListDetailsPresenter createPresenter() {
        return new FeedBackListDetailsPresenter();
    }

    @Override
    protected void onRetryClick() {

    }

    /**
     * Replaces the container's contents with a ReFeedBackView that fills it. This does nothing
     * when the context or the container is null.
     */
    public void onEmptyCommend() {
        //初始化 无评论 评论输入界面
        if (mContext != null) {
            ReFeedBackView mDetailView = new ReFeedBackView(mContext);
            if (mLinearLayout != null) {
                mLinearLayout.removeAllViews();
                mLinearLayout.addView(mDetailView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
        }

    }

    /**
     * Replaces the container's contents with a FeedBackDetailView, and only then hands it the
     * comments, after the view has been attached.
     */
    public void hasCommend(List<FeedBackListInfo.ArrayBean.RpsBean> rps) {

        //初始化 有评论 评论输入界面 （展示评论列表）
        if (mContext != null) {
            FeedBackDetailView mDetailView = new FeedBackDetailView(mContext);
            if (mLinearLayout != null) {
                mLinearLayout.removeAllViews();
                mLinearLayout.addView(mDetailView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mDetailView.setCommendItemData(rps);
            }
        }

    }
}
