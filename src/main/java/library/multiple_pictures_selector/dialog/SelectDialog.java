/*
 * Builds a bottom sheet in code: an optional centred title, a list of the given names and a
 * full-width cancel button, shown in the given theme. All four constructors end in the
 * six-argument one, which leaves the cancel listener and title null when they are not given. A tap
 * on a name calls the choice listener with its position and then dismisses. The cancel button
 * calls the cancel listener if one is set, then dismisses. A tap outside also closes the sheet but
 * calls neither listener.
 */
package library.multiple_pictures_selector.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet with a list of choices and a cancel button. A choice goes to the listener, then the
 * dialog closes; cancel goes to the cancel listener, if any.
 */
public class SelectDialog extends Dialog {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }

    private final Activity mActivity;
    private final SelectDialogListener mListener;
    private final SelectDialogCancelListener mCancelListener;
    private final List<String> mName;
    private final String mTitle;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        this(activity, theme, listener, null, names, null);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names, String title) {
        this(activity, theme, listener, null, names, title);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener,
                        SelectDialogCancelListener cancelListener, List<String> names) {
        this(activity, theme, listener, cancelListener, names, null);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener,
                        SelectDialogCancelListener cancelListener, List<String> names, String title) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mCancelListener = cancelListener;
        mName = names;
        mTitle = title;
        // Outside taps close the sheet without calling mCancelListener, which only the cancel
        // button triggers.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTitle != null) {
            TextView title = new TextView(mActivity);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            // Raw pixels of space above and below the title.
            title.setPadding(0, 24, 0, 24);
            root.addView(title);
        }
        ListView listView = new ListView(mActivity);
        // The positions passed to the listener index into names in their given order.
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mName));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Called without a null check, so every constructor needs a non-null listener. It runs
            // before dismiss, while the sheet is still showing.
            mListener.onItemClick(parent, view, position, id);
            dismiss();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button cancel = new Button(mActivity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (mCancelListener != null) {
                mCancelListener.onCancelClick(v);
            }
            // Dismisses whether or not a cancel listener was given.
            dismiss();
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Set after setContentView so the window spans the screen width, sits at the bottom and is
        // only as tall as its content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
