// Stand-in for the Broadlink pass-through send result (SDK not served).
package cn.com.broadlink.blnetworkunit;

public class SendDataResultInfo {
    public int resultCode;
    public byte[] data;

    public int getResultCode() {
        return resultCode;
    }

    public byte[] getData() {
        return data;
    }
}
