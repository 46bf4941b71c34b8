/*
 * Holds the picker settings in one lazily created, process-wide instance. These cover single or
 * multi mode, the select limit, crop shape and sizes, the camera cell and the image loader. The
 * same instance also keeps the running selection list and the file of the last photo taken.
 * Selected items match by path, because ImageItem.equals compares paths. takePicture records
 * takeImageFile before starting the camera, so the result handler can find the photo through
 * getTakeImageFile. clear resets the selection and that file but keeps every setting.
 */
package library.multiple_pictures_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.glide.GlideImageLoader;
import library.multiple_pictures_selector.loader.ImageLoader;
import library.multiple_pictures_selector.view.CropImageView;

/**
 * The picker's settings and its current selection, shared by the picker screens. Results come
 * back with RESULT_CODE_ITEMS (1004) holding EXTRA_RESULT_ITEMS, or from the preview with
 * RESULT_CODE_BACK (1005) holding EXTRA_IMAGE_ITEMS.
 */
public class ImagePicker {

    /**
     * Request codes to pass to startActivityForResult, for example as takePicture's requestCode.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    public static final String EXTRA_TAKE = "TAKE";

    /**
     * Created on the first getInstance call and kept for the life of the process, so settings made
     * by one screen are seen by the next.
     */
    private static ImagePicker mInstance;

    private boolean multiMode = true;
    /**
     * Defaults: up to 9 pictures in multi mode, with cropping on and the camera cell shown.
     */
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean isSaveRectangle = false;
    private int outPutX = 800;
    private int outPutY = 800;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private ImageLoader imageLoader = new GlideImageLoader();
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private File takeImageFile;
    private ArrayList<ImageItem> mSelectedImages = new ArrayList<>();

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    private ImagePicker() {
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isSaveRectangle() {
        return isSaveRectangle;
    }

    public void setSaveRectangle(boolean isSaveRectangle) {
        this.isSaveRectangle = isSaveRectangle;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public File getTakeImageFile() {
        return takeImageFile;
    }

    public File getCropCacheFolder(Context context) {
        return new File(context.getCacheDir(), "ImagePicker/cropTemp");
    }

    /**
     * Returns the live list, not a copy, so changes by the caller change the selection. After
     * clear() a new list replaces it, and a reference taken earlier no longer tracks the
     * selection.
     */
    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public int getSelectImageCount() {
        return mSelectedImages.size();
    }

    /**
     * Matches by path through ImageItem.equals, so a different object for the same file counts as
     * selected.
     */
    public boolean isSelect(ImageItem item) {
        return mSelectedImages.contains(item);
    }

    /**
     * Adds (isAdd) or removes the item from the selection.
     */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        // Neither the select limit nor duplicates are checked. Adding the same path twice gives
        // two entries, and remove drops only the first entry with that path.
        if (isAdd) {
            mSelectedImages.add(item);
        } else {
            mSelectedImages.remove(item);
        }
    }

    public void clearSelectedImages() {
        // Empties the current list in place, so anyone holding getSelectedImages sees it empty;
        // clear() swaps in a new list instead.
        mSelectedImages.clear();
    }

    /**
     * Drops the selection and the last photo taken; the settings stay.
     */
    public void clear() {
        mSelectedImages = new ArrayList<>();
        takeImageFile = null;
    }

    /**
     * Opens the camera app; the photo is written to getTakeImageFile() (in the app's pictures
     * folder), shared with the camera through the picker's FileProvider.
     */
    public void takePicture(Activity activity, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getExternalFilesDir returns null when shared storage is unavailable, and the app's
        // internal files folder is used instead.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // The result is ignored; if the folder already exists, mkdirs returns false and nothing
        // changes.
        dir.mkdirs();
        // The name is built from the current time to the second: IMG_, then the date, an
        // underscore, the time and .jpg. Two photos taken in the same second get the same name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        // Set before the camera starts so the result handler can read it through getTakeImageFile.
        takeImageFile = new File(dir, name);
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // in the manifest whose paths cover this folder, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", takeImageFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content uri and read it back.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(takePictureIntent, requestCode);
    }

    /**
     * Tells the media store of a new picture file so the gallery shows it.
     */
    public static void galleryAddPic(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // A file uri, which the scanner uses to add this file to the media store.
        mediaScanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mediaScanIntent);
    }
}
