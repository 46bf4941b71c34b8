/*
 * Checks that RandomShowActivity formats a door's location by the locale saved when each screen is
 * created. Under the en-US qualifier, building, unit and door number are joined with dashes before
 * 门 (3-2-1门). After simplified Chinese is saved through SpUtil, a new screen shows 3栋2单元1号门. The
 * device_os string resource supplies the type text in both cases.
 */
package com.example.cloudtalk.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.cloudtalk.views.fragments.RandomShowActivity;
import com.sytenia.smarthome.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MultiLanguageApp.class, qualifiers = "en-rUS")
public class MultiLanguageAppTest {

    private static String shownDoor() {
        // One device whose buildingName 3栋, unitName 2单元 and deviceName 1号门 make up the shown
        // location.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomShowActivity.class)
                .putExtra("passwd", "123456")
                .putExtra("deviceList", "[{\"deviceId\":\"d1\",\"deviceName\":\"1号门\",\"deviceTypeName\":\"门口机\","
                        + "\"buildingName\":\"3栋\",\"unitName\":\"2单元\",\"selectState\":1}]");
        RandomShowActivity activity = Robolectric.buildActivity(RandomShowActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.random_devices)).getText().toString();
    }

    @Test
    public void savedLocaleIsAppliedToEachNewScreen() {
        String doorStation = RuntimeEnvironment.getApplication().getString(R.string.device_os);
        assertEquals("3-2-1门 " + doorStation, shownDoor());

        // the language setting is saved; the next screen created takes it
        SpUtil.putString(MultiLanguageApp.getContext(), ConstantGlobal.LOCALE_LANGUAGE, Locale.SIMPLIFIED_CHINESE.getLanguage());
        SpUtil.putString(MultiLanguageApp.getContext(), ConstantGlobal.LOCALE_COUNTRY, Locale.SIMPLIFIED_CHINESE.getCountry());
        assertEquals("3栋2单元1号门 " + doorStation, shownDoor());
    }
}
