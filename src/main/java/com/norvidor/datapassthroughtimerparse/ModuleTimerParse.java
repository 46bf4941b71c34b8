/*
 * Each builder returns one frame that starts with its op byte. parseAllTimerList walks a reply
 * with a single cursor: it reads each record's three header bytes, then a body whose length
 * depends on the type. getInstance gives one shared instance, which holds no fields, so calls need
 * no order. Every field goes through ByteArrayOutputStream.write(int), which keeps only the low
 * eight bits.
 */
package com.norvidor.datapassthroughtimerparse;

import java.io.ByteArrayOutputStream;

/**
 * Builds the module's timer frames and reads its timer list.
 * Frame: op (1 add, 2 query all, 3 delete), then for add one task record, for delete type, index
 * and count. Task record: type (0 once, 1 delay, 2 weekly), enable, onOrOff, then for once/delay
 * year (2 bytes, low first), month, day, hour, minute, for weekly the weekday mask (bit 0 = week[0]),
 * hour, minute; then the command length and the command bytes.
 * The list reply is the task records one after another.
 */
public class ModuleTimerParse {
    public static final int TYPE_ONCE = 0;
    public static final int TYPE_DELAY = 1;
    public static final int TYPE_PERIOD = 2;
    private static final int OP_ADD = 1;
    private static final int OP_QUERY = 2;
    private static final int OP_DELETE = 3;
    /**
     * Created on the first getInstance; synchronized keeps two threads from making two.
     */
    private static ModuleTimerParse mInstance;

    public static synchronized ModuleTimerParse getInstance() {
        if (mInstance == null) {
            mInstance = new ModuleTimerParse();
        }
        return mInstance;
    }

    /** type 0 = once, 1 = delay. */
    public byte[] addTimerTask(int type, TimerInfo info) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(OP_ADD);
        out.write(type);
        out.write(info.getEnable());
        out.write(info.getOnOrOff());
        // The year goes low byte first: 2024 (0x07E8) is written as 0xE8, then 0x07.
        out.write(info.getYear() & 0xFF);
        out.write((info.getYear() >> 8) & 0xFF);
        out.write(info.getMonth());
        out.write(info.getDay());
        out.write(info.getHour());
        out.write(info.getMinute());
        writeCmd(out, info.getCmd());
        return out.toByteArray();
    }

    public byte[] addPeriodTask(PeriodInfo info) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(OP_ADD);
        out.write(TYPE_PERIOD);
        out.write(info.getEnable());
        out.write(info.getOnOrOff());
        // Example: week {1,0,1,0,0,0,1} sets bits 0, 2 and 6, giving mask 0x45 (69). Entries past
        // the seventh are ignored, and a null week gives 0.
        int mask = 0;
        int[] week = info.getWeek();
        for (int i = 0; week != null && i < week.length && i < 7; i++) {
            if (week[i] != 0) {
                mask |= 1 << i;
            }
        }
        out.write(mask);
        out.write(info.getHour());
        out.write(info.getMinute());
        writeCmd(out, info.getCmd());
        return out.toByteArray();
    }

    public byte[] queryAllTimerList() {
        return new byte[]{OP_QUERY};
    }

    public byte[] deleteTimerTask(int type, int index, int count) {
        // The casts cut each argument to one byte, so index 256 goes out as 0.
        return new byte[]{OP_DELETE, (byte) type, (byte) index, (byte) count};
    }

    /** Reads at most maxCount tasks of each type; a cut-off record ends the reading. */
    public AllTimerListResult parseAllTimerList(byte[] data, int maxCount) {
        AllTimerListResult result = new AllTimerListResult();
        int p = 0;
        // Null data gives an empty result. Trailing bytes shorter than a three-byte header are
        // ignored without error.
        while (data != null && p + 3 <= data.length) {
            int type = data[p] & 0xFF;
            int enable = data[p + 1] & 0xFF;
            int onOrOff = data[p + 2] & 0xFF;
            p += 3;
            if (type == TYPE_PERIOD) {
                if (p + 4 > data.length) {
                    break;
                }
                PeriodInfo info = new PeriodInfo();
                info.setEnable(enable);
                info.setOnOrOff(onOrOff);
                int mask = data[p] & 0xFF;
                int[] week = new int[7];
                for (int i = 0; i < 7; i++) {
                    // Unpacks the mask the way addPeriodTask packs it: 0x45 gives week
                    // {1,0,1,0,0,0,1}.
                    week[i] = (mask >> i) & 1;
                }
                info.setWeek(week);
                info.setHour(data[p + 1] & 0xFF);
                info.setMinute(data[p + 2] & 0xFF);
                int len = data[p + 3] & 0xFF;
                p += 4;
                // A command running past the end stops the whole loop. That record and anything
                // after it are lost, while records already read are kept.
                if (p + len > data.length) {
                    break;
                }
                info.setCmd(copy(data, p, len));
                p += len;
                // Past maxCount a record is still consumed, since p has already moved past it, but
                // it is not kept. Later records of other types are still read.
                if (result.getPeriodList().size() < maxCount) {
                    result.getPeriodList().add(info);
                }
            } else {
                // Once and delay bodies are year (two bytes), month, day, hour, minute and length:
                // seven bytes.
                if (p + 7 > data.length) {
                    break;
                }
                TimerInfo info = new TimerInfo();
                info.setEnable(enable);
                info.setOnOrOff(onOrOff);
                info.setYear((data[p] & 0xFF) | ((data[p + 1] & 0xFF) << 8));
                info.setMonth(data[p + 2] & 0xFF);
                info.setDay(data[p + 3] & 0xFF);
                info.setHour(data[p + 4] & 0xFF);
                info.setMinute(data[p + 5] & 0xFF);
                int len = data[p + 6] & 0xFF;
                p += 7;
                if (p + len > data.length) {
                    break;
                }
                info.setCmd(copy(data, p, len));
                p += len;
                // Any type other than 1 or 2 is read with the once layout and lands in the timer
                // list.
                java.util.List<TimerInfo> list = type == TYPE_DELAY ? result.getDelayList() : result.getTimerList();
                if (list.size() < maxCount) {
                    list.add(info);
                }
            }
        }
        return result;
    }

    private static void writeCmd(ByteArrayOutputStream out, byte[] cmd) {
        // A null or empty command is written as length 0 with no bytes, and the parser reads it
        // back as an empty array.
        int len = cmd == null ? 0 : cmd.length;
        out.write(len);
        if (len > 0) {
            out.write(cmd, 0, len);
        }
    }

    private static byte[] copy(byte[] data, int from, int len) {
        // A fresh array, so the task's command does not share the reply buffer; len 0 gives an
        // empty array.
        byte[] b = new byte[len];
        System.arraycopy(data, from, b, 0, len);
        return b;
    }
}
