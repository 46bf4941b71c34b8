/*
 * Checks the frame splitting and hex helpers of X7BLEDataTools on the instance from
 * Companion.getInstance, setting its MTU size before each split.
 */
package com.belderix.sytenia.aep.living.page.x7video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The BLE frame coding of the X7 lock: long data is cut into MTU-sized frames counting down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class X7BLEDataToolsTest {

    @Test
    public void longDataIsSplitIntoFramesCountingDown() {
        X7BLEDataTools tools = X7BLEDataTools.Companion.getInstance();
        // With a 10-byte MTU each frame holds a 2-byte header and 8 payload bytes. So 20 bytes
        // split 8, 8, 4 into three frames, whose first bytes count down 2, 1, 0 and whose second
        // bytes give the body lengths.
        tools.setFinalMTUMaxByteSize(10);
        byte[] source = new byte[20];
        for (int i = 0; i < source.length; i++) {
            source[i] = (byte) i;
        }
        List<byte[]> frames = new ArrayList<>();
        tools.getFramesData(source, frames::add);

        assertEquals(3, frames.size());
        assertEquals(2, frames.get(0)[0]);
        assertEquals(8, frames.get(0)[1]);
        assertEquals(1, frames.get(1)[0]);
        assertEquals(0, frames.get(2)[0]);
        assertEquals(4, frames.get(2)[1]);
        assertArrayEquals(new byte[]{0, 4, 16, 17, 18, 19}, frames.get(2));
    }

    @Test
    public void shortDataIsOneFrame() {
        X7BLEDataTools tools = X7BLEDataTools.Companion.getInstance();
        // Two bytes fit one frame under a 200-byte MTU, so the only frame has frames-left 0 and
        // length 2.
        tools.setFinalMTUMaxByteSize(200);
        List<byte[]> frames = new ArrayList<>();
        tools.getFramesData(new byte[]{5, 6}, frames::add);

        assertEquals(1, frames.size());
        assertArrayEquals(new byte[]{0, 2, 5, 6}, frames.get(0));
    }

    @Test
    public void hexTextBecomesBytesAndReversed() {
        byte[] bytes = X7BLEDataToolsKt.hexToByteArray("0a0b0c");
        assertArrayEquals(new byte[]{10, 11, 12}, bytes);
        // BigToLittle returns the bytes in reverse order.
        assertArrayEquals(new byte[]{12, 11, 10}, X7BLEDataToolsKt.BigToLittle(bytes));
    }
}
