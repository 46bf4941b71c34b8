/*
 * Caps a ListView's measured height at a maximum taken from the ConstraintHeightListView
 * styleable. The constructor reads the styleable's first attribute as a dimension into mMaxHeight.
 * onMeasure swaps in an AT_MOST spec whenever the offered height reaches that maximum.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.sytenia.smarthome.R;

/**
 * @描述 替代listView类，根据xml值而判断是否要限制其高度
 */
public class ConstraintHeightListView extends ListView {

    // 实际需要在xml文件中使用
    private float mMaxHeight = 100;
    /**
     * Used only in the constructor and recycled there.
     */
    private TypedArray array;
    //构造函数
    public ConstraintHeightListView(Context context ) {
        this(context,null);
    }
    public ConstraintHeightListView(Context context,  AttributeSet attrs) {
        this(context,attrs,0);
    }
    public ConstraintHeightListView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context,  attrs, defStyleAttr);
        array = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView, 0,defStyleAttr);

        int index = array.getIndexCount();
        for (int i = 0; i < index; i++) {
            int attr = array.getIndex(i);
            // 第 0 个属性为最大高度
            if (attr == 0) {
                // If the attribute is not set in the layout, the loop never gets here and
                // mMaxHeight keeps its default of 100.
                mMaxHeight = array.getDimension(attr, -1);
            }
        }
        array.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*
        这两个参数都是32bit的整型,前两位代表测量模式, 后面30位代表size
        */
        int expandSpec = heightMeasureSpec;

        //mMaxHeight 为 -1 时不限制高度
        if (mMaxHeight > -1) {

            /*
                getSize 拿到高度的原始值
                大于等于限定值的话取限定值
            */
            if (View.MeasureSpec.getSize(heightMeasureSpec) >= mMaxHeight) {
                /*
                    makeMeasureSpec 根据size和mode生成一个int
                */

                expandSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(mMaxHeight).intValue(),
                        MeasureSpec.AT_MOST);//    此控件最大为mMaxHeight

            }

        }
        // Example: with a maximum of 300 and a parent offering EXACTLY 800, the spec becomes
        // AT_MOST 300. If the parent offers 200, the spec passes through unchanged. A fractional
        // maximum such as 300.7 is truncated to 300 by intValue.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
