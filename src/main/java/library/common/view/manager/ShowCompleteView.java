package library.common.view.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The complete page of the library screens: centred grey text on white, covering the content.
 */
public class ShowCompleteView extends ViewLoader {
    public ShowCompleteView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(16);
        textView.setBackgroundColor(Color.WHITE);
        textView.setText("提交成功");
        return textView;
    }
}
