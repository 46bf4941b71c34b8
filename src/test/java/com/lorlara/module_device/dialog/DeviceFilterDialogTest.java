/*
 * Tests DeviceFilterDialog inside a Robolectric activity. The helper opens it with two device
 * types and a listener that appends each callback's four arguments to triggers, in call order. The
 * test clicks entries by child index in the type and online-status groups, then confirms, reopens
 * and resets. It checks both the values handed to the listener and the selection the dialog keeps
 * between openings.
 */
package com.lorlara.module_device.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorlara.module_device.bean.ListCategoryInfo;
import com.my.mymvvm.common.R;
import com.my.mymvvm.common.bean.FilterStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class DeviceFilterDialogTest {

    /**
     * Each entry is {type, living, belone, virtual} as passed to the listener. Index 0 comes from
     * confirm and index 1 from reset.
     */
    private final List<Object[]> triggers = new ArrayList<>();

    private DeviceFilterDialog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceFilterDialog dialog = new DeviceFilterDialog(activity);
        dialog.setDeviceFilterDialogClickListener((type, living, belone, virtual) ->
                triggers.add(new Object[]{type, living, belone, virtual}));
        dialog.setDeviceTypeList(new ArrayList<>(Arrays.asList(
                new ListCategoryInfo.ArrayBean("lamp", "灯"), new ListCategoryInfo.ArrayBean("lock", "门锁"))));
        dialog.show();
        return dialog;
    }

    /** Confirm hands on the picked type and online status; the next opening shows them picked again; reset clears all. */
    @Test
    public void confirmHandsOnThePicksAndResetClearsThem() {
        DeviceFilterDialog dialog = open();
        // Child 1 of the type group is the second bean, "lock". Child 1 of the status group is
        // expected to map to UNLIVING.
        dialog.getMBinding().deviceTypeSelect.getChildAt(1).performClick();
        dialog.getMBinding().deviceOnlineStatusSelect.getChildAt(1).performClick();
        dialog.findViewById(R.id.dialog_button_confirm).performClick();

        Object[] picked = triggers.get(0);
        assertEquals("lock", ((ListCategoryInfo.ArrayBean) picked[0]).categoryKey);
        assertEquals(FilterStatus.LivingStatus.UNLIVING, picked[1]);
        assertEquals(FilterStatus.DeviceBeloneStatus.All, picked[2]);
        assertEquals(FilterStatus.DeviceVirtualStatus.All, picked[3]);
        // Confirm also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Reopening the same instance must bring back the earlier picks.
        dialog.show();
        assertTrue(dialog.getMBinding().deviceTypeSelect.getChildAt(1).isSelected());
        assertTrue(dialog.getMBinding().deviceOnlineStatusSelect.getSelectedList().contains(1));

        // The cancel button acts as reset here: it fires the listener with cleared picks and
        // leaves the dialog open.
        dialog.findViewById(R.id.dialog_button_cancel).performClick();
        Object[] reset = triggers.get(1);
        assertNull(reset[0]);
        assertEquals(FilterStatus.LivingStatus.All, reset[1]);
        assertTrue(dialog.getMBinding().deviceTypeSelect.getSelectedList().isEmpty());
        assertTrue(dialog.isShowing());
    }
}
