package library.common.view.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The error page of the library screens: centred grey text on white, covering the content.
 */
public class ShowErrorView extends ViewLoader {
    public ShowErrorView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(16);
        textView.setBackgroundColor(Color.WHITE);
        textView.setText("加载失败，请点击重试");
        return textView;
    }
}
