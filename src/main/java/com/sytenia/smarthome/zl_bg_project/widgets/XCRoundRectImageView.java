/*
 * An image view that clips its drawing to a rounded rectangle whose corner radii come from one of
 * three preset arrays chosen by setRids. Until setRids is called, all eight radii are zero and the
 * image draws with square corners. onDraw rebuilds the path on every frame from the current width
 * and height, so a resize needs no extra call.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class XCRoundRectImageView extends AppCompatImageView {


    private float tagRids_80f = 80f;
    private float tagRids_40f = 20f;

    /** 四个圆角的x,y半径, float 数组，长度为8。(不能为负数)*/
    /*左上:[0][1] ,右上:[2][3],右下:[4][5],左下:[6][7]*/
    private float[] ridsThis = new float[]{0f,0f,0f,0f,0f,0f,0f,0f};

    // 预设置数据，上方两个角80f
    private float[] ridsTop = new float[]{80f,80f,80f,80f,0f,0f,0f,0f};

    // 预设置数据，下凹80f
    private float[] ridsBotton_80f = new float[]{0f,0f,0f,0f,80f,80f,80f,80f};

    // 预设置数据，四个角20f
    private float[] ridsALL_40f = new float[]{20f,20f,20f,20f,20f,20f,20f,20f};



    /**预设置 圆角 类型  */
    public enum RidsType{
        RIDSTOP,
        RIDSBOTTON_80F, // 下圆角
        RIDSALL_40F,    // 全部
    }


    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so the outline always matches the view's current size.
        Path path = new Path();

        int w = this.getWidth();
        int h = this.getHeight();

        //向路径中添加圆角矩形。radii数组定义圆角矩形的四个圆角的x,y半径。radii长度必须为8
        path.addRoundRect(new RectF(0, 0, w, h), ridsThis, Path.Direction.CW);
        // Turns on anti-aliasing and bitmap filtering so scaled images draw smoother.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The clip must be set before super.onDraw, so the image is painted only inside the
        // rounded shape; if it were set after, the image would draw unclipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }



    /***
     *  设置圆角类型
     * @param ridsType
     */
    public void setRids(RidsType ridsType){
        // A null ridsType makes this enum switch throw NullPointerException.
        switch (ridsType){
            case RIDSTOP:
                // RIDSTOP rounds the two top corners, RIDSBOTTON_80F the two bottom corners.
                ridsThis = ridsTop;
                break;
            case RIDSBOTTON_80F:
                ridsThis = ridsBotton_80f;
                break;
            // RIDSALL_40F sets all eight radii to 20.
            case RIDSALL_40F:
                ridsThis = ridsALL_40f;
                break;
            default:
                break;
        }
        // Requests a redraw so the next onDraw uses the new radii.
        invalidate();
    }




}
