/*
 * Lays out a post's images as a grid of URL strings. Every tile gets a background drawable and is
 * loaded through GlideUtil.loadBgImg. The static MAX_WIDTH is shared by all instances of this
 * class. While it is 0, setList leaves only a blank child, so that onMeasure can capture the width
 * and rebuild the grid. Rows hold three tiles, or two when there are exactly four. Taps go to one
 * OnItemClickListener with the tile's index and every URL wrapped as UserViewData.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.UserViewData;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.ArrayList;
import java.util.List;

import library.common.util.glide.GlideUtil;

/**
 * 描述 :    圈子的多图显示
 */

public class MultiImageView extends LinearLayout {
    /**
     * Held by reference and read again on each tap. Later changes to the caller's list therefore
     * show up in the click payload, but not in the tiles until setList runs again.
     */
    private List<String> imagesList;

    //设置多张图片的最大宽度
    public static int MAX_WIDTH = 0;

    //多张图片并存的时候，每张图片宽高
    private int pxMoreWandH = 0;
    //单张图片的宽高
    private int pxOneMaxWandH;

    //多张图片并存的时候，图片间的间隙
    private int pxImagePadding = dip2px(getContext(), 3);

    /**
     * onePicPara also serves as the flag that this instance has computed its tile sizes; it stays
     * null while MAX_WIDTH is 0.
     */
    private LayoutParams onePicPara;
    private LayoutParams moreParaColumnFirst;
    private LayoutParams morePara;
    private LayoutParams rowPara;

    private OnItemClickListener mOnItemClickListener;

    //在4张图片的时候要 特别处理，需要一个标识位，标识每行多少个图片显示，
    private int MAX_PER_ROW_COUNT = 3;


    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Null is rejected with IllegalArgumentException. An empty list is accepted and leaves no
     * tiles.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        if (MAX_WIDTH > 0) {
            //宽度已知时，多张图片的宽度=（最大宽度-pxImagePadding*2）/3
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
            // The single-image height cap is two thirds of the width, e.g. 1080 px gives 720 px.
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }

        initView();
    }

    /**
     * Each instance rebuilds its list once a width is known, before super.onMeasure, so the new
     * children are measured in this pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以控件的宽度为准
        if (MAX_WIDTH == 0) {
            // Runs for any instance while the shared width is still 0; the first positive result
            // fixes it for all of them.
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
            }
        }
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
        // The width is only known in EXACTLY or AT_MOST mode. In UNSPECIFIED mode this returns 0,
        // and the blank placeholder remains.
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
        onePicPara = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParaColumnFirst = new LayoutParams(pxMoreWandH,
                pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH,
                pxMoreWandH);
        // Left margin only, so the gaps fall between tiles and never before the first one.
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 初始化View
     */
    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        // Clearing first lets setList run again on a reused view without adding a second grid.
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
            if (imageCount == 4) {
                // This value produces the 2x2 layout for four images, and createImageView also
                // reads it to pick the first-column params.
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }//因为每行最多显示3个图片，所以，需要一个变量确认这一点
            // Rounded-up division, e.g. 5 images at three per row: 5 / 3 + 1 = 2 rows.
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
                if (imageCount % MAX_PER_ROW_COUNT != 0 && i == rowCount - 1) {
                    // The remainder goes to the last row, e.g. 5 images leave 2 tiles there; 4
                    // images at two per row divide evenly.
                    columnCount = imageCount % MAX_PER_ROW_COUNT;
                }
                addView(rowLayout);

                int position = i * MAX_PER_ROW_COUNT;
                for (int j = 0; j < columnCount; j++) {
                    rowLayout.addView(createImageView(position + j, true));
                }
            }
        }
    }

    /**
     * 创建单个图片控件
     *
     * @param index, 图片的位置
     * @param isMultiImage, 是否是多张图片
     * @return
     */
    private ImageView createImageView(int index, boolean isMultiImage) {
        String url = imagesList.get(index);
        LogPlus.e("\u83b7\u53d6\u5230\u7684\u56fe\u7247\u7684 \u60c5\u51b5\u662f = " + url);
        ImageView imageView = new ImageView(getContext());
        // The background shows behind the tile while Glide loads, and CENTER_CROP fills the fixed
        // square of a multi-image tile.
        imageView.setBackgroundResource(R.drawable.friend_cicle_img);
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(
                    index % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With adjustViewBounds, a single image keeps its aspect ratio across the row width
            // but never grows taller than pxOneMaxWandH.
            imageView.setMaxHeight(pxOneMaxWandH);
            imageView.setLayoutParams(rowPara);
        }
        imageView.setTag(R.string.app_name, index);
        // The id is the URL's hash, so duplicate URLs in one post give their tiles the same id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageOnClickListener(index));

        GlideUtil.loadBgImg(getContext(), url, imageView);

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
            if (mOnItemClickListener != null) {
                List<UserViewData> lists = new ArrayList<>();
                for (int i = 0; i < imagesList.size(); i++) {
                    UserViewData viewData = new UserViewData(imagesList.get(i));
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
        void onItemClick(View view, int position, List<UserViewData> urlList);
    }

    /**
     * Rounds dp times density half-up; the 3 dp gap at density 3.0 becomes 9 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
