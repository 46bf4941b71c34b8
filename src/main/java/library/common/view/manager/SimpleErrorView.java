/*
 * Builds the error-state placeholder for the ViewLoader base. Each getView call creates a new
 * TextView that matches SimpleEmptyView in every setting except its retry prompt.
 */
package library.common.view.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleErrorView extends ViewLoader {
    public SimpleErrorView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        TextView textView = new TextView(getContext());
        // -1 by -1 means MATCH_PARENT in both directions, so the error text covers the whole
        // parent area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1, -1);
        textView.setLayoutParams(params);// 占满屏幕
        textView.setGravity(Gravity.CENTER);// 文字居中
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(16);
        // The white fill keeps the content underneath from showing through.
        textView.setBackgroundColor(Color.WHITE);// 错误页面遮盖需填充的颜色
        textView.setText("出现错误，请点击重试!");
        return textView;
    }

}
