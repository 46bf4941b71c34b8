/*
 * Screen for composing a post from text, picked images, tags and a location, which are gathered
 * into one CreateMessageBody. Tags and location come back from two child screens through
 * onActivityResult and fill messageBody.tip and messageBody.address. Picked images arrive through
 * getImageList and fill imageList and itemFiles. Tapping the title bar's right text runs
 * publishCicleData, which adds the typed content, disables the button and hands body and files to
 * the presenter. The presenter's outcome comes back as a BaseEvent to onHandleMessage, which
 * re-enables the button and, on success, returns PUBLISHCICLERESULT to the caller and finishes.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.CreateMessageBody;
import com.sytenia.smarthome.zl_bg_project.contract.IPublishCicleContract;
import com.sytenia.smarthome.zl_bg_project.presenters.PublishCiclePresenter;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseImgsView;
import com.sytenia.smarthome.zl_bg_project.widgets.MyItemView;
import com.honyaroem.smartcity.AddLocationActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.base.mvp.event.BaseEvent;
import library.common.view.manager.ViewUtils;
import library.multiple_pictures_selector.adapter.ImagePickerAdapter;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.constant.AppConstant;

import rx.functions.Action1;

public class PublishCicleActivity extends DoublePhotoActivity<PublishCiclePresenter> implements IPublishCicleContract.IView {

    //主界面 返回监听Key ：activity发布图文信息
    public static final int PUBLISHCICLERESULT = 0xa5;
    @BindView(R.id.addLocation)
    MyItemView addLocation;
    @BindView(R.id.addTags)
    MyItemView addTags;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.mChooseImgsView)
    ChooseImgsView mChooseImgsView;
    /**
     * Created in initView, so setListener can attach its click handler only after initView has
     * run.
     */
    ImagePickerAdapter imgAdapter;
    /**
     * Shared by all steps: onActivityResult sets tip and address, and publishCicleData sets
     * content just before sending.
     */
    CreateMessageBody messageBody;
    /**
     * The same list object is passed to the adapter, so getImageList changes it in place rather
     * than replacing it.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();

    /**
     * 多选图片对应的文件
     */
    private List<File> itemFiles = new ArrayList<>();

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_publishcicle;
    }

    @Override
    protected void initView() {
        messageBody = new CreateMessageBody();
        // The adapter caps the selection at AppConstant.MAXIMGCOUNT images.
        imgAdapter = new ImagePickerAdapter(mContext, imageList, AppConstant.MAXIMGCOUNT);
        initRecycle(mChooseImgsView.getRecyclerView(), imgAdapter);
    }

    @Override
    protected void setListener() {
        // A tap on any grid cell goes to the parent's multi-select flow, tagged Multiple_ItemOne
        // so getImageList knows which grid to refill.
        imgAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //多张图片选择
                getMultipleItem(imgAdapter, imageList, position, MultipleItemP.Multiple_ItemOne);
            }
        });
        // throttleFirst lets the first tap in each two-second window through and drops the rest,
        // so a double tap opens only one tag screen.
        RxView.clicks(addTags).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(PublishCicleActivity.this, AddTagsActivity.class);
                startActivityForResult(intent, AddTagsActivity.AddTagsKey);
            }
        });
        RxView.clicks(addLocation).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(PublishCicleActivity.this, AddLocationActivity.class);
                startActivityForResult(intent, AddLocationActivity.AddLocationKey);
            }
        });
        // This is the only place that starts a publish.
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogPlus.i("PublishCicleActivity 发布消息 : ");
                publishCicleData();
            }
        });
    }


    @Override
    protected void onHandleMessage(BaseEvent baseEvent) {
        // Both steps run for every event, failure or success, so the spinner stops and the button
        // works again whatever the result.
        endLoading(mProgressBar);
        setUploadEableTrue();
        switch (baseEvent.actionTag) {
            case "publishcicle_faild_friendcicledetai":
                showToast(baseEvent);
                break;
            case "publishcicle_success_friendcicledetai":
                showToast(R.string.cant_public_empty_message_success);
                // Closing is delayed so the success toast can be seen before the screen goes away.
                ViewUtils.setDelayed(new ViewUtils.onDelayedOnClick() {
                    @Override
                    public void onDelayed() {
                        // The caller matches on this result code, and the empty Intent carries no
                        // data.
                        setResult(PUBLISHCICLERESULT, new Intent());
                        finish();
                    }
                });
                break;
            default:
                showToast(baseEvent);
                break;
        }
    }

    @Override
    protected PublishCiclePresenter createPresenter() {
        return new PublishCiclePresenter();
    }


    /**
     * Receives the picker's output: image holds the items shown in the grid, and images holds the
     * files that will be uploaded.
     */
    @Override
    public void getImageList(List<ImageItem> image, List<File> images, SelectItemType selectItemType, Enum t) {
        switch (selectItemType) {
            case SingleItem:
                SingleItemP singleItemP = (SingleItemP) t;
                switch (singleItemP) {
                    case Single_ItemOne:
                        break;
                }


            case MultipleItem:
                MultipleItemP multipleItemP = (MultipleItemP) t;
                switch (multipleItemP) {
                    case Multiple_ItemOne:
                        if (imageList != null && imgAdapter != null) {
                            // Clear and refill the adapter's own list, so a new pick replaces the
                            // previous selection rather than adding to it.
                            imageList.clear();
                            imageList.addAll(image);
                            imgAdapter.setImages(imageList);
                            // The reference is replaced, so later publishing sends exactly the
                            // last set of files the picker returned.
                            itemFiles = images;
                            LogPlus.i("onActivityResult itemFiles.size :" + itemFiles.size());
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogPlus.i("onActivityResult requestCode :" + requestCode);
        if (requestCode == AddTagsActivity.AddTagsKey) {
            //自定义标签后返回
            if (data == null) return;
            // A cancelled child screen can return no data or no extras; both cases leave the
            // current tags unchanged.
            if (data.getExtras() == null) return;
            Serializable addTagsValue = data.getExtras().getSerializable(AddTagsActivity.AddTagsValue);
            // instanceof already rejects null, and only an ArrayList is accepted as the tag list.
            if (addTagsValue != null && addTagsValue instanceof ArrayList) {
                ArrayList<String> tag = (ArrayList<String>) addTagsValue;
                //获取选中的标签 拼接字符串
                StringBuilder stringBuilder = new StringBuilder();
                for (String str : tag) {
                    stringBuilder.append(str + "、");
                }
                if (stringBuilder.length() > 0 && addTags != null) {
                    // Drops the separator after the last tag; for tags "a" and "b" the builder
                    // holds "a、b、", and this yields "a、b". An empty list skips the block, so the
                    // previous tags stay.
                    String lablestr = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                    addTags.textLeft.setText(getResources().getString(R.string.project_publish_addtag) + " : " + lablestr);
                    // The joined string is sent as one value, not as a list.
                    messageBody.tip = lablestr;
                }
            }
        } else if (requestCode == AddLocationActivity.AddLocationKey) {
            //选择位置后返回
            if (data == null) return;
            if (data.getExtras() == null) return;
            Parcelable addlocationValue = data.getExtras().getParcelable(AddLocationActivity.AddLocationValue);
            // instanceof also rejects a missing value, so info is already non-null inside this
            // block.
            if (addlocationValue instanceof PoiInfo) {
                PoiInfo info = (PoiInfo) addlocationValue;
                if (addLocation != null && info != null && info.name != null) {
                    addLocation.textLeft.setText(getResources().getString(R.string.project_publish_addlocation) + " : " + info.name);
                    // Only the place name is stored; coordinates are not taken from the PoiInfo.
                    messageBody.address = info.name;
                }
            }
        }
    }

    /**
     * 发布朋友圈图文信息
     */
    @Override
    public void publishCicleData() {
        if (mPresenter != null) {
            // Content is read at send time, so edits made after choosing tags or a location are
            // included.
            messageBody.content = mChooseImgsView.getPublicCicleContent();
            // Publishing is refused only when both parts are empty: whitespace-only text with no
            // files is rejected, but text alone or images alone is sent.
            if (TextUtils.isEmpty(messageBody.content.trim())
                    && (itemFiles == null || (itemFiles != null && itemFiles.size() == 0)))
            {
                showToast(R.string.cant_public_empty_message);
                return;
            }

            //防止刷新后再次发布
            showLoading(mProgressBar);
            // Disabling the button before the request keeps a second tap from sending the post
            // twice; onHandleMessage turns it back on.
            setUpLoadEableFalse();

            // Upload and result delivery belong to the presenter; this screen only waits for the
            // matching BaseEvent.
            mPresenter.publishCicleDataP(messageBody, itemFiles);
        }
    }

    /**
     * 发布恢复按钮
     */
    @Override
    public void setUploadEableTrue() {
        // Guarded because an event can arrive after the title bar's views are gone.
        if (mTitleBar != null && mTitleBar.rightText != null)
            mTitleBar.rightText.setEnabled(true);
    }

    /**
     * 发布停用按钮
     */
    @Override
    public void setUpLoadEableFalse() {
        // Called only from publishCicleData, after the title bar was already used to start the
        // publish.
        mTitleBar.rightText.setEnabled(false);
    }
}
