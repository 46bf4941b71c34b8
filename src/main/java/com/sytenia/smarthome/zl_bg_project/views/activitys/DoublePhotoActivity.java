/*
 * Base activity for screens that pick photos: one at a time with a rectangular or circular crop,
 * or several into an ImagePickerAdapter grid. showSingleItem and getMultipleItem record which slot
 * the pick is for and show a camera-or-gallery dialog. They then start ImageGridActivity with
 * request code 100 or 110, or ImagePreviewDelActivity with 101. onActivityResult matches the
 * result and request codes and passes the chosen items to startZip. startZip compresses the files
 * with Luban and hands originals, compressed files and the recorded slot to the subclass's
 * getImageList. Each launch reconfigures the shared ImagePicker singleton, and imagesItems carries
 * the multi-pick list across picks.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.base.mvp.presenter.BasePresenter;
import library.base.mvp.v.activity.BaseFragmentActivity;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.adapter.ImagePickerAdapter;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.constant.AppConstant;
import library.multiple_pictures_selector.dialog.SelectDialog;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.ui.ImagePreviewDelActivity;
import library.multiple_pictures_selector.view.CropImageView;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

public abstract class DoublePhotoActivity<P extends BasePresenter> extends BaseFragmentActivity<P> {
    /**
     * These fields hold the slot from the most recent request until its result arrives, so the
     * result can be tagged; a later request overwrites the earlier slot.
     */
    private SingleItemP mSingleItem;
    private MultipleItemP mMultipleItem;
    private ShapeItem mShape;

    /**
     * Uses AppConstant.MAXIMGCOUNT as the total picture limit.
     */
    protected void getMultipleItem(ImagePickerAdapter adapter, List<ImageItem> imageItems, int position, MultipleItemP mMultipleItem) {
        getMultipleItem(adapter, imageItems, position, AppConstant.MAXIMGCOUNT, mMultipleItem);
    }

    protected void getMultipleItem(ImagePickerAdapter adapter, List<ImageItem> imageItems, int position, int picSize, MultipleItemP mMultipleItem) {
        this.mMultipleItem = mMultipleItem;
        // A position of -1 means the add tile was tapped; any other value is the index of an
        // existing image to preview.
        if (position != -1) {
            //查看大图页面
            Intent intent = new Intent(DoublePhotoActivity.this, ImagePreviewDelActivity.class);
            // The cast routes the list through putExtra's Serializable overload; the preview
            // screen sends its edited list back with RESULT_CODE_BACK under request 101.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, 101);
        } else {
            //添加图片
            List<String> dialogItems = new ArrayList<String>();
            dialogItems.add("拍照");
            dialogItems.add("从相册选取");
            showDialog(new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                    switch (which) {
                        case 0: // 拍照
                            // The remaining quota is the limit minus the pictures already held.
                            // For example, with picSize 9 and 4 images, 5 more may be picked; at
                            // or above the limit the value is zero or negative.
                            ImagePicker.getInstance().setSelectLimit(picSize - imageItems.size());
                            ImagePicker.getInstance().setMultiMode(true);
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                            Intent intent = new Intent(DoublePhotoActivity.this, ImageGridActivity.class);
                            // The TAKE extra is the only difference between the camera and gallery
                            // branches; both report back under request 110.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, 110);
                            break;
                        case 1: // 从相册选取
                            ImagePicker.getInstance().setSelectLimit(picSize - imageItems.size());
                            ImagePicker.getInstance().setMultiMode(true);
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                            Intent intent1 = new Intent(DoublePhotoActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, 110);
                            break;
                    }
                }
            }, dialogItems);
        }
    }


    /**
     * The subclass receives the selected items, their compressed files, the selection type and the
     * slot enum recorded when the pick started; both lists are empty when nothing was chosen.
     */
    public abstract void getImageList(List<ImageItem> imageItems, List<File> fileList, SelectItemType selectItemType, Enum item);

    /**
     * Accumulated multi-pick list: results for 110 are appended to it, while results for 101
     * replace it with the preview's list.
     */
    ArrayList<ImageItem> imagesItems = new ArrayList<>();

    //选择单张图片 bg头像
    public void showSingleItem(final ShapeItem shape, SingleItemP mSingleItem) {
        this.mShape = shape;
        this.mSingleItem = mSingleItem;
        List<String> dialogItems = new ArrayList<String>();
        dialogItems.add("拍照");
        dialogItems.add("从相册选取");
        show(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 拍照
                        ImagePicker.getInstance().setFocusWidth(800);                //设置焦点区域的宽度,用于裁剪
                        ImagePicker.getInstance().setFocusHeight(800);               //设置焦点区域的高度,用于裁剪
                        // Single mode; the crop frame follows the requested shape.
                        ImagePicker.getInstance().setMultiMode(false);
                        // Any shape other than Rectangle, that is Circular, gets a circle crop and
                        // setSaveRectangle(false).
                        if (mShape == ShapeItem.Rectangle) {
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                        } else {
                            ImagePicker.getInstance().setSaveRectangle(false);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                        }

                        Intent intent = new Intent(DoublePhotoActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 100);
                        break;
                    case 1: // 从相册选取
                        ImagePicker.getInstance().setFocusWidth(800);                //设置焦点区域的宽度,用于裁剪
                        ImagePicker.getInstance().setFocusHeight(800);               //设置焦点区域的高度,用于裁剪

                        ImagePicker.getInstance().setMultiMode(false);
                        if (mShape == ShapeItem.Rectangle) {
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                        } else {
                            ImagePicker.getInstance().setSaveRectangle(false);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                        }
                        Intent intent1 = new Intent(DoublePhotoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, 100);
                        break;
                }
            }
        }, dialogItems);
    }

    /**
     * Same as showDialog; the dialog is created and returned even when the activity is finishing
     * and it is not shown.
     */
    private SelectDialog show(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CODE_ITEMS comes back for grid picks (100 and 110), and RESULT_CODE_BACK for the
        // preview (101); every other combination is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                //头像
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A missing or empty result still goes through startZip with an empty list, so the
                // subclass always gets a callback for a returned pick.
                if (images != null && images.size() > 0) {
                    startZip(images, SelectItemType.SingleItem, mSingleItem);
                } else {
                    //单位未选择图片
                    startZip(new ArrayList<>(), SelectItemType.SingleItem, mSingleItem);
                }

            } else if (data != null && requestCode == 110) {
                //多张图片
                ArrayList<ImageItem> resultItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imagesItems == null) {
                    imagesItems = new ArrayList<>();
                }
                if (resultItems != null) {
                    // The result is appended, not replaced: picking 2 and then 3 images passes all
                    // 5 to compression.
                    imagesItems.addAll(resultItems);
                }
                if (imagesItems != null && imagesItems.size() > 0) {
                    startZip(imagesItems, SelectItemType.MultipleItem, mMultipleItem);
                } else {

                    //单位未选择图片
                    startZip(new ArrayList<>(), SelectItemType.MultipleItem, mMultipleItem);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == 101) {
                //多张图片
                imagesItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (imagesItems != null && imagesItems.size() > 0) {
                    startZip(imagesItems, SelectItemType.MultipleItem, mMultipleItem);

                } else {
                    //单位未选择图片
                    startZip(new ArrayList<>(), SelectItemType.MultipleItem, mMultipleItem);
                }
            }
        }
    }


    //启动压缩任务
    private void startZip(ArrayList<ImageItem> images, SelectItemType selectItemType, Enum itemType) {
        //获取图片文件列表LuBan 参数
        List<File> files = new ArrayList<>();
        // Each item's path becomes a File, so the file list is in the same order as images.
        for (ImageItem item : images) {
            files.add(new File(item.path));
        }
        if (files.size() > 0) {
            // Compression is asynchronous, and getImageList is reached only through onSuccess; a
            // failed compression logs the error and gives the subclass no callback.
            Luban.compress(mContext, files)
                    .putGear(4)
                    .setMaxSize(300)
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
                            //压缩完成处理
                            getImageList(images, fileList, selectItemType, itemType);
                        }
                    });
        } else {
            // With no files, the subclass is called back at once with two empty lists.
            getImageList(new ArrayList<>(), new ArrayList<>(), selectItemType, itemType);
        }
    }

    /**
     * Public form of show; it skips showing the dialog while the activity is finishing.
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public void initRecycle(RecyclerView recycleView, ImagePickerAdapter mAdapter) {
        // The grid's column count comes from AppConstant.MAXITEMIMGCOUNT.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, AppConstant.MAXITEMIMGCOUNT));
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(mAdapter);
    }


    /**
     * Slot tags passed through as getImageList's item argument, so a subclass can tell which
     * single-image control a result belongs to.
     */
    protected enum SingleItemP {
        Single_ItemOne,
        Single_ItemTwo,
        Single_ItemThree,
        Single_ItemFour,
        Single_ItemFive
    }


    /**
     * Slot tags for multi-image grids, recorded by getMultipleItem and passed back the same way.
     */
    protected enum MultipleItemP {
        Multiple_ItemOne,
        Multiple_ItemTwo,
        Multiple_ItemThree,
        Multiple_ItemFour,
        Multiple_ItemFive
    }


    protected enum SelectItemType {
        SingleItem,
        MultipleItem
    }


    /**
     * Chooses the crop style in showSingleItem.
     */
    protected enum ShapeItem {
        Rectangle,
        Circular
    }
}
