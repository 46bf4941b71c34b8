/*
 * Builds a settings-style row from a bundled layout with a left icon, left label, middle label,
 * right label, an edit box, a right image and a trailing arrow, each shown or hidden by an XML
 * attribute. All configuration happens once in init, which inflates the layout, binds the children
 * to public fields, then reads the MyItemView styleable to set text, colours, drawables,
 * visibility, padding and the edit box's input type. Afterwards callers change children through
 * the public fields, the padding and input-type setters, or the two Glide-backed image loaders.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;

import library.common.util.glide.GlideUtil;

/**
 * item
 */

public class MyItemView extends RelativeLayout {
    private Context mContext;
    /**
     * Fallback text colour for the left, middle and right labels when their colour attribute is
     * absent.
     */
    private int textColor = Color.parseColor("#5e5656");
    /**
     * Field initializers run after the super constructor returns, so getResources() is usable here
     * and mPadding is ready before init reads it as the default padding and the right-hand gap.
     */
    private float mPadding = getResources().getDimension(R.dimen.normal_13dp); //右边的间距

    /**
     * Public so callers can change the children directly; each one is assigned in init during
     * construction.
     */
    public ImageView img_left,imgRightTwo,textRightImg;
    public TextView textLeft,textMiddle,textRight;
    public EditText editRight;

    public MyItemView(Context context) {
        this(context, null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflating with this as the root adds the layout's children to this RelativeLayout, which
        // is why the findViewById calls below are made on this view.
        View.inflate(context, R.layout.myitem,this);
        img_left = (ImageView) findViewById(R.id.img_left);
        textLeft = (TextView) findViewById(R.id.text_left);
        textMiddle = (TextView) findViewById(R.id.text_middle);
        textRight = (TextView) findViewById(R.id.text_right);
        editRight = (EditText) findViewById(R.id.edit_right);
        imgRightTwo = (ImageView) findViewById(R.id.img_right_two);
        textRightImg = (ImageView) findViewById(R.id.text_right_img);

        // From the one-argument constructor attrs is null, and every getter below then returns the
        // default passed to it.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyItemView);

        //左边提示图标及是否显示
        Drawable leftImg = typedArray.getDrawable(R.styleable.MyItemView_mivLeftImg);
        // The left icon is hidden unless enabled, but its drawable is assigned either way, so
        // making it visible later shows the configured image.
        boolean leftImgBoo = typedArray.getBoolean(R.styleable.MyItemView_mivLeftImgBoo,false);

        img_left.setVisibility(leftImgBoo ? View.VISIBLE :View.GONE);
        img_left.setImageDrawable(leftImg);

        //左边内容
        String textLeftStr = typedArray.getString(R.styleable.MyItemView_mivTextLeftStr);
        Drawable textLeftDraw = typedArray.getDrawable(R.styleable.MyItemView_mivTextLeftDraw);
        int textLeftColor = typedArray.getColor(R.styleable.MyItemView_mivTextLeftColor,textColor);
        // Left and middle labels default to visible, unlike the left icon and the edit box.
        boolean textLeftBoo = typedArray.getBoolean(R.styleable.MyItemView_mivTextLeftBoo,true);

        textLeft.setText(textLeftStr);
        textLeft.setCompoundDrawablesWithIntrinsicBounds(textLeftDraw,null,null,null);
        textLeft.setTextColor(textLeftColor);
        textLeft.setVisibility(textLeftBoo ? View.VISIBLE :View.GONE);

        //中间内容
        String textMiddleStr = typedArray.getString(R.styleable.MyItemView_mivTextMiddleStr);
        int textMiddleColor = typedArray.getColor(R.styleable.MyItemView_mivTextMiddleColor,textColor);
        boolean textMiddleBoo = typedArray.getBoolean(R.styleable.MyItemView_mivTextMiddleBoo,true);

        textMiddle.setText(textMiddleStr);
        textMiddle.setTextColor(textMiddleColor);
        textMiddle.setVisibility(textMiddleBoo ? View.VISIBLE :View.GONE);

        //中间是输入框
        String textRightHint = typedArray.getString(R.styleable.MyItemView_mivTextRightHint);
        // The edit box is hidden unless mivTextRightBoo is true.
        boolean textRightBoo = typedArray.getBoolean(R.styleable.MyItemView_mivTextRightBoo,false);
        Drawable editBackground = typedArray.getDrawable(R.styleable.MyItemView_mivEditBackground);
        editRight.setHint(textRightHint);
        editRight.setVisibility(textRightBoo ? View.VISIBLE :View.GONE);
        // With no mivEditBackground the drawable is null, and setBackground(null) removes the
        // EditText's default background.
        editRight.setBackground(editBackground);

        //右边内容
        String textRightStr = typedArray.getString(R.styleable.MyItemView_mivTextRightStr);
        int textRightColor = typedArray.getColor(R.styleable.MyItemView_mivTextRightColor,textColor);
        boolean textRightBoo2 = typedArray.getBoolean(R.styleable.MyItemView_mivTextRightBoo2,true);

        textRight.setText(textRightStr);
        textRight.setTextColor(textRightColor);
        textRight.setVisibility(textRightBoo2 ? View.VISIBLE :View.GONE);
        // The right-hand gap is applied only when the right label is shown.
        if(textRightBoo2){
            textRight.setPadding(0,0,(int)mPadding,0);
        }

        //右边了照片
        Drawable rightImgTwp = typedArray.getDrawable(R.styleable.MyItemView_mivRightImgTwo);
        boolean rightImgBoo = typedArray.getBoolean(R.styleable.MyItemView_mivRightImgBoo,false);

        imgRightTwo.setImageDrawable(rightImgTwp);
        imgRightTwo.setVisibility(rightImgBoo ? View.VISIBLE :View.GONE);

        // Defaults to mPadding; the cast truncates, so 13.6px becomes 13.
        float padding = typedArray.getDimension(R.styleable.MyItemView_mivPadding, mPadding);
        // Calls this class's one-argument overload, which pads the labels rather than the row
        // itself.
        setPadding((int) padding);

        // An absent mivEditType gives 0, so the edit box accepts numbers by default.
        int editType = typedArray.getInt(R.styleable.MyItemView_mivEditType, 0);
        setEditType(editType);

        //右边的小箭头
        boolean textRightImgBoo = typedArray.getBoolean(R.styleable.MyItemView_mivTextRightImgBoo,true);

        textRightImg.setVisibility(textRightImgBoo ? View.VISIBLE : View.GONE);
        if(textRightImgBoo){
            textRightImg.setPadding(0,0,(int)mPadding,0);
        }

        // When the right label or the arrow is shown, the edit box also gets the right-hand gap.
        if(textRightImgBoo || textRightBoo2){
            editRight.setPadding(0,0,(int)mPadding,0);
        }

        // Comes after every attribute read, since the TypedArray must not be used once recycled.
        typedArray.recycle();

    }

    /**
     * Overload distinct from View.setPadding(int,int,int,int): it pads only the left and middle
     * labels, and the left label gets no left padding, e.g. 13 gives left 0, top 13, right 13,
     * bottom 13.
     */
    public void setPadding(int padding) {
        textLeft.setPadding(0, padding, padding, padding);
        textMiddle.setPadding(padding, padding, padding, padding);
    }

    /**
     * 显示图片--已经是圆角
     **/
    public void setImgRightTwoDrwable(String frontImgStr) {
        // Hands frontImgStr and imgRightTwo to GlideUtil.loadCircleImg with the context saved in
        // init.
        GlideUtil.loadCircleImg(mContext, frontImgStr, imgRightTwo);
    }

    /**
     * Same target as setImgRightTwoDrwable, but goes through GlideUtil.loadBgImg.
     */
    public void setImgRightTwoDrwableNoCicle(String faceImageUrl) {
        GlideUtil.loadBgImg(mContext,faceImageUrl,imgRightTwo);
    }

    /**
     * Maps 1 to plain text and every other value to numbers, e.g. 1 gives TYPE_CLASS_TEXT while 0,
     * 2 or -1 give TYPE_CLASS_NUMBER.
     */
    public void setEditType(int editType) {
        switch (editType) {
            case 0:
                editRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                editRight.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                editRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

}
