/*
 * Renders a pair of cancel and confirm text buttons from an inflated layout. Labels come from XML
 * attributes or the setters, and refreshButton hides whichever button has no label. The enable
 * flags only recolor a button and decide whether its click reaches the ClickListener; the button
 * itself stays clickable.
 */
package com.my.mymvvm.common.ui.dialogbase;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.mymvvm.common.R;

public class DialogBottomButton extends LinearLayout {
	private String cancelName;
	private String confirmName;
	private Context context;
	private TextView cancel;
	private TextView confirm;
	private boolean cancelEnable = true;
	private boolean confirmEnable = true;

	public DialogBottomButton(Context context) {
		super(context);
		this.context =context;
		// This constructor skips initAttrs, so both labels start null and both buttons stay hidden
		// until a setter supplies a name.
		initView(context);
	}

	public DialogBottomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context =context;
		initView(context);
		initAttrs(context,attrs);
	}

	public DialogBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context =context;
		initView(context);
		initAttrs(context,attrs);
	}

	public DialogBottomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context =context;
		initView(context);
		initAttrs(context,attrs);
	}

	private void initView(Context context){
		// Inflation must come first: initAttrs ends in refreshButton, which dereferences both
		// TextViews found here.
		LayoutInflater.from(context).inflate(R.layout.dialog_bottom_button,this,true);
		cancel = findViewById(R.id.dialog_button_cancel);
		confirm = findViewById(R.id.dialog_button_confirm);
	}

	private void initAttrs(Context context,AttributeSet attrs){
		TypedArray dialogTypedArray = context.obtainStyledAttributes(attrs, R.styleable.dialog_bottom_button);
		cancelName = dialogTypedArray.getString(R.styleable.dialog_bottom_button_cancel_name);
		confirmName = dialogTypedArray.getString(R.styleable.dialog_bottom_button_confirm_name);
		// The TypedArray is recycled once both strings are read, so it can be reused by a later
		// caller.
		dialogTypedArray.recycle();
		refreshButton();
	}

	public void setCancelName(String cancelName){
		this.cancelName = cancelName;
		refreshButton();

	}

	public void setConfirmName(String confirmName){
		this.confirmName = confirmName;
		refreshButton();
	}

	// a button without a name is hidden
	public void refreshButton(){
		if (TextUtils.isEmpty(cancelName)){
			cancel.setVisibility(GONE);
		}else {
			cancel.setText(cancelName);
			cancel.setVisibility(VISIBLE);
		}
		if (TextUtils.isEmpty(confirmName)){
			confirm.setVisibility(GONE);
		}else {
			confirm.setText(confirmName);
			confirm.setVisibility(VISIBLE);
		}
	}

	public void setCancelEnable(boolean enable){
		this.cancelEnable = enable;
		if (cancelEnable){
			// Green marks an enabled button and gray a disabled one; the flag set above is what
			// the click handler checks.
			cancel.setTextColor(getResources().getColor(R.color.text_green));
		}else {
			cancel.setTextColor(getResources().getColor(R.color.text_gray));
		}
	}

	public void setConfirmEnable(boolean enable){
		this.confirmEnable = enable;
		if (confirmEnable){
			confirm.setTextColor(getResources().getColor(R.color.text_green));
		}else {
			confirm.setTextColor(getResources().getColor(R.color.text_gray));
		}
	}

	public void setConfirmColor(int color){
		// color must be a color resource id, not an ARGB value, because it is resolved through
		// getResources().
		confirm.setTextColor(getResources().getColor(color));
	}

	/**
	 * This overload takes a ClickListener and sits alongside View's own setOnClickListener; each
	 * call replaces the listeners on both buttons, and the enable flags are read at click time, so
	 * toggling them later still takes effect.
	 */
	public void setOnClickListener(ClickListener onClickListener){
		confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmEnable){
					onClickListener.ConfirmClick();
				}
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelEnable){
					onClickListener.CancelClick();
				}
			}
		});
	}

	public interface ClickListener{
		void ConfirmClick();
		void CancelClick();
	}

	public interface CloseClickListener{
		void close();
	}
}
