/*
 * Checks that frames handed to the BLE card service reach a registered screen listener as messages
 * with their fields read out. setUp takes the shared BleManagerHelper, sets a session key and
 * registers the recorder; tearDown undoes both in reverse order. Each test frame goes through
 * receive, which delivers it, drains the main looper and returns the newest recorded reply's
 * Bundle.
 */
package com.smart.lock.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.smart.lock.ble.message.Message;
import com.smart.lock.ble.message.MessageCreator;
import com.smart.lock.utils.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockRepliesTest {
    private BleManagerHelper helper;
    /**
     * Collects the messages passed to screen listeners; receive reads only the newest entry of its
     * replies list.
     */
    private final LockLinkTest.Recorder recorder = new LockLinkTest.Recorder();

    @Before
    public void setUp() {
        helper = BleManagerHelper.getInstance(RuntimeEnvironment.getApplication());
        // The key is set before any frame is received; tearDown puts back a blank 16-byte key so
        // later tests do not run with this one.
        MessageCreator.setSk("0123456789abcdef".getBytes());
        helper.addUiListener(recorder);
    }

    @After
    public void tearDown() {
        helper.removeUiListener(recorder);
        MessageCreator.setSk(new byte[16]);
    }

    /** A frame whose data the lock sends as it is (not encrypted): cmd, length, data, CRC. */
    private static byte[] plainFrame(byte cmd, byte[] data) {
        // Layout: cmd, two length bytes (high then low), data, two CRC bytes; 3 data bytes give an
        // 8-byte frame with length bytes 0x00 0x03.
        byte[] frame = new byte[data.length + 5];
        frame[0] = cmd;
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        byte[] crc = new byte[2];
        // The CRC covers cmd, length and data (first data.length + 3 bytes) and fills the last two
        // bytes.
        StringUtil.short2Bytes(StringUtil.crc16(frame, data.length + 3), crc);
        System.arraycopy(crc, 0, frame, data.length + 3, 2);
        return frame;
    }

    private Bundle receive(byte[] frame) {
        helper.getBleCardService().onReceive(frame);
        // Replies reach listeners through the main looper, so it must be idled before the recorder
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Message reply = recorder.replies.get(recorder.replies.size() - 1);
        // Both sides are masked to 0..255, so a command byte such as 0x80 compares as 128 instead
        // of -128.
        assertEquals(frame[0] & 0xFF, reply.getType() & 0xFF);
        return reply.getData();
    }

    /** Each reply the service has a parser for reaches the screens with its fields read out of the frame. */
    @Test
    public void repliesAreParsedIntoTheirFields() {
        Bundle random = receive(LockLinkTest.lockFrame((byte) 0x06, new byte[]{0x11, 0x22}));
        assertEquals(0x11, random.getByte("randomA"));
        assertEquals(0x22, random.getByte("randomB"));

        byte[] mixed = new byte[30];
        for (int i = 0; i < mixed.length; i++) mixed[i] = (byte) (i + 1);
        assertArrayEquals(mixed, receive(LockLinkTest.lockFrame((byte) 0x12, mixed)).getByteArray("mixedData"));
        assertArrayEquals(mixed, receive(LockLinkTest.lockFrame((byte) 0x14, mixed)).getByteArray("mixedData"));

        // Only the first data byte becomes "result"; the trailing 9 is left out.
        assertArrayEquals(new byte[]{2}, receive(LockLinkTest.lockFrame((byte) 0x18, new byte[]{2, 9})).getByteArray("result"));

        // The first byte is cmdType, the next four are lockCmd, and the sixth byte (5) is not read
        // into either.
        Bundle ack = receive(LockLinkTest.lockFrame((byte) 0x1A, new byte[]{7, 1, 2, 3, 4, 5}));
        assertEquals(7, ack.getByte("cmdType"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, ack.getByteArray("lockCmd"));

        // daysBit takes the first four data bytes and drops the fifth.
        assertArrayEquals(new byte[]{1, 0, 0, (byte) 0x80},
                receive(plainFrame((byte) 0x0E, new byte[]{1, 0, 0, (byte) 0x80, 5})).getByteArray("daysBit"));
        assertArrayEquals(new byte[]{9, 8, 7}, receive(plainFrame((byte) 0x62, new byte[]{9, 8, 7})).getByteArray("data"));
    }
}
