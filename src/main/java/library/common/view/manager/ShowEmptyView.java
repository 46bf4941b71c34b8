package library.common.view.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The empty page of the library screens: centred grey text on white, covering the content.
 */
public class ShowEmptyView extends ViewLoader {
    public ShowEmptyView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(16);
        textView.setBackgroundColor(Color.WHITE);
        textView.setText("暂无数据，请点击重试");
        return textView;
    }
}
