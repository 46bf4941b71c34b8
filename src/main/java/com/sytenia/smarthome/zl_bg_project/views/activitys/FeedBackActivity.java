/*
 * Collects a product feedback form (device type, purchase date, problem type, lamp type, phone,
 * description) plus up to IMGSIZE pictures, and submits it through the presenter. initView seeds
 * the picture grid with one blank add tile and pre-fills the phone from locally stored user info.
 * setListener wires the grid's add, preview and delete callbacks and the row clicks. Picker
 * results come back through onActivityResult, which keeps imageList (paths), itemFiles (files to
 * upload) and the adapter entries in the same order. Presenter replies arrive as tagged events in
 * onHandleMessage; problem types are fetched on first need and cached in feedBackInfo.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.FeedBackImagePickerAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackUpdateBody;
import com.sytenia.smarthome.zl_bg_project.bean.data.FeedBackImagePickerData;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackInfo;
import com.sytenia.smarthome.zl_bg_project.contract.IFeedBackContract;
import com.sytenia.smarthome.zl_bg_project.presenters.FeedBackPresenter;
import com.lcw.library.imagepicker.GlideLoader;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.util.PhotoDialogUtils;
import library.common.view.TimePickWhellView.dialog.SelectDateDialog;
import library.common.view.TimePickWhellView.dialog.SelectWeekDialog;
import library.common.view.loadingDialog.LoadingAlert;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.dialog.SelectDialog;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.ui.ImagePreviewDelActivity;
import library.net.retrofit.download.IRxProgressListener;

public class FeedBackActivity  extends BaseFragmentActivity<FeedBackPresenter> implements IFeedBackContract.IView, View.OnClickListener {
    /**
     * Request code for the multi-select album picker, checked together with RESULT_OK in
     * onActivityResult; the camera uses 100 and the preview screen 101.
     */
    public static int REQUEST_SELECT_IMAGES_CODE = 0x00a3;  // 选择图片请求码
    /**
     * Passed to the album picker's showVideo, so videos are listed alongside images.
     */
    public static final boolean SHOWVIDEO = true; //是否显示视频;
    /**
     * Caps how many items the album picker may select, and decides whether the blank add tile is
     * shown: it is appended only while the adapter holds fewer than this many entries.
     */
    public static int IMGSIZE = 3; //允许显示图片数;


    private RelativeLayout mDeviceType, mBuyTime, mQuesTiontype, mLighTtype, mPhoneNum;

    private TextView mBuyTime_tv, mQuesTiontype_tv;

    private Button mSureToVisitor;

    private EditText mDeviceType_et, mLighTtype_et, mPhoneNum_et, mContentEditText;

    private FeedBackImagePickerAdapter imgAdapter;      //图片选择适配器

    private RecyclerView recyclerView;   //图片选择显示列表

    /**
     * Null until the problem-type request first succeeds; while null, tapping the problem-type row
     * starts that request instead of opening the list.
     */
    private FeedBackInfo feedBackInfo; //问题类型列表

    /**
     * Selected file paths, in the same order as itemFiles and as the non-blank adapter entries, so
     * one index addresses all three; the album result replaces this list as a whole.
     */
    private ArrayList<String> imageList = new ArrayList<>();          //图片路径集合
    private List<File> itemFiles = new ArrayList<>();   //已选择的图片集合
    /**
     * Chosen problem-type entry; null means nothing chosen, and submit then refuses with a toast.
     */
    private FeedBackInfo.ArrayBean protype = null;                   //问题类型选中项

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        mDeviceType = (RelativeLayout) findViewById(R.id.mDeviceType);
        mDeviceType_et = (EditText) findViewById(R.id.mDeviceType_et);
        mBuyTime = (RelativeLayout) findViewById(R.id.mBuyTime);
        mBuyTime_tv = (TextView) findViewById(R.id.mBuyTime_tv);
        mQuesTiontype = (RelativeLayout) findViewById(R.id.mQuesTiontype);
        mQuesTiontype_tv = (TextView) findViewById(R.id.mQuesTiontype_tv);
        mLighTtype = (RelativeLayout) findViewById(R.id.mLighTtype);
        mLighTtype_et = (EditText) findViewById(R.id.mLighTtype_et);
        mPhoneNum = (RelativeLayout) findViewById(R.id.mPhoneNum);
        mPhoneNum_et = (EditText) findViewById(R.id.mPhoneNum_et);
        mContentEditText = (EditText) findViewById(R.id.mContentEditText);
        mSureToVisitor = (Button) findViewById(R.id.mSureToVisitor);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        //图片选择适配器
        imgAdapter = new FeedBackImagePickerAdapter(mContext);
        // A single entry with an empty path acts as the add tile; the preview callback skips empty
        // paths, so it never shows up as an image.
        List<FeedBackImagePickerData> list = new ArrayList<>();
        list.add(new FeedBackImagePickerData(""));
        imgAdapter.setDataList(list);
        //适配器控件显示列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3); // 展示列数适配
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imgAdapter);
        // The local database is keyed by the user id stored under "share_data"/"mbaseUserId"
        // (empty string if absent); the "phone" field of that record pre-fills the phone box.
        MyDatabaseManager db_manager = new MyDatabaseManager(mContext);
        db_manager.initDatabase();
        String userPhone = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        String StringUsrInfo = db_manager.getSmarthomeData(userPhone, "UsrInfo");
        LogPlus.e(" userinfo: " + StringUsrInfo);
       DateJsonParse dateJsonParse = new DateJsonParse();
        // Only when a stored record is found is the phone field filled; otherwise it stays empty
        // for the user to type.
        if(StringUsrInfo != null) {
            String usrPhone = dateJsonParse.getStringDate(StringUsrInfo,"phone");
            mPhoneNum_et.setText(usrPhone);
        }
    }

    @Override
    protected void onRetryClick() {
        super.onRetryClick();
        if(mPresenter != null){
            // The false flag tells onHandleMessage to cache the fetched types without popping up
            // the list.
            mPresenter.feedBackType(new FeedBackBody(),false);   //获取问题类型
        }
    }

    @Override
    protected void setListener() {
        // The title bar's right icon opens the list of past feedback records.
        mTitleBar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogPlus.i("FeedBackActivity 记录 : ");
                startActivity(new Intent(FeedBackActivity.this,FeedBackRecordListActivity.class));
            }
        });

        //添加及预览图片点击回调
        imgAdapter.setItemAddClickListener(new FeedBackImagePickerAdapter.ItemAddClickListener() {
            @Override
            public void onAddClick(int showPosition, Object v) {

                // Tapping the add tile opens the camera/album choice dialog.
                FeedBackActivity.this.showSingleItem();
            }

            @Override
            public void onShowClick(int showPosition, List<FeedBackImagePickerData> dataList) {
                //点击预览
                ArrayList<ImageItem> ImgList = new ArrayList<>();
                // Only entries with a real path go to the preview, so the blank add tile is left
                // out; since that tile sits last, showPosition still points at the same image.
                for (FeedBackImagePickerData item : dataList) {
                    if(!TextUtils.isEmpty(item.imgUrl)){
                        ImgList.add(new ImageItem("",item.imgUrl,0,0,0,"",0));
                    }
                }
                Intent intent = new Intent(FeedBackActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, ImgList);
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, showPosition);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                // The preview screen's result is recognised in onActivityResult by
                // ImagePicker.RESULT_CODE_BACK rather than by this request code.
                startActivityForResult(intent, 101);
            }
        });
        //删除显示的图片
        imgAdapter.setOnDeleteClickListener(new FeedBackImagePickerAdapter.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick(int showPosition) {
                // Positions at or beyond imageList.size() belong to the add tile and are ignored.
                // Example: with two images plus the tile, positions 0 and 1 delete, position 2
                // does nothing.
                if(showPosition < imageList.size()){
                    imgAdapter.getDataList().remove(showPosition);//移除适配列表指定图片
                    imgAdapter.notifyDataSetChanged();
                    // Runs after the adapter removal so the lowered count lets the add tile come
                    // back; the two path lists are then trimmed at the same index to stay aligned.
                    allNullAdapterView();
                    itemFiles.remove(showPosition);
                    imageList.remove(showPosition);
                }
            }
        });

        mSureToVisitor.setOnClickListener(this);
        mBuyTime.setOnClickListener(this);
        mQuesTiontype.setOnClickListener(this);
    }

    //显示默认项
    private void allNullAdapterView(){
        // Removes any blank tile first so it is re-added at the end, after the real images;
        // contains and remove rely on FeedBackImagePickerData's equals. Example: with [a, blank,
        // b] the blank goes, the count of 2 is below 3, and the list becomes [a, b, blank]; with
        // three images nothing is added.
        FeedBackImagePickerData data = new FeedBackImagePickerData("");
        if(imgAdapter.getDataList().contains(data)){
            imgAdapter.getDataList().remove(data);
        }
        if(imgAdapter.getItemCount() < IMGSIZE){
            if(!imgAdapter.getDataList().contains(new FeedBackImagePickerData(""))){
                imgAdapter.getDataList().add(data);
                imgAdapter.notifyDataSetChanged();
                LogPlus.i("添加默认空白 +号");
            }
        }
    }

    /**
     * 选择拍照还是打开相册
     */
    public void showSingleItem() {
        List<String> lists = new ArrayList<>();
        lists.add("拍照");
        lists.add("从相册选取");
        PhotoDialogUtils.getInstance().showSelectDialog(FeedBackActivity.this, new PhotoDialogUtils.ISelectDialogCallback() {
            @Override
            public void onOpenCarmer() {

                // This callback opens the image grid with the "TAKE" extra set, cropping turned
                // off; its result comes back under request code 100 and is appended to the current
                // pictures.
                ImagePicker.getInstance().setCrop(false);
                Intent intent2 = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                intent2.putExtra("TAKE", true); //跳转到调用相机
                startActivityForResult(intent2, 100);
            }

            @Override
            public void onTakePhoto() {
                // This callback opens the multi-select picker, passing imageList so the current
                // picks show as selected; its result replaces the whole selection.
                com.lcw.library.imagepicker.ImagePicker.getInstance()
                        .setTitle("选择文件")//设置标题
                        .showCamera(true)     //设置是否显示拍照按钮 ture显示  false不显示
                        .showImage(true)      //设置是否显示图片
                        .showVideo(SHOWVIDEO)      //设置是否显示视频
                        .filterGif(true)      //设置是否过滤gif图片,false为不过滤
                        .setSingleType(false)// 图片类型设置
                        .setMaxCount(IMGSIZE)  //允许选择图片最大数
                        .setImagePaths(imageList)  //已选中的照片地址， 用于回显选中状态
                        .setImageLoader(new GlideLoader())   //设置自定义图片加载器
                        .start(FeedBackActivity.this, REQUEST_SELECT_IMAGES_CODE); // 请求状态码
            }
        }, lists);
    }

    private SelectDialog show(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(FeedBackActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }

        return dialog;
    }


    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the returned "selectItems" list becomes the new imageList and itemFiles is
        // rebuilt from it, so earlier picks not returned are dropped.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            //从相册选择图片返回，替换已选图片
            imageList = data.getStringArrayListExtra("selectItems");
            itemFiles.clear();

            for (int index = 0; index < imageList.size(); index++) {
                String item1 = imageList.get(index);
                File file = new File(item1);
                itemFiles.add(file);
            }
            // Paths are mapped to adapter entries on an io thread, and the result is delivered on
            // the main thread, where the adapter may be changed.
            Observable.fromIterable(imageList)
                    .map(new Function<String, FeedBackImagePickerData>() {
                        @Override
                        public FeedBackImagePickerData apply(@NonNull String s) throws Exception {
                            return new FeedBackImagePickerData(s);
                        }
                    }).toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<FeedBackImagePickerData>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull List<FeedBackImagePickerData> imagePickers) {
                            // At or below the cap the add tile is appended after the new list;
                            // above it the list is shown with no add tile.
                            if (imagePickers.size() <= IMGSIZE) {
                                if (imgAdapter != null) {
                                    imgAdapter.setDataList(imagePickers);
                                }
                                allNullAdapterView();
                            } else {
                                if (imgAdapter != null) {
                                    imgAdapter.setDataList(imagePickers);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                        }
                    });


        } else if (data != null && requestCode == 100) {

            //拍照返回处理参数
            Serializable extra = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);  //返回已选图片
            // Camera result: new shots are appended to imageList and itemFiles rather than
            // replacing them; null items are skipped.
            if (((ArrayList) extra) != null) {
                List<FeedBackImagePickerData> imagePickers = new ArrayList<>();
                for (ImageItem imageItem : (ArrayList<ImageItem>) extra) {
                    if (imageItem != null) {
                        imagePickers.add(new FeedBackImagePickerData(imageItem.path));
                        imageList.add(imageItem.path);
                        File file = new File(imageItem.path);
                        itemFiles.add(file);
                    }
                }
                LogPlus.i("imageItem12 imagePickers : " + imagePickers.size());
                // The comparison counts only the shots just returned. Example: adapter [a, blank]
                // plus one shot becomes [a, blank, c] after addAll, and allNullAdapterView moves
                // the blank to the end, giving [a, c, blank].
                if (imagePickers.size() <= IMGSIZE) {
                    imgAdapter.addAll(imagePickers);
                    imgAdapter.notifyDataSetChanged();
                    allNullAdapterView();
                } else {
                    imgAdapter.addAll(imagePickers);
                    imgAdapter.notifyDataSetChanged();
                }
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览 点击选择按钮
            imageList.clear();
            itemFiles.clear();
            Serializable extra = data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);//接收返回已选数据链表
            final List<FeedBackImagePickerData> imagePickers = new ArrayList<>();
            if (((ArrayList) extra) != null) {
                LogPlus.i("预览图片返回 images : " + ((ArrayList) extra).size());
                for (ImageItem image : (ArrayList<ImageItem>) extra) {
                    if (image != null) {
                        imagePickers.add(new FeedBackImagePickerData(image.path));
                        imageList.add(image.path);
                        File file = new File(image.path);
                        itemFiles.add(file);
                    }
                }
                LogPlus.i("imageItem12 imagePickers : " + imagePickers.size());
                if (imgAdapter != null) {
                    // Same rule as the album branch: the add tile is restored only when the list
                    // is within IMGSIZE.
                    if (imagePickers.size() <= IMGSIZE) {
                        imgAdapter.setDataList(imagePickers);
                        imgAdapter.notifyDataSetChanged();
                        allNullAdapterView();
                    } else {
                        imgAdapter.setDataList(imagePickers);
                        imgAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                LogPlus.i("预览图片返回 images = null ");
            }
        }

    }

    @Override
    protected void onHandleMessage(@NonNull BaseEvent event) {

        // Each branch but the default closes the loading dialog, which the problem-type request
        // and the upload progress open; unknown tags only show a toast.
        switch (event.actionTag) {
            case "action_feedbackinfo_success":
                //获取问题类型成功
                LogPlus.i("获取问题类型成功");
                if (event.data instanceof FeedBackInfo) {
                    feedBackInfo = (FeedBackInfo) event.data;
                    // data2 is true only for the request started by tapping the problem-type row,
                    // so only then is the list shown; the retry request just fills the cache.
                    if (event.data2 instanceof Boolean && (Boolean) event.data2) {
                        showProblemListDialog(feedBackInfo.array);
                    }
                }
                dis_miss_loaddialog();
                break;
            case "action_upload_success":
                //上传数据成功
                LogPlus.i("提交成功!");
                showToast("提交成功!");
                dis_miss_loaddialog();
                // After a successful submit the form is reset so the same report is not sent
                // twice.
                clearAllChoose();
                break;
            case "action_feedbackinfo_list_faild": //获取问题类型失败
                LogPlus.i("获取问题类型失败");
                dis_miss_loaddialog();
                showToast(event);
                break;
            case "action_upload_faild":  // 提交数据失败
                LogPlus.i("提交问题失败");
                dis_miss_loaddialog();
                showToast(event);
                break;
            default:
                showToast(event);
                break;
        }
    }

    private void clearAllChoose() {
        //更新成功 清空所有选中
        imgAdapter.clear();
        allNullAdapterView();  //重置默认显示
        itemFiles.clear();
        imageList.clear();
        mDeviceType_et.setText("");
        // The date and type labels go back to their prompt text, and protype is cleared so the
        // next submit requires a new choice; the phone number is kept.
        mBuyTime_tv.setText(getResources().getString(R.string.feedback_inputbuytime));
        mQuesTiontype_tv.setText(getResources().getString(R.string.feedback_inputquestiontype));
        protype = null;
        mLighTtype_et.setText("");
        mContentEditText.setText("");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mBuyTime) {
                LogPlus.i("FeedBackActivity mBuyTime ");
                showSelectDateDialog();
                closeInputMethod();
        } else if (id == R.id.mQuesTiontype) {
                LogPlus.i("FeedBackActivity mQuesTiontype ");
                // Uses the cached types when present; otherwise shows a loading dialog and fetches
                // with true, and onHandleMessage then opens the list.
                if (feedBackInfo != null ) {
                    // 获取过 直接显示
                    showProblemListDialog(feedBackInfo.array);
                } else if (mPresenter != null) {
                    // 未获取   开始获取
                    show_loaddialog("获取中...");
                    mPresenter.feedBackType(new FeedBackBody(),true);
                }
                // Hides the soft keyboard left open by the text fields before a dialog appears.
                closeInputMethod();
        } else if (id == R.id.mSureToVisitor) {
                LogPlus.i("FeedBackActivity 提交工单 ");
                String deviceType = mDeviceType_et.getText().toString(); //设备类型
                String buyTime = mBuyTime_tv.getText().toString();      //购买时间
                // The numeric protype code of the chosen entry is sent, not the description shown
                // in the label.
                String quesType = protype !=null ?  String.valueOf(protype.protype) : null;     //问题类型
                String lightType = mLighTtype_et.getText().toString();      //灯型
                String phoneNum = mPhoneNum_et.getText().toString();        //手机号
                String quesment = mContentEditText.getText().toString();    //问题描述
                //图片路径
                if(itemFiles != null){
                    for(File file : itemFiles){
                        LogPlus.i(" fILE : " + file.getName() + " path : " + file.getPath());
                    }
                }
                // Fields are checked in form order, and the first empty one shows its prompt toast
                // and stops the submit; lamp type is the only optional field.
                if(TextUtils.isEmpty(deviceType)){
                    showToast(R.string.feedback_inputdevicetype);
                    return;
                }
                // The picked date is formatted yyyy-MM-dd, so a label without "-" is taken to mean
                // no date was picked.
                if(TextUtils.isEmpty(buyTime) || !buyTime.contains("-")){
                    showToast(R.string.feedback_inputbuytime);
                    return;
                }
                if(TextUtils.isEmpty(quesType)){
                    showToast(R.string.feedback_inputquestiontype);
                    return;
                }
                //灯型非必需项
                if(TextUtils.isEmpty(phoneNum)){
                    showToast(R.string.feedback_inputphonenum);
                    return;
                }
                if(TextUtils.isEmpty(quesment)){
                    showToast(R.string.feedback_description_toast);
                    return;
                }

                FeedBackUpdateBody updateBody = new FeedBackUpdateBody(deviceType,buyTime,quesType,lightType,phoneNum,quesment);
                LogPlus.i("updateBody : " + updateBody.toString());
                if(mPresenter != null){
                    // Progress callbacks reuse the loading dialog to show the percentage; the
                    // dialog is closed by the success or failure event.
                    mPresenter.feedBackUpdate(updateBody,itemFiles,new IRxProgressListener() {
                        @Override
                        public void onProgress(Object tag, long total, long current, long total1) {
                            // Percentage is current over total1, times 100, truncated. Example:
                            // 512 of 2048 bytes gives 0.25, so 25 %; the tag is cast to Integer
                            // and shown beside it.
                            int progess = (int) ((current / (float) total1) * 100f);
                            show_loaddialog("上传进度(" + ((Integer) tag) + "):" + progess +  " %");
                        }
                    });
                }
        }

    }

    //弹出问题类型列表
    private void showProblemListDialog(List<FeedBackInfo.ArrayBean> lists) {
        // A null list leaves the dialog unopened and the selection unchanged.
        if(lists == null){
            return;
        }
          SelectWeekDialog mSelectDateDialog = new SelectWeekDialog(FeedBackActivity.this, new SelectWeekDialog.OnClickListener() {
              @Override
              public boolean onSure(int day, int mWhich) {
                  // The wheel's selected index (day) is used directly as an index into lists,
                  // whose order matches the names given to the wheel below.
                  LogPlus.i(" 问题类型 : " + lists.get(day).toString());
                  if(mQuesTiontype != null && mQuesTiontype_tv != null){
                      FeedBackInfo.ArrayBean array = lists.get(day);
                      mQuesTiontype_tv.setText(array.prodesc);
                      protype = array;
                  }
                  return true;
              }

              @Override
              public boolean onCancel() {
                  return false;
              }
          });

        // Descriptions are mapped in list order so wheel position i matches lists entry i; the
        // dialog is filled and opened at index 0 on the main thread.
        Observable.fromIterable(lists)
                .map(new Function<FeedBackInfo.ArrayBean, String>() {
                    @Override
                    public String apply(@NonNull FeedBackInfo.ArrayBean arrayBean) throws Exception {
                        return arrayBean.prodesc;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onSuccess(@NonNull List<String> o) {
                        mSelectDateDialog.setWheelItemList(o, getResources().getString(R.string.feedback_inputquestiontype));
                        mSelectDateDialog.show(0);
                    }
                    // On error nothing is shown, so the user sees no list.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });

    }

    /**
     * Opens a date wheel on today's date and writes the picked day into the purchase-time label.
     */
    private void showSelectDateDialog() {
        SelectDateDialog mSelectDateDialog = new SelectDateDialog(FeedBackActivity.this);
        mSelectDateDialog.setOnClickListener(new SelectDateDialog.OnClickListener() {
            public boolean onSure(int year, int month, int day, long mTime) {
                // The picked time in milliseconds is formatted yyyy-MM-dd, which gives the "-"
                // that submit validation looks for.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                LogPlus.i("TIME : " + format.format(mTime));
                if (mBuyTime != null && mBuyTime_tv != null) {
                    mBuyTime_tv.setText(format.format(mTime));
                }
                return false;
            }

            public boolean onCancel() {
                return false;
            }

        });
        Calendar mCalendar = Calendar.getInstance();
        int mYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (March gives 2) and is passed to the dialog as is.
        int mMonth = mCalendar.get(Calendar.MONTH);
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        LogPlus.i("mYear : " + mYear + " mMonth : " + mMonth + " mDay : " + mDay);
        mSelectDateDialog.show(mYear, mMonth, mDay, getResources().getString(R.string.feedback_inputbuytime));
    }


    /**
     * Called again with new text during uploads, so the dialog text can track progress.
     */
    public void show_loaddialog(String s) {
        //显示加载对话框
        LoadingAlert.getInstance().showDialogSafety(this, s);
    }

    //关闭对话框
    public void dis_miss_loaddialog() {
        LoadingAlert.getInstance().closeDialogSafety(this);
    }


    /**
     * 关闭软键盘
     */
    private void closeInputMethod() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When no view has focus there is no window token to hide the keyboard from, so the call
        // is skipped.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
