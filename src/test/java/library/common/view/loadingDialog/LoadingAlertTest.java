/*
 * Checks the LoadingAlert singleton. Repeated showDialogSafety calls on one activity reuse one
 * dialog, and closeDialogSafety hides it. After the first activity is destroyed, showing for a new
 * activity puts the dialog on the new one. ShadowDialog.getLatestDialog gives the most recently
 * created dialog, which is how reuse and ownership are observed.
 */
package library.common.view.loadingDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingAlertTest {

    @Test
    public void oneLoadingDialogIsShownUpdatedAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingAlert.getInstance().showDialogSafety(activity, "加载中...");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        LoadingAlert.getInstance().showDialogSafety(activity, "提交中...");
        // The same instance shows the second call did not create another dialog.
        assertSame(first, ShadowDialog.getLatestDialog());

        LoadingAlert.getInstance().closeDialogSafety(activity);
        assertFalse(first.isShowing());
    }

    @Test
    public void loadingShowsOnTheScreenThatAskedForIt() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        LoadingAlert.getInstance().showDialogSafety(first.get(), "加载中...");
        // Destroyed while its loading dialog was never closed, so the next show must not reuse a
        // dialog tied to this activity.
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingAlert.getInstance().showDialogSafety(second, "加载中...");
        Dialog shown = ShadowDialog.getLatestDialog();
        Context owner = shown.getContext();
        // A dialog's context may be wrapped, for example in a ContextThemeWrapper, so base
        // contexts are unwrapped until an Activity appears or no wrapper is left.
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        assertSame(second, owner);
        assertTrue(shown.isShowing());
        // Closed so no showing dialog stays in the singleton for later tests.
        LoadingAlert.getInstance().closeDialogSafety(second);
    }
}
