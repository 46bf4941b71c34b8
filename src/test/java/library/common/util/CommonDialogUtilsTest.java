/*
 * Checks the result and input dialogs of CommonDialogUtils on a FragmentActivity. dialogs() binds
 * the title text to the mTitleText view and sets a callback that records "cancel" or "ok:" plus
 * data1 in answers. The test shows each dialog and finds it through the fragment manager. It taps
 * cancel or confirm, then checks that the dialog is gone and that each tap produced exactly one
 * answer, in order.
 */
package library.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytenia.smarthome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.common.util.entity.DialogBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonDialogUtilsTest {

    private final List<String> answers = new ArrayList<>();

    /**
     * Idles the main looper first so pending show or dismiss transactions are applied. It then
     * returns the Dialog of the first DialogFragment in the manager, or null when none is
     * attached, which is how the test sees a dismissal.
     */
    private static Dialog shownDialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    private CommonDialogUtils dialogs(FragmentActivity activity) {
        Map<String, Integer> texts = new HashMap<>();
        // The key is the text to show and the value is the id of the view that must receive it.
        texts.put("设置成功", R.id.mTitleText);
        return new CommonDialogUtils.Builder()
                .setActivity(activity)
                .setTextViewBinder(texts)
                .setCallback(new CommonDialogUtils.IOnAlertCallback() {
                    @Override
                    public void onCancel() {
                        answers.add("cancel");
                    }

                    @Override
                    public void onOk(DialogBean resultBean) {
                        answers.add("ok:" + resultBean.data1);
                    }
                })
                .build();
    }

    @Test
    public void resultAndInputDialogsShowTheirTextAndAnswerOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonDialogUtils utils = dialogs(activity);

        utils.showResultDialog();
        Dialog result = shownDialog(activity);
        assertEquals("设置成功", ((TextView) result.findViewById(R.id.mTitleText)).getText().toString());
        result.findViewById(R.id.cancel).performClick();
        // Null means the dialog fragment was removed after the cancel tap.
        assertNull(shownDialog(activity));

        utils.showInputDialog();
        Dialog input = shownDialog(activity);
        ((EditText) input.findViewById(R.id.ed_password)).setText("12345678");
        // The text typed into ed_password must come back as data1 in onOk.
        input.findViewById(R.id.confirm).performClick();
        assertNull(shownDialog(activity));

        // Exactly two entries: the cancel from the result dialog, then the confirm from the input
        // dialog carrying the typed text.
        assertEquals("[cancel, ok:12345678]", answers.toString());
    }
}
