/*
 * Builds the empty-state placeholder for the ViewLoader base. Each getView call runs createView
 * again and returns a new TextView: gray, 16-size text, centered on a white background, with a
 * fixed tap-to-retry prompt.
 */
package library.common.view.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleEmptyView extends ViewLoader {
    public SimpleEmptyView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        TextView textView = new TextView(getContext());
        // -1 is MATCH_PARENT for both width and height, so the text area fills its parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1, -1);
        textView.setLayoutParams(params);// 占满屏幕
        textView.setGravity(Gravity.CENTER);// 文字居中
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(16);
        // The opaque white background hides whatever content lies underneath.
        textView.setBackgroundColor(Color.WHITE);// 空页面遮盖需填充的颜色
        textView.setText("未获取到数据，请点击重试!");
        return textView;
    }

}
