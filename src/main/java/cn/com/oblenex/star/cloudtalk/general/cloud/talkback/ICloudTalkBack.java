package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

/**
 * What the call part asks of the app: ringing, results, and the room shown for a caller.
 */
public interface ICloudTalkBack {
    void starRing();

    void stopRing();

    void onUnLockResult(boolean result);

    void onScreenShotResult(boolean result, String path);

    void onRecordVideoResult(boolean result, String path);

    String getFixRoomNumber(String deviceName);
}
