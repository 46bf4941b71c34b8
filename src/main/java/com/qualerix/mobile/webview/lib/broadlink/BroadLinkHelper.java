/*
 * Each call becomes one request object. Dispatch takes the JSON the page supplied, or an empty
 * object when there is none, and stamps it with a rising api_id and the command name. It then
 * passes the request as text to the SDK's requestDispatch and hands the answer straight to the
 * IBLCallback. The five action-plus-params methods are identical apart from their names, while
 * deviceControl and subDeviceManagement also nest endpoint objects. getLocation alone skips the
 * SDK and answers from a LocationManager fix.
 */
package com.qualerix.mobile.webview.lib.broadlink;

import android.location.Location;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IBLCallback;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.broadlink.blnetwork.BLNetwork;

/**
 * The BroadLink SDK for the JS bridge: every call is a JSON command to the SDK's dispatcher, and
 * the SDK's JSON answer goes back to the page. The SDK works only after it accepted the licence
 * at init.
 */
public class BroadLinkHelper {

    /**
     * Per-helper counter, so the first request sends api_id 1, and a new helper starts again at 1.
     */
    private int apiId;

    private BLNetwork network() {
        return BLNetwork.getInstanceBLNetwork("", SystemUtils.getIMEI());
    }

    private void dispatch(String command, JSONObject request, IBLCallback callback) {
        try {
            // Written after the params, so an api_id or command key sent by the page is
            // overwritten.
            request.put("api_id", ++apiId).put("command", command);
        } catch (JSONException e) {
            // The page still gets one answer; status is the string "-9999" here, while getLocation
            // sends numbers.
            callback.onResult(JSONHelper.buildJSON().put("status", "-9999").build());
            return;
        }
        // Synchronous: the callback runs before dispatch returns, on the caller's thread.
        callback.onResult(network().requestDispatch(request.toString()));
    }

    private static JSONObject params(String params) {
        JSONObject json = JSONHelper.getJSONObject(params);
        // A null from JSONHelper becomes an empty object, so the command still goes out with only
        // api_id and command.
        return json == null ? new JSONObject() : json;
    }

    public void startInitBLSDK(String license, IBLCallback callback) {
        JSONObject request = new JSONObject();
        try {
            request.put("license", license);
        } catch (JSONException ignored) {
            // a plain string value
        }
        dispatch("network_init", request, callback);
    }

    public void destroyBLSDK(IBLCallback callback) {
        dispatch("network_destroy", new JSONObject(), callback);
    }

    public void accountManagement(String action, String params, IBLCallback callback) {
        dispatch(action, params(params), callback);
    }

    public void familyManagement(String action, String params, IBLCallback callback) {
        dispatch(action, params(params), callback);
    }

    public void productManagement(String action, String params, IBLCallback callback) {
        dispatch(action, params(params), callback);
    }

    public void iRService(String action, String params, IBLCallback callback) {
        dispatch(action, params(params), callback);
    }

    public void deviceConfig(String action, String params, IBLCallback callback) {
        dispatch(action, params(params), callback);
    }

    public void deviceControl(String action, String endPointInfo, String subEndPointInfo, String params, IBLCallback callback) {
        JSONObject request = params(params);
        try {
            // When params() finds no object, each endpoint key is still sent, as an empty object.
            request.put("endpoint", params(endPointInfo)).put("sub_endpoint", params(subEndPointInfo));
        } catch (JSONException ignored) {
            // objects from params()
        }
        dispatch(action, request, callback);
    }

    public void subDeviceManagement(String action, String endPointInfo, String params, IBLCallback callback) {
        JSONObject request = params(params);
        try {
            request.put("endpoint", params(endPointInfo));
        } catch (JSONException ignored) {
            // an object from params()
        }
        dispatch(action, request, callback);
    }

    /**
     * The phone's position: {"status":0,"latitude":..,"longitude":..}, or status -1 when there is
     * no fix.
     */
    public void getLocation(final IBLCallback callback) {
        // A new LocationManager on each call, so concurrent calls each run their own fix and
        // timeout.
        new LocationManager(BaseLibrary.getInstance().getContext(), new LocationManager.Listener() {
            @Override
            public void onLocation(Location location) {
                callback.onResult(JSONHelper.buildJSON().put("status", 0)
                        .put("latitude", location.getLatitude()).put("longitude", location.getLongitude()).build());
            }

            @Override
            public void onFailed() {
                // Covers both the timeout and a failed start, with numeric status -1.
                callback.onResult(JSONHelper.buildJSON().put("status", -1).build());
            }
        }).locate();
    }
}
