/*
 * Styles a clickable text span gray with no underline and passes each tap on to a supplied click
 * listener.
 */
package com.belderix.sytenia.aep.living.page.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sytenia.smarthome.R;

public class CustomUrlSpan extends ClickableSpan {
    private View.OnClickListener listener;
    private Context mContext;

    public CustomUrlSpan(View.OnClickListener listener,Context context) {
        this.listener = listener;
        this.mContext=context;
    }

    @Override
    public void onClick(View widget) {
        // Calls the listener directly, so it must not be null.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is read from resources on every draw, replacing the paint's default link
        // color.
        ds.setColor(mContext.getResources().getColor(R.color.gray_defult));
        ds.setUnderlineText(false);
    }
}
