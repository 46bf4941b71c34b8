/*
 * Offers a two-entry dialog that configures the ImagePicker singleton (800×800 focus, single mode,
 * crop shape from PicSelectorUtils) and opens ImageGridActivity for either camera capture or album
 * browsing. startScreen takes activity-result arguments, chooses the returned image list by
 * request and result code, and passes it to startZip. startZip compresses the files with Luban and
 * reports original items, compressed files and selection type to the listener registered through
 * setSelectorImageListener. An empty list skips compression and reports empty lists straight away.
 */
package library.multiple_pictures_selector.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sytenia.smarthome.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.common.util.LogUtils;
import library.common.util.RxDataTool;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.PicSelectorUtils;
import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.constant.AppConstant;
import library.multiple_pictures_selector.listener.GetSelectorImage;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.utils.SelectItemType;
import library.multiple_pictures_selector.utils.ShapeItem;
import library.multiple_pictures_selector.view.CropImageView;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

public class ShowDialogUtil {
    /**
     * Only its shape item is read here; it chooses between rectangle and circle cropping.
     */
    private PicSelectorUtils mSelectorUtils;

    public ShowDialogUtil(PicSelectorUtils mSelectorUtils) {
        this.mSelectorUtils = mSelectorUtils;
    }


    /**
     * Both entries launch with REQUEST_CODE_SELECT, so startScreen treats a result from either one
     * as a single selection.
     */
    public void showSingleItem(final Activity activity) {
        List<String> items = new ArrayList<>();
        // Label order must match the switch positions below: 0 is the camera and 1 is the album.
        if (activity != null) {
            items.add(activity.getString(R.string.photo));
            items.add(activity.getString(R.string.album));
        }

        show(activity, new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://相机
                        // These settings are written to the shared singleton before launch, so
                        // they remain in effect for later picks until they are set again.
                        ImagePicker.getInstance().setFocusWidth(800);
                        ImagePicker.getInstance().setFocusHeight(800);
                        ImagePicker.getInstance().setMultiMode(false);
                        // Any shape other than Rectangle, including null, falls through to circle
                        // cropping.
                        if (ShapeItem.Rectangle == mSelectorUtils.getShapeItem()) {
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                        } else {
                            ImagePicker.getInstance().setSaveRectangle(false);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                        }
                        Intent intent = new Intent(activity, ImageGridActivity.class);
                        // The TAKE extra is the only difference from the album branch.
                        intent.putExtra("TAKE", true);
                        activity.startActivityForResult(intent, AppConstant.REQUEST_CODE_SELECT);
                        break;
                    case 1://相册
                        ImagePicker.getInstance().setFocusWidth(800);
                        ImagePicker.getInstance().setFocusHeight(800);
                        ImagePicker.getInstance().setMultiMode(false);
                        if (ShapeItem.Rectangle == mSelectorUtils.getShapeItem()) {
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                        } else {
                            ImagePicker.getInstance().setSaveRectangle(false);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                        }
                        Intent intent1 = new Intent(activity, ImageGridActivity.class);
                        activity.startActivityForResult(intent1, AppConstant.REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, items);
    }

    /**
     * The dialog is always built but shown only while the activity is not finishing; the caller
     * ignores the returned instance.
     */
    private SelectDialog show(Activity activity, SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shared buffer that startScreen clears on every call; the preview branch replaces it with the
     * received list.
     */
    ArrayList<ImageItem> imagesItems = new ArrayList<>();


    public void startZip(final Context context, final ArrayList<ImageItem> imageItems, final SelectItemType selectItemType) {


        // Records the name and size of each file before compression so they can be compared with
        // the compressed output logged in onSuccess.
        for (ImageItem imageItem : imageItems) {//压缩前记录每个文件的名称和大小
            File oldFile = new File(imageItem.path);
            LogUtils.i("图片开始压缩前名称 : " + oldFile.getName() + " 大小: " + RxDataTool.byte2FitSize(oldFile.length()));
        }
        List<File> files = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            files.add(new File(imageItem.path));
        }

        // With no files, Luban is skipped and the listener gets empty lists with the same
        // selection type.
        if (files.size() > 0) {
            // Results come back through the callback rather than from this method, so callers must
            // wait for the listener.
            Luban.compress(context, files)
                    .putGear(4)
                    .setMaxSize(200)
                    .launch(new OnMultiCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                            LogUtils.i("图片开始压缩");
                        }

                        @Override
                        public void onSuccess(List<File> fileList) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            LogUtils.i("图片压缩成功");
                            // With no listener registered the compressed files are only logged, so
                            // the listener must be set before results arrive.
                            if (getSelectorImage != null) {
                                getSelectorImage.getImageList(imageItems, fileList, selectItemType);
                            }

                            for (File file : fileList) {
                                LogUtils.i("图片开始压缩后名称 : " + file.getName() + " 大小: " + RxDataTool.byte2FitSize(file.length()));
                            }
                        }

                        // The listener is not called on failure, so a caller waiting for
                        // getImageList gets no callback.
                        @Override
                        public void onError(Throwable e) {
                            // 压缩过程出现问题时调用
                            e.printStackTrace();
                            LogUtils.i("图片压缩失败");
                        }
                    });
        }else {
            if (getSelectorImage != null) {
                getSelectorImage.getImageList(new ArrayList<ImageItem>(), new ArrayList<File>(), selectItemType);
            }
        }
    }

    private GetSelectorImage getSelectorImage;

    public void setSelectorImageListener(GetSelectorImage getSelectorImage) {
        this.getSelectorImage = getSelectorImage;
    }


    /**
     * Takes the three values from an activity result; combinations not matched below only clear
     * the buffer.
     */
    public void startScreen(final Context context, int requestCode, int resultCode, Intent data) {

        // Clearing first keeps items from an earlier result from being compressed again.
        imagesItems.clear();
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            LogUtils.i(" 从图片返回 12");
            // Single selection: a null or empty list still reaches startZip, which then reports
            // empty lists.
            if (data != null && requestCode == AppConstant.REQUEST_CODE_SELECT) {
                /* 单选 */
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null && images.size() > 0) {
                    startZip(context, images, SelectItemType.SingleItem);
                } else {
                    startZip(context, new ArrayList<ImageItem>(), SelectItemType.SingleItem);
                }
            } else if (data != null && requestCode == AppConstant.REQUEST_MULTIPLECODE_SELECT) {
                /* 多选 */
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Copied into the shared buffer, so the list passed to startZip is imagesItems
                // itself.
                imagesItems.addAll(images);
                if (imagesItems != null && imagesItems.size() > 0) {
                    startZip(context, imagesItems, SelectItemType.MultipleItem);
                } else {
                    startZip(context, new ArrayList<ImageItem>(), SelectItemType.MultipleItem);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == AppConstant.REQUEST_CODE_PREVIEW) {
            /* 预览返回 */
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            // The field now refers to the received list itself, so the next clear in startScreen
            // empties that list.
            imagesItems = images;
            if (imagesItems != null && imagesItems.size() > 0) {
                startZip(context, imagesItems, SelectItemType.MultipleItem);
            } else {
                startZip(context, new ArrayList<ImageItem>(), SelectItemType.MultipleItem);
            }
        }
    }
}
