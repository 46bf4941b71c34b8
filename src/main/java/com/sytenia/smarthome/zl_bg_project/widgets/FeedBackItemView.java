/*
 * Form row built from styled XML attributes: a left label, a required marker, an editable field, a
 * right text and a right image. init inflates the row and reads the FeedBackItemView attributes
 * once to set texts, colors, backgrounds and visibility. It then recycles the TypedArray. Public
 * methods adjust the row afterwards: setRightText, setEditType and setPadding change children,
 * getEditStr reads the typed text, and the setEditEable pair shows or hides the whole row.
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
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

public class FeedBackItemView extends RelativeLayout {


    public TextView textLeft;
    public TextView mustFillIn;
    public EditText editRight;
    public ImageView textRightImg;
    private Context mContext;
    /**
     * Resolved from resources when the view is constructed; init uses it as the right padding of
     * the right image when that image is enabled.
     */
    private float mPadding = getResources()
            .getDimension(R.dimen.normal_13dp);

    public TextView rightText;

    /**
     * Fallback color for the left label and the required marker when the attributes give none.
     */
    private int textColor = Color.parseColor("#5e5656");

    public FeedBackItemView(Context context) {
        // Delegates with no attributes, so every attribute below takes its default.
        this(context, null,0);
    }

    public FeedBackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FeedBackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        View view = View.inflate(context, R.layout.feedbackitem, this);
        textLeft = view.findViewById(R.id.text_left);
        mustFillIn = view.findViewById(R.id.mustFillIn);
        editRight = view.findViewById(R.id.editRight);
        rightText = view.findViewById(R.id.rightText);
        textRightImg = view.findViewById(R.id.text_right_img);


        // fbivRightTextColor and fbivRightText are not read.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FeedBackItemView);

        // The left label is visible unless fbivLeftTextEnable is false, and a given drawable is
        // drawn on its left side.
        String leftText = typedArray.getString(R.styleable.FeedBackItemView_fbivLeftText);
        Drawable leftDrawable = typedArray.getDrawable(R.styleable.FeedBackItemView_fbivLeftDrawable);
        int leftTextColor = typedArray.getColor(R.styleable.FeedBackItemView_fbivLeftTextColor, textColor);
        boolean leftTextEnable = typedArray.getBoolean(R.styleable.FeedBackItemView_fbivLeftTextEnable, true);
        textLeft.setText(leftText);
        textLeft.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        textLeft.setTextColor(leftTextColor);
        textLeft.setVisibility(leftTextEnable ? VISIBLE : GONE);


        String mustText = typedArray.getString(R.styleable.FeedBackItemView_fbivMustText);
        int mustTextColor = typedArray.getColor(R.styleable.FeedBackItemView_fbivMustTextColor, textColor);
        // The required marker is hidden unless fbivMustTextEnable is true.
        boolean mustTextEnable = typedArray.getBoolean(R.styleable.FeedBackItemView_fbivMustTextEnable, false);
        mustFillIn.setText(mustText);
        mustFillIn.setTextColor(mustTextColor);
        mustFillIn.setVisibility(mustTextEnable ? VISIBLE : GONE);

        String editRightEditHint = typedArray.getString(R.styleable.FeedBackItemView_fbivEditRightEditHint);
        String editRightEditText = typedArray.getString(R.styleable.FeedBackItemView_fbivEditRightEditText);

        // The editable field is hidden unless fbivEditRightEditEnable is true. A missing
        // background attribute gives null, and passing null to setBackground removes the
        // background.
        boolean editRightEditEnable = typedArray.getBoolean(R.styleable.FeedBackItemView_fbivEditRightEditEnable, false);
        Drawable rightEditBg = typedArray.getDrawable(R.styleable.FeedBackItemView_fbivRightEditBg);
        editRight.setHint(editRightEditHint);
        editRight.setVisibility(editRightEditEnable ? VISIBLE : GONE);
        editRight.setBackground(rightEditBg);
        editRight.setText(editRightEditText);



        String rightTextHint = typedArray.getString(R.styleable.FeedBackItemView_fbivRightTextHint);

        // The right text is hidden by default, and its text comes from fbivRightTextHint.
        boolean RightTextViewEnable = typedArray.getBoolean(R.styleable.FeedBackItemView_fbivRightTextViewEnable, false);
        Drawable rightTextBg = typedArray.getDrawable(R.styleable.FeedBackItemView_fbivRightTextBg);
        LogPlus.i(" rightTextHint :"+rightTextHint);
        rightText.setText(rightTextHint);
        rightText.setVisibility(RightTextViewEnable ? VISIBLE : GONE);
        rightText.setBackground(rightTextBg);


        // A missing fbivEditType gives 0, which setEditType maps to number input.
        int editType = typedArray.getInt(R.styleable.FeedBackItemView_fbivEditType, 0);
        setEditType(editType);


        boolean textRightEnable = typedArray.getBoolean(R.styleable.FeedBackItemView_fbivTextRightEnable, true);
        // When disabled, INVISIBLE rather than GONE keeps the image's space in the layout.
        textRightImg.setVisibility(textRightEnable ? VISIBLE : INVISIBLE);
        if (textRightEnable) {
            textRightImg.setPadding(0, 0, (int) mPadding, 0);
        }
        // Recycled only after every attribute above has been read, since a recycled TypedArray
        // must not be read again.
        typedArray.recycle();// 用完回收 TypedArray
    }

    /**
     * Ignores null or empty s and keeps the current text. Otherwise it sets s and turns the text
     * black, replacing its initial color.
     */
    public void setRightText(String s) {
        if (rightText != null && TextUtils.isEmpty(s) == false) {
            rightText.setText(s);
            rightText.setTextColor(Color.BLACK);
        }
    }

    /**
     * Pads only the left label: top, right and bottom get dimension, left stays 0, and the row's
     * own padding is unchanged. This is an overload, not View.setPadding(int, int, int, int).
     */
    public void setPadding(int dimension) {
        textLeft.setPadding(0, dimension, dimension, dimension);
    }

    public void setEditType(int editType) {
        // A value of 1 gives plain text input; 0 and any other value give number input. Both cases
        // leave the field multi-line.
        switch (editType) {
            case 1:
                editRight.setInputType(InputType.TYPE_CLASS_TEXT);
                editRight.setSingleLine(false);
                break;
            case 0:
            default:
                //NUMBER 输入带键盘
                editRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                editRight.setSingleLine(false);
                break;
        }
    }

    public String getEditStr(){

        // Returns an empty string rather than null when the field is absent.
        if (editRight!=null){
            return editRight.getText().toString();
        }
        return "";
    }

    /**
     * Hides the whole row with GONE, so it takes no layout space; setEditEableOpen shows it again.
     */
    public void setEditEableClose(){
        this.setVisibility(GONE);
    }

    public void setEditEableOpen(){
        this.setVisibility(VISIBLE);
    }
}
