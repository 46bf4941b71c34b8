/*
 * Builds an input row from a bundled layout: a left label, an edit box, a right-hand text and a
 * trailing arrow, configured once in init from the MyInputItemView styleable. init inflates the
 * layout, binds the public fields, then applies text, colours, backgrounds, visibility, padding
 * and input type from the attributes. Callers then read the typed value with getEditStr, replace
 * the right-hand text with setTextMiData, and hide or show the whole row with setEditEableClose
 * and setEditEableOpen.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;

/**
 * item
 */

public class MyMidInputItemView extends RelativeLayout {
    private Context mContext;
    /**
     * Fallback colour for the left label when miivTextLeftColor is absent.
     */
    private int textColor = Color.parseColor("#5e5656");
    /**
     * Initialised after the super constructor returns, so resources are available; it is the
     * default padding and the arrow's right gap.
     */
    private float mPadding = getResources().getDimension(R.dimen.normal_13dp); //右边的间距

    /**
     * edit_rightText is a plain TextView beside the edit box, set from miivTextMis and
     * setTextMiData.
     */
    public TextView textLeft,edit_rightText;
    public EditText editRight;
    public ImageView textRightImg;

    public MyMidInputItemView(Context context) {
        // Goes through the three-argument constructor with a defStyleAttr of 0.
        this(context, null,0);
    }

    public MyMidInputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }
    public MyMidInputItemView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs);
        init(context, attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // The layout's children are attached to this view, so the findViewById calls below search
        // them.
        View.inflate(context, R.layout.myinputitem,this);
        textLeft = (TextView) findViewById(R.id.text_left);
        editRight = (EditText) findViewById(R.id.edit_right);
        edit_rightText = (TextView) findViewById(R.id.edit_rightText);
        textRightImg = (ImageView) findViewById(R.id.text_right_img);

        // This uses the MyInputItemView styleable, not one named after this class.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyInputItemView);

        //左边内容
        String textLeftStr = typedArray.getString(R.styleable.MyInputItemView_miivTextLeftStr);
        Drawable textLeftDraw = typedArray.getDrawable(R.styleable.MyInputItemView_miivTextLeftDraw);
        int textLeftColor = typedArray.getColor(R.styleable.MyInputItemView_miivTextLeftColor,textColor);
        boolean textLeftBoo = typedArray.getBoolean(R.styleable.MyInputItemView_miivTextLeftBoo,true);

        textLeft.setText(textLeftStr);
        textLeft.setCompoundDrawablesWithIntrinsicBounds(textLeftDraw,null,null,null);
        textLeft.setTextColor(textLeftColor);
        textLeft.setVisibility(textLeftBoo ? View.VISIBLE :View.GONE);

        //中间是输入框
        String textRightHint = typedArray.getString(R.styleable.MyInputItemView_miivTextRightHint);
        String editRightStr = typedArray.getString(R.styleable.MyInputItemView_miivEditRightStr);
        // The edit box is hidden unless miivTextRightBoo is true.
        boolean textRightBoo = typedArray.getBoolean(R.styleable.MyInputItemView_miivTextRightBoo,false);
        Drawable editBackground = typedArray.getDrawable(R.styleable.MyInputItemView_miivEditBackground);
        editRight.setHint(textRightHint);
        editRight.setVisibility(textRightBoo ? View.VISIBLE :View.GONE);
        // A missing miivEditBackground yields null, which removes the EditText's default
        // background.
        editRight.setBackground(editBackground);
        // Initial edit text from miivEditRightStr; an absent attribute sets null, leaving the box
        // empty.
        editRight.setText(editRightStr);

        // 右边文字是文字
        String textMis = typedArray.getString(R.styleable.MyInputItemView_miivTextMis);
        // The right-hand text is hidden unless miivTextMBoo is true.
        boolean text_m_boo = typedArray.getBoolean(R.styleable.MyInputItemView_miivTextMBoo, false);

        Drawable done_draw = typedArray.getDrawable(R.styleable.MyInputItemView_miivDoneDraw);

        edit_rightText.setText(textMis);
        edit_rightText.setVisibility(text_m_boo ? View.VISIBLE : View.GONE);
        // With no miivDoneDraw the right-hand text gets a null background, i.e. none.
        edit_rightText.setBackground(done_draw);


        // Defaults to mPadding and is truncated to whole pixels by the cast.
        float padding = typedArray.getDimension(R.styleable.MyInputItemView_miivPadding, mPadding);
        setPadding((int) padding);

        int editType = typedArray.getInt(R.styleable.MyInputItemView_miivEditType, 0);
        setEditType(editType);

        //右边的小箭头
        boolean textRightImgBoo = typedArray.getBoolean(R.styleable.MyInputItemView_miivTextRightImgBoo,true);

        // The arrow defaults to visible and gets the right-hand gap only when shown.
        textRightImg.setVisibility(textRightImgBoo ? View.VISIBLE : View.GONE);
        if(textRightImgBoo){
            textRightImg.setPadding(0,0,(int)mPadding,0);
        }


        // All attribute reads must come before this recycle call.
        typedArray.recycle();

    }

    public void setTextMiData(String memberNo) {
        // Null or empty input is ignored and the current text stays, so passing "" cannot clear
        // the right-hand text.
        if (edit_rightText == null || TextUtils.isEmpty(memberNo)) return;
        edit_rightText.setText(memberNo);
    }

    public void setPadding(int padding) {
        // Overload that pads only the left label, with no left padding.
        textLeft.setPadding(0, padding, padding, padding);
    }

    /**
     * 判断type
     **/
    public void setEditType(int editType) {
        // Only 1 selects plain text; 0 and any other value select numeric input, e.g. 3 gives
        // TYPE_CLASS_NUMBER.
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

    /**
     * 得到文字
     */
    public String getEditStr(){
        // Returns the box's current text; the "" branch covers a missing editRight.
        if(editRight!=null){
            return editRight.getText().toString();
        }else{
            return "";
        }
    }

    /**
     * 关闭该条目
     */
    public void setEditEableClose(){
        // GONE also removes the row from layout space; the typed text remains and getEditStr still
        // returns it.
        setVisibility(GONE);
    }

    /**
     * 开启该条目
     */
    public void setEditEableOpen(){
        setVisibility(VISIBLE);
    }

}
