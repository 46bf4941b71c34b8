/*
 * An EditText that uses the right compound drawable from its layout as a clear button and empties
 * the field when a tap is released over it. The button shows only while there is text, or when an
 * error is set. init captures and tints the drawable, then registers the focus listener and the
 * text watcher. Text changes, focus changes and setError all go through setClearDrawableVisible,
 * which keeps mIsClearVisible in step with what is drawn, and onTouchEvent checks that flag before
 * it hit-tests.
 */
package library.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.graphics.drawable.DrawableCompat;

import com.sytenia.smarthome.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener {

    private Drawable mClearDrawable;
	/**
	 * True while the right slot holds mClearDrawable; it is set only by setClearDrawableVisible.
	 */
	private boolean mIsClearVisible;

    public ClearEditText(Context context) {
    	
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Uses the platform editTextStyle as the default style, so an inflated view keeps the
        // normal EditText look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Slot 2 is the right compound drawable set in the layout, null when it sets none. It is
        // captured once, so later hide and show calls can put the same instance back.
        mClearDrawable = getCompoundDrawables()[2];

        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                com.sytenia.smarthome.R.styleable.ClearEditText,
                defStyleAttr,
                defStyleRes);

        // Index 0 is the first attribute of the ClearEditText styleable; the tint is black when
        // that attribute is unset.
        int nColor = ta.getColor(0, Color.BLACK);
        
        ta.recycle();
        
        if (null != mClearDrawable) {
            DrawableCompat.setTint(mClearDrawable, nColor);
        }

        // Registers itself as the focus listener; if a caller sets another focus listener, this
        // one is replaced and hiding on blur stops.
        setOnFocusChangeListener(this);
        
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the new length whether or not the view has focus, so typing
                // shows the button and deleting the last character hides it.
                setClearDrawableVisible(s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        
        // The button starts hidden even if the layout gave initial text; it appears on the next
        // text change, or on focus when there is text.
        setClearDrawableVisible(false);
    }
    
    @SuppressLint("ClickableViewAccessibility") @Override
    public boolean onTouchEvent(MotionEvent event) {
        
    	// While an error is set, touches go straight to EditText, so no tap counts as a clear tap.
    	if (null != getError()) {
    		
            return super.onTouchEvent(event);
        }
    	
        if (mIsClearVisible) {
        	
            if (event.getAction() == MotionEvent.ACTION_UP) {
            	
                float fEventX = event.getX();

                // Hit-tests the drawable column, from where the right compound area starts to the
                // inner edge of the right padding. Example: width 500, total right padding 80,
                // padding 16, so an x from 420 to 484 clears.
                if (fEventX >= getWidth() - getTotalPaddingRight() 
                	&& fEventX <= getWidth() - getPaddingRight()) {
                	
                    clearText();
                }
            }
        }
        
        // The event still reaches EditText after a clear, so focus and cursor handling work as
        // usual.
        return super.onTouchEvent(event);
    }

    private void clearText() {
        
    	// Skips empty text so no needless text-change callbacks fire; setText("") in turn hides
    	// the button through the watcher.
    	if (0 >= getText().length()) {
    		
            return;
        }
    	
        setText("");
    }

    public void setClearDrawableVisible(boolean bVisible) {
        
    	Drawable rightDrawable = null;
        
    	if (bVisible) {
    		
            rightDrawable = mClearDrawable;
        }
    	
        // Rebuilds all four slots and keeps left, top and bottom; with true and a null
        // mClearDrawable, the slot stays empty but the flag becomes true.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                rightDrawable, getCompoundDrawables()[3]);

        mIsClearVisible = bVisible;
    }

    @Override
    public void onFocusChange(View view, boolean bHasFocus) {
    	
        if (null != getError()) {
        	
            return;
        }
        
        if (bHasFocus) {
        	
        	if (0 < getText().length()) {
            	
        		setClearDrawableVisible(true);
            }
        	
        } else {
        	
            // Losing focus always hides the button, even when there is text.
            setClearDrawableVisible(false);
        }
    }

    @Override
    public void setError(CharSequence sError, Drawable pDrawable) {
    	
    	// A non-null error marks the button visible before the platform shows the error; a null
    	// error leaves visibility unchanged.
    	if (null != sError) {
    		
            setClearDrawableVisible(true);
        }
    	
        super.setError(sError, pDrawable);
    }
}
