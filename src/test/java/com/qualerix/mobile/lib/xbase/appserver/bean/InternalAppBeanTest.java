/*
 * Parses an InternalAppBean from JSON, writes it to a Parcel and reads it back through CREATOR,
 * checking that the tips list and the scalar fields survive the round trip.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import android.app.Application;
import android.os.Parcel;

import com.qualerix.mobile.lib.base.json.JSONHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InternalAppBeanTest {

    @Test
    public void aParceledAppKeepsItsTips() {
        // The JSON key cloudAppId is read back below through getAppId.
        InternalAppBean bean = JSONHelper.fromJson("{\"sequence\":2,\"cloudAppId\":\"music\",\"title\":\"Music\","
                + "\"dataType\":\"audio\",\"defMusic\":true,\"openNewView\":true,"
                + "\"tips\":[\"Play a song\",\"Next one\"]}", InternalAppBean.class);

        Parcel parcel = Parcel.obtain();
        try {
            bean.writeToParcel(parcel, 0);
            // Reading starts at the current position, which sits at the end after writing;
            // rewinding to 0 lets CREATOR read from the first field.
            parcel.setDataPosition(0);
            InternalAppBean copy = InternalAppBean.CREATOR.createFromParcel(parcel);

            assertEquals(Arrays.asList("Play a song", "Next one"), copy.getTips());
            assertEquals("music", copy.getAppId());
            assertEquals(2, copy.getSequence());
            assertEquals("audio", copy.getDataType());
            assertTrue(copy.isOpenNewView());
        } finally {
            // Returns the parcel to the pool even when an assert fails.
            parcel.recycle();
        }
    }
}
