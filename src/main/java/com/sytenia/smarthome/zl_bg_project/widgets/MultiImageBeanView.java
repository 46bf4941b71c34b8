/*
 * Lays out a post's media as a grid of ImageViews, where each item is either a picture loaded by
 * URL or a video shown by a ready-made thumbnail bitmap. setList stores the items and builds the
 * children, but tile sizes come from the static MAX_WIDTH. That value is shared by every instance
 * and stays 0 until onMeasure first reads a usable width. Until then, initView adds a single blank
 * placeholder; the next onMeasure records the width and calls setList again to build the real
 * grid. Tapping a tile hands its index and every item URL to one OnItemClickListener.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.MultiImageData;
import com.sytenia.smarthome.zl_bg_project.bean.data.UserViewData;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.ArrayList;
import java.util.List;

import library.common.util.MediaFile;
import library.common.util.glide.GlideUtil;

/**
 * 描述 :    圈子的多图显示，支持图片和视频
 */
public class MultiImageBeanView extends LinearLayout {
    /**
     * Kept by reference; initView and the click listener both index into it.
     */
    private List<MultiImageData> imagesList;

    //设置多张图片的最大宽度
    public static int MAX_WIDTH = 0;

    //多张图片并存的时候，每张图片宽高
    private int pxMoreWandH = 0;
    //单张图片的宽高
    private int pxOneMaxWandH;

    //多张图片并存的时候，图片间的间隙
    private int pxImagePadding = dip2px(getContext(), 3);

    /**
     * Built by initImageLayoutParams. A null onePicPara is how onMeasure tells that this instance
     * has not computed its sizes yet.
     */
    private LinearLayout.LayoutParams onePicPara;
    private LinearLayout.LayoutParams moreParaColumnFirst;
    private LinearLayout.LayoutParams morePara;
    private LinearLayout.LayoutParams rowPara;

    private OnItemClickListener mOnItemClickListener;

    //在4张图片的时候要 特别处理，需要一个标识位，标识每行多少个图片显示，
    private int MAX_PER_ROW_COUNT = 3;

    public MultiImageBeanView(Context context) {
        super(context);
    }

    public MultiImageBeanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Sizes are recomputed from MAX_WIDTH on every call, then the children are rebuilt. Example:
     * MAX_WIDTH 1000 and padding 8 give tiles of (1000 - 16) / 3 = 328 px and a single-image
     * height cap of 1000 * 2 / 3 = 666 px.
     */
    public void setList(List<MultiImageData> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        //宽度已知时，多张图片的宽度=（最大宽度-pxImagePadding*2）/3
        if (MAX_WIDTH > 0) {
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }

        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以控件的宽度为准
        if (MAX_WIDTH == 0) {
            // Taken once for all instances: after the first positive width, later measures skip
            // this step even when this view has a different width.
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
            }
        }
        // Rebuilds before super.onMeasure so the new rows are measured in this same pass. An empty
        // list is never rebuilt here, so its placeholder stays until the next setList.
        if (MAX_WIDTH > 0 && onePicPara == null && imagesList != null && imagesList.size() > 0) {
            setList(imagesList);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 计算控件的宽度
     *
     * @param widthMeasureSpec
     * @return
     */
    private int measureWidth(int widthMeasureSpec) {
        // EXACTLY and AT_MOST both yield the spec size. UNSPECIFIED yields 0, which leaves
        // MAX_WIDTH unset.
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int result = 0;
        switch (specModeWidth) {
            case MeasureSpec.EXACTLY:

                result = specSizeWidth;
                break;
            case MeasureSpec.AT_MOST:

                result = specSizeWidth;
                break;
        }
        return result;
    }

    /**
     * 初始化图片的各种显示方式
     */
    private void initImageLayoutParams() {
        // The first tile of a row has no left margin and the others get pxImagePadding, so three
        // tiles plus two gaps fill MAX_WIDTH, short only by the division remainder.
        onePicPara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParaColumnFirst = new LinearLayout.LayoutParams(pxMoreWandH,
                pxMoreWandH);
        morePara = new LinearLayout.LayoutParams(pxMoreWandH,
                pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Every call starts from an empty view, so repeated setList calls never stack grids.
        this.setOrientation(VERTICAL);
        this.removeAllViews();

        if (MAX_WIDTH == 0) {
            //为了触发onMeasure()来测量MultiImageView的最大宽度，MultiImageView的宽设置为match_parent
            addView(new View(getContext()));
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        //进行下面的计算都是 注意imagesList的数量，防止出现空指针，一般为1，4，或者 2，3，5，6，7，8，9之间
        if (imagesList.size() == 1) {
            //只有一张图片时单独显示
            addView(createImageView(0, false));
        } else {
            //多张图片时按行排列
            int imageCount = imagesList.size();
            // Four items get two per row, a 2x2 block rather than 3+1; any other count gets three.
            // createImageView also reads this value for its column test, so it must be set before
            // any tile is built.
            if (imageCount == 4) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }//因为每行最多显示3个图片，所以，需要一个变量确认这一点
            // Rounded-up division: 7 items give 7 / 3 + 1 = 3 rows, and 4 items give 4 / 2 + 0 =
            // 2.
            int rowCount = imageCount / MAX_PER_ROW_COUNT + (imageCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数

            for (int i = 0; i < rowCount; i++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if (i != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }   //这个就是排除掉只有1行的情况
                //=========================
                //这个是 为了对行里面的总数进行设定，如果正好是整除，就不会出现1的情况
                int columnCount = MAX_PER_ROW_COUNT;
                // Only the last row can be short: with 7 items it holds 7 % 3 = 1 tile, while with
                // 6 items every row holds 3.
                if (imageCount % MAX_PER_ROW_COUNT != 0 && i == rowCount - 1) {
                    columnCount = imageCount % MAX_PER_ROW_COUNT;
                }
                addView(rowLayout);
                //本行第一张图片的位置
                int position = i * MAX_PER_ROW_COUNT;
                for (int j = 0; j < columnCount; j++) {
                    rowLayout.addView(createImageView(position + j, true));
                }
            }
        }
    }

    /**
     * 创建单个图片控件，视频显示其缩略图
     *
     * @param index, 图片的位置
     * @param isMultiImage, 是否是多张图片，这个字段是为了区分，因为展示的布局排版需要在一张的情况下不同
     * @return
     */
    private View createImageView(int index, boolean isMultiImage) {

        MultiImageData mmMultiImageData = imagesList.get(index);
        LogPlus.e("\u83b7\u53d6\u5230\u7684\u56fe\u7247\u7684 \u60c5\u51b5\u662f = " + mmMultiImageData.url);

        ImageView imageView = new ImageView(getContext());

        if (isMultiImage) {//如果是多张图片，就需要设定为CENTER_CROP
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A tile is in column 0 when index % per-row == 0, e.g. items 0, 3 and 6 at three per
            // row, or items 0 and 2 in the 2x2 case.
            imageView.setLayoutParams(
                    index % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
        } else {//只有一张显示，限制最大高度
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setMaxHeight(pxOneMaxWandH);
            imageView.setLayoutParams(rowPara);
        }
        // The index is also stored as a tag under the app_name resource key. The view id is the
        // URL's hash, so two equal URLs get the same id.
        imageView.setTag(R.string.app_name, index);
        imageView.setId(mmMultiImageData.url.hashCode());
        imageView.setOnClickListener(new ImageOnClickListener(index));

        // Videos show the bitmap carried in the item, with no loading. Pictures go through
        // GlideUtil with an error icon. A URL that matches neither type gets no image.
        if (MediaFile.isVideoFileType(mmMultiImageData.url)) {//如果是视频格式
            LogPlus.i(" \u5f53\u524d\u662f\u89c6\u9891 \uff1a " + mmMultiImageData.url);
            imageView.setImageBitmap(mmMultiImageData.bitmap);
        } else if (MediaFile.isImgFileType(mmMultiImageData.url)) {
            //图片格式的走正常程序
            LogPlus.i(" \u5f53\u524d\u662f\u56fe\u7247 \uff1a " + mmMultiImageData.url);

            GlideUtil.loadImg(getContext(), mmMultiImageData.url, imageView,
                    R.mipmap.icon_image_error, R.mipmap.icon_image_error);
        }

        return imageView;
    }

    /**
     * 图片点击事件处理
     */
    private class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The URL list is rebuilt from imagesList on each tap, so it reflects the list as it
            // is at that moment. position is the index fixed when the tile was created.
            if (mOnItemClickListener != null) {
                List<UserViewData> lists = new ArrayList<>();
                for (int i = 0; i < imagesList.size(); i++) {
                    UserViewData viewData = new UserViewData(imagesList.get(i).url);
                    lists.add(viewData);
                }
                mOnItemClickListener.onItemClick(v, position, lists);
            }
        }
    }

    /**
     * 点击回调函数
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<UserViewData> userViewDatas);
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5 = 8.75, which the cast
     * truncates to 8.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
