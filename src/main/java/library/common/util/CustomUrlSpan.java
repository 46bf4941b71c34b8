/*
 * ClickableSpan that passes clicks on to a given View.OnClickListener and draws its text in a gray
 * color resource with no underline.
 */
package library.common.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sytenia.smarthome.R;

public class CustomUrlSpan extends ClickableSpan {
    private View.OnClickListener listener;

    private Context mContext;

    public CustomUrlSpan(View.OnClickListener listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        // The listener is called directly, so it must not be null.
        listener.onClick(view);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(mContext.getResources().getColor(R.color.library_common_gray_defult));
        textPaint.setUnderlineText(false); //去掉下划线
    }
}
