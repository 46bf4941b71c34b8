/*
 * Tests the private settings screen under the app's application class. A user tap on the floating
 * layer switch turns it off, the choice is written to shared preferences and read back by a newly
 * built screen, and the about row starts AboutActivity.
 */
package com.belderix.sytenia.aep.living.sytenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;

import com.belderix.sytenia.aep.living.AppApplication;
import com.belderix.sytenia.aep.living.page.about.AboutActivity;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.views.activitys.UserPrivateSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import library.common.other.SharedPrefsUtil;

/** The private settings on the app's own application: the floating layer's switch is kept, the about page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PrivateSettingsJobsTest {

    @Test
    public void theUserTurnsTheFloatingLayerOffAndOpensTheAboutPage() {
        UserPrivateSettingActivity settings = Robolectric.buildActivity(UserPrivateSettingActivity.class).setup().get();
        Switch layer = settings.findViewById(R.id.onlneEnable);
        // With nothing saved yet, the switch starts checked.
        assertTrue(layer.isChecked());

        layer.setPressed(true); // a touch, not the screen's own setChecked
        layer.performClick();
        assertFalse(layer.isChecked());
        // The preference is read with default true, so false can only come from the tap having
        // written it.
        assertFalse(SharedPrefsUtil.getInstance().getBooleanValue("sp_noclear_file", "FloatingLayerClose", true));
        // A second screen built from scratch must show the saved value rather than the default.
        assertFalse(Robolectric.buildActivity(UserPrivateSettingActivity.class).setup().get()
                .<Switch>findViewById(R.id.onlneEnable).isChecked());

        settings.findViewById(R.id.about_app_rl).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
