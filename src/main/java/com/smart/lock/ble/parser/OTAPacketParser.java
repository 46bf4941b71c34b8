/*
 * Cuts a firmware image into packets of a fixed size and loads the file one chunk at a time
 * through FileUtil, optionally framing each packet with a command byte, a length and a CRC16.
 * setFile must run first: it resets state, loads chunk 0 with the given sha1 bytes in front and
 * counts its packets. Callers then loop on hasNextFilePacket and getNextFilePacket. Sending the
 * last packet of a chunk loads the next chunk and restarts the packet index at 0. Progress is
 * computed from the chunk and packet indices against the total size.
 */
package com.smart.lock.ble.parser;

import com.smart.lock.ble.message.Message;
import com.smart.lock.utils.FileUtil;
import com.smart.lock.utils.LogUtil;
import com.smart.lock.utils.StringUtil;

import java.util.Arrays;
import java.util.Map;

public class OTAPacketParser implements BleCommandParse {
    private static final String TAG = OTAPacketParser.class.getSimpleName();

    private String filePath;
    private byte[] data, dataFile;

    /**
     * indexFile is the next packet in the current chunk, totalFile is that chunk's packet count,
     * indexChunk is the loaded chunk and indexSize is the packet size in bytes.
     */
    private int indexFile, totalFile, indexChunk = -1, totalChunk, indexSize;
    private long TotalSize;

    @Override
    public String getTag() {
        return getClass().getName();
    }

    public void clear() {
        data = null;
        indexFile = totalFile = indexChunk = totalChunk = progress = 0;
        TotalSize = 0;
        dataFile = null;

    }

    public void setFile(String filePath, byte[] sha1, int indexSize) {
        clear();
        Map<String, Object> resMap = FileUtil.loadFileFirmware(filePath, 0);
        LogUtil.d(TAG, "data :  sha1 : " + Arrays.toString(sha1));
        // After clear() this.data is null, so the chunk bytes are used as they are when sha1 is
        // empty, and are placed after the sha1 bytes otherwise.
        if (this.data == null && sha1.length == 0) dataFile = (byte[]) resMap.get("dataBytes");
        else if (this.data == null) {
            byte[] temp = (byte[]) resMap.get("dataBytes");
            if (temp != null) {
                dataFile = new byte[sha1.length + temp.length];
                System.arraycopy(sha1, 0, dataFile, 0, sha1.length);
                System.arraycopy(temp, 0, dataFile, sha1.length, temp.length);
            }
        }
        this.filePath = filePath;
        this.totalChunk = (int) resMap.get("totalChunk");
        this.indexChunk = (int) resMap.get("indexChunk");
        this.TotalSize = FileUtil.loadFileSize(filePath) + sha1.length;

        int fileLength = this.dataFile.length;
        this.indexSize = indexSize;
        // The packet count is rounded up; e.g. 1000 bytes with indexSize 128 gives 7 full packets
        // plus one partial packet, so 8.
        if (fileLength % indexSize == 0) this.totalFile = fileLength / indexSize;
        else this.totalFile = (int) Math.floor((fileLength / indexSize) + 1);
    }

    public boolean hasNextFilePacket() {
        LogUtil.d(TAG, "next indexFile =" + indexFile + "\n totalFile =" + totalFile);
        // While more chunks remain, indexFile may equal totalFile and a packet is still reported;
        // in the last chunk it must stay below totalFile.
        if (this.indexChunk + 1 < totalChunk) return totalFile > 0 && indexFile <= totalFile;
        return totalFile > 0 && indexFile < totalFile;
    }

    private void getNextFileChunk() {
        if (indexChunk + 1 < totalChunk) {
            Map<String, Object> resMap = FileUtil.loadFileFirmware(filePath, ++indexChunk);
            dataFile = (byte[]) resMap.get("dataBytes");
            if (dataFile != null) {
                int dataLength = dataFile.length;
                setIndexFile(0);
                if (dataLength % indexSize == 0) totalFile = dataLength / indexSize;
                else totalFile = (int) Math.floor((dataLength / indexSize) + 1);
            }
        }
    }

    private int getNextIndexFile() {
        // Post-increment, so the first call after setFile sends packet 0.
        return indexFile++;
    }

    private void setIndexFile(int indexFile) {
        this.indexFile = indexFile;
    }

    public byte[] getNextFilePacket(byte cmd, boolean checkLen) {
        return getFilePacket(getNextIndexFile(), cmd, checkLen);
    }

    private byte[] getFilePacket(int indexFile, byte cmd, boolean checkLen) {
        int len = dataFile.length;
        if (len > indexFile) {
            // The last packet takes the remainder; in the 1000-byte example, packet 7 gets 1000 -
            // 7*128 = 104 bytes.
            if (indexFile + 1 == totalFile) {
                LogUtil.d(TAG, "LAST");
                len = len - (indexFile * this.indexSize);
            } else len = this.indexSize;
        }
        byte[] ret;
        if (checkLen && cmd != 0) {
            // cmd + 2-byte length + payload + 2-byte crc16
            ret = new byte[len + 5];
            ret[0] = cmd;
            byte[] buff = new byte[48];
            int lenData = ret.length - 5;
            // buff is scratch space for the two-byte values; e.g. 104 payload bytes give a
            // 109-byte packet, and the CRC16 of its first 107 bytes goes at offsets 107 and 108.
            StringUtil.short2Bytes((short) lenData, buff);
            System.arraycopy(buff, 0, ret, 1, 2);
            System.arraycopy(dataFile, indexFile * this.indexSize, ret, 3, lenData);
            int crc = ret.length - 2;
            StringUtil.short2Bytes(StringUtil.crc16(ret, crc), buff);
            System.arraycopy(buff, 0, ret, crc, 2);
        } else {
            ret = new byte[len];
            System.arraycopy(dataFile, indexFile * this.indexSize, ret, 0, len);
        }
        // The last packet of a chunk loads the next chunk and resets indexFile to 0; in the last
        // chunk nothing changes, so isFileLast then returns true.
        if (indexFile + 1 == totalFile) getNextFileChunk();
        return ret;
    }

    public boolean isFileLast() {
        LogUtil.d(TAG, "last indexFile =" + indexFile + "\n totalFile =" + totalFile);
        return indexFile == totalFile;
    }


    private int progress;

    private void invalidateFileProgress() {
        // The count is packets sent in this chunk times indexSize, plus indexChunk times 506880,
        // divided by TotalSize; e.g. 10 packets of 128 bytes in chunk 0 out of 12800 bytes gives a
        // progress of 10.
        float calc = (indexFile * indexSize) + (indexChunk * 506880);
        calc /= TotalSize;

        LogUtil.d(TAG, "indexFile =" + indexFile);
        LogUtil.d(TAG, "indexChunk =" + indexChunk);
        LogUtil.d(TAG, "TotalSize = " + TotalSize);

        progress = (int) Math.floor(calc * 100f);
        LogUtil.d(TAG, "progress = " + progress);
    }

    public int getFileProgress() {
        invalidateFileProgress();
        return progress;
    }

    public Long getTotalSize() {
        return this.TotalSize;
    }

    @Override
    public byte getParseKey() {
        return (byte) 0x70;
    }

    @Override
    public Message parse(byte[] buff) {
        return null;
    }
}
