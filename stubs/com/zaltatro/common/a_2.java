// Stand-in for the KuGou music SDK's client core: each call posts its operation and arguments with the app credentials to the music API and hands the JSON answer on.
package com.zaltatro.common;

import android.content.Context;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class a_2 {

    static final String API_URL = "https://openapi.kugou.vendor.example/v1/";

    private static final a_2 INSTANCE = new a_2();

    private String appId = "";
    private String appKey = "";
    private String appSecret = "";
    private String channelId = "";
    private String deviceId = "";

    public static a_2 e() {
        return INSTANCE;
    }

    public void b(String appId) { this.appId = appId; }

    public void c(String appKey) { this.appKey = appKey; }

    public void a(String appSecret) { this.appSecret = appSecret; }

    public void d(String channelId) { this.channelId = channelId; }

    public void e(String deviceId) { this.deviceId = deviceId; }

    public String a() { return appSecret; }

    public String b() { return appId; }

    public void a(String mobile, IKGMusicHttpResp cb) { call("sendVerifyCode", cb, "mobile", mobile); }

    public void h(String songId, IKGMusicHttpResp cb) { call("songInfo", cb, "songId", songId); }

    public void b(int albumId, IKGMusicHttpResp cb) { call("albumInfo", cb, "albumId", albumId); }

    public void a(String userId, String token, IKGMusicHttpResp cb) { call("loginByToken", cb, "userId", userId, "token", token); }

    public void a(Context context, String mobile, String verifyCode, IKGMusicHttpResp cb) {
        call("loginByMobile", cb, "mobile", mobile, "verifyCode", verifyCode);
    }

    public void c(String songId, String listId, IKGMusicHttpResp cb) { call("collectSong", cb, "songId", songId, "listId", listId); }

    public void f(String songId, IKGMusicHttpResp cb) { call("cancelCollectSong", cb, "songId", songId); }

    public void b(String keyword, IKGMusicHttpResp cb) { call("searchSong", cb, "keyword", keyword); }

    public void c(String keyword, IKGMusicHttpResp cb) { call("searchAlbum", cb, "keyword", keyword); }

    public void d(String keyword, IKGMusicHttpResp cb) { call("searchSpecial", cb, "keyword", keyword); }

    public void e(String keyword, IKGMusicHttpResp cb) { call("searchLyrics", cb, "keyword", keyword); }

    public void g(String privilegeCode, IKGMusicHttpResp cb) { call("activatePrivilege", cb, "privilegeCode", privilegeCode); }

    public void b(String userId, String token, IKGMusicHttpResp cb) { call("isVip", cb, "userId", userId, "token", token); }

    public void a(String keyword, int duration, String hash, IKGMusicHttpResp cb) {
        call("lyric", cb, "keyword", keyword, "duration", duration, "hash", hash);
    }

    public void b(int albumId, int page, int pageSize, IKGMusicHttpResp cb) {
        call("albumDetail", cb, "albumId", albumId, "page", page, "pageSize", pageSize);
    }

    public void a(int listId, int type, int page, int pageSize, IKGMusicHttpResp cb) {
        call("cloudListDetail", cb, "listId", listId, "type", type, "page", page, "pageSize", pageSize);
    }

    public void a(int page, int pageSize, IKGMusicHttpResp cb) { call("hotSpecial", cb, "page", page, "pageSize", pageSize); }

    public void b(int rankId, int rankType, int page, int pageSize, IKGMusicHttpResp cb) {
        call("rankDetail", cb, "rankId", rankId, "rankType", rankType, "page", page, "pageSize", pageSize);
    }

    public void a(int specialId, int page, int pageSize, IKGMusicHttpResp cb) {
        call("specialDetail", cb, "specialId", specialId, "page", page, "pageSize", pageSize);
    }

    public void a(IKGMusicHttpResp cb) { call("recommendFM", cb); }

    public void b(IKGMusicHttpResp cb) { call("cloudList", cb); }

    public void c(IKGMusicHttpResp cb) { call("privilegeQuery", cb); }

    public void d(IKGMusicHttpResp cb) { call("rank", cb); }

    public void e(IKGMusicHttpResp cb) { call("dailyRecommend", cb); }

    void call(String op, final IKGMusicHttpResp cb, Object... args) {
        JSONObject body = new JSONObject();
        try {
            body.put("appId", appId).put("appKey", appKey).put("channelId", channelId).put("deviceId", deviceId);
            for (int i = 0; i + 1 < args.length; i += 2) {
                body.put((String) args[i], args[i + 1]);
            }
        } catch (JSONException e) {
            cb.onFail(e.getMessage());
            return;
        }
        Request request = new Request.Builder().url(API_URL + op)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        HttpRequest.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cb.onFail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                try {
                    cb.onSuccess(new JSONObject(text));
                } catch (JSONException e) {
                    cb.onFail("HTTP " + response.code() + ": " + text);
                }
            }
        });
    }
}
