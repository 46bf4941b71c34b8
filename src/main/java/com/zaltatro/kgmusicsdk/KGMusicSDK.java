/*
 * Exposes a music service client as a lazily created, process-wide singleton whose methods mostly
 * pass their arguments and callback unchanged to the object returned by a_2.e(), keeping no state
 * of their own. Results come back only through the IKGMusicHttpResp callback passed to each call.
 * registerWithAppID hands the app credentials, channel and device id on to that same object. The
 * two quick-login methods instead build a new c for each call. The two enum-switching methods map
 * each type value to one forwarded call.
 */
package com.zaltatro.kgmusicsdk;

import android.content.Context;

import com.zaltatro.common.a_2;
import com.zaltatro.common.c;

public class KGMusicSDK {
    /**
     * Public and non-final, so version() reports whatever value this field holds at the time of
     * the call.
     */
    public static String SDK_VER = "0.3.5";
    public static KGMusicSDK mInstance;

    /**
     * Checks for null once without locking so later calls skip synchronization, then checks again
     * inside the lock so two threads that both saw null do not each create an instance.
     */
    public static KGMusicSDK sharedInstance() {
        if (mInstance == null) {
            synchronized (KGMusicSDK.class) {
                if (mInstance == null) {
                    mInstance = new KGMusicSDK();
                }
            }
        }
        return mInstance;
    }

    /**
     * Makes five separate calls, one per value; none is checked here, so null or empty values pass
     * straight through.
     */
    public void registerWithAppID(String appId, String appKey, String appSecret, String channelId, String deviceId) {
        a_2.e().b(appId);
        a_2.e().c(appKey);
        a_2.e().a(appSecret);
        a_2.e().d(channelId);
        a_2.e().e(deviceId);
    }

    public void requestVerifyCode(String mobile, IKGMusicHttpResp callback) {
        a_2.e().a(mobile, callback);
    }

    public void fetchSongInfo(String songId, IKGMusicHttpResp callback) {
        a_2.e().h(songId, callback);
    }

    public void fetchAlbumInfo(int albumId, IKGMusicHttpResp callback) {
        a_2.e().b(albumId, callback);
    }

    public void loginWithQuickLoginToken(String quickLoginToken, IKGMusicHttpResp callback) {
        // A fresh c is built on every call rather than held by the singleton.
        new c().a(quickLoginToken, callback);
    }

    public void loginWithToken(String userId, String token, IKGMusicHttpResp callback) {
        a_2.e().a(userId, token, callback);
    }

    public void loginWithMobile(Context context, String mobile, String verifyCode, IKGMusicHttpResp callback) {
        a_2.e().a(context, mobile, verifyCode, callback);
    }

    public void collectSong(String songId, String listId, IKGMusicHttpResp callback) {
        a_2.e().c(songId, listId, callback);
    }

    public void search(KGMusicSearchType type, String keyword, IKGMusicHttpResp callback) {
        // A null type throws NullPointerException at the switch; a value matching no case returns
        // without calling the callback, so the caller gets no response.
        switch (type) {
            case KGMusicSearchTypeSingleSong:
                a_2.e().b(keyword, callback);
                return;
            case KGMusicSearchTypeAlbum:
                a_2.e().c(keyword, callback);
                return;
            case KGMusicSearchTypeSpecial:
                a_2.e().d(keyword, callback);
                return;
            case KGMusicSearchTypeLyrics:
                a_2.e().e(keyword, callback);
                return;
            default:
                return;
        }
    }

    public void fetchLyricWidthKeyWord(String keyword, int duration, String hash, IKGMusicHttpResp callback) {
        a_2.e().a(keyword, duration, hash, callback);
    }

    public void fetchAlbumDetail(int albumId, int page, int pageSize, IKGMusicHttpResp callback) {
        a_2.e().b(albumId, page, pageSize, callback);
    }

    public void fetchCloudListDetail(int listId, int type, int page, int pageSize, IKGMusicHttpResp callback) {
        a_2.e().a(listId, type, page, pageSize, callback);
    }

    public void requestMediaHotSpecial(int page, int pageSize, IKGMusicHttpResp callback) {
        a_2.e().a(page, pageSize, callback);
    }

    public void requestRankDetailWithRankID(int rankId, int rankType, int page, int pageSize, IKGMusicHttpResp callback) {
        a_2.e().b(rankId, rankType, page, pageSize, callback);
    }

    public void requestSpecialDetailWithSpecialID(int specialId, int page, int pageSize, IKGMusicHttpResp callback) {
        a_2.e().a(specialId, page, pageSize, callback);
    }

    public void requestMedia(KGMusicMediaType type, IKGMusicHttpResp callback) {
        // The hot-special case makes the same forwarded call as requestMediaHotSpecial, so it
        // equals requestMediaHotSpecial(1, 30, callback); an unmatched type returns without ever
        // touching the callback.
        switch (type) {
            case KGMusicMediaTypeRecommendFM:
                a_2.e().a(callback);
                return;
            case KGMusicMediaTypeHotSpecial:
                // first page, 30 entries
                a_2.e().a(1, 30, callback);
                return;
            case KGMusicMediaTypeRank:
                a_2.e().d(callback);
                return;
            case KGMusicMediaTypeCloudList:
                a_2.e().b(callback);
                return;
            case KGMusicMediaTypeDailyRecommend:
                a_2.e().e(callback);
                return;
            default:
                return;
        }
    }

    public void privilegeQuery(IKGMusicHttpResp callback) {
        a_2.e().c(callback);
    }

    public void activateprivilege(String privilegeCode, IKGMusicHttpResp callback) {
        a_2.e().g(privilegeCode, callback);
    }

    public void isVIP(String userId, String token, IKGMusicHttpResp callback) {
        a_2.e().b(userId, token, callback);
    }

    public void cancelCollectSong(String songId, IKGMusicHttpResp callback) {
        a_2.e().f(songId, callback);
    }

    public String version() {
        return SDK_VER;
    }

    public int quickLogin(Context context, String appId, String appKey) {
        // Returns the int from c's method unchanged, again using a new c for this call only.
        return new c().a(context, appId, appKey);
    }
}
