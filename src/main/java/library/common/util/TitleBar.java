/*
 * Builds its four children in code inside a RelativeLayout: a 48 dp back image pinned to the start
 * and a single-line title centred in the bar. At the end sit a text and an image that share the
 * same anchor. The right text comes from the right_Text XML attribute. The right image starts gone
 * and shows or hides itself as a click listener is set or cleared. The public fields let callers
 * attach listeners and content directly.
 */
package library.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;

/**
 * Title bar of the library screens: a back image on the left, the title in the middle and an
 * optional action on the right: a text, or an image that shows once it gets a click listener.
 */
public class TitleBar extends RelativeLayout {

    public ImageView leftImage;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightImage;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        leftImage = new ImageView(context);
        leftImage.setImageResource(android.R.drawable.ic_media_previous);
        leftImage.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImage, leftParams);

        titleText = new TextView(context);
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar rather than between the side views, so it stays in
        // the middle whatever the sides hold, and a long title can run under them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightText = new TextView(context);
        rightText.setTextColor(Color.DKGRAY);
        rightText.setTextSize(15);
        rightText.setPadding(padding, 0, padding, 0);
        // With no attrs, as from the one-argument constructor, no value is found and the text
        // stays null, so nothing shows.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        rightText.setText(typedArray.getString(R.styleable.TitleBar_right_Text));
        typedArray.recycle();
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightText, rightParams);

        rightImage = new ImageView(context) {
            @Override
            public void setOnClickListener(OnClickListener l) {
                super.setOnClickListener(l);
                // Passing null hides the image again, so its visibility follows whether an action
                // is attached.
                setVisibility(l != null ? VISIBLE : GONE);
            }
        };
        rightImage.setImageResource(android.R.drawable.ic_menu_agenda);
        rightImage.setPadding(padding, padding, padding, padding);
        rightImage.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(dp(48), dp(48));
        rightImageParams.addRule(ALIGN_PARENT_END);
        rightImageParams.addRule(CENTER_VERTICAL);
        addView(rightImage, rightImageParams);

        setMinimumHeight(dp(48));
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    private int dp(int value) {
        // Converts dp to pixels by display density and truncates, so 12 dp at density 2.625 gives
        // 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
