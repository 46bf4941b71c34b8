/*
 * Callback for an HTTP request: a failure string, or a JSONObject on success.
 */
package com.zaltatro.kgmusicsdk;

import org.json.JSONObject;

public interface IKGMusicHttpResp {

    void onFail(String s);

    void onSuccess(JSONObject jsonObject);
}
