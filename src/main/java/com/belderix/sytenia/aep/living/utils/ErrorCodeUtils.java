/*
 * Turns numeric or string error codes into user-facing messages. Two static tables hold fixed
 * texts: HTTP-style and token codes keyed by Integer, and two codes keyed by String. The db
 * variants instead read a JSON error table from TouchProxyHelper's old smart proxy on every call.
 * They extract its "data" array through getJSONArray and take the text of the matching entry,
 * falling back to the caller's message. Nothing is cached between calls, and JSON failures are
 * printed and swallowed rather than thrown.
 */
package com.belderix.sytenia.aep.living.utils;

import android.text.TextUtils;

import com.my.mymvvm.common.proxy.TouchProxyHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCodeUtils {
 /**
  * Filled once in the static block and only read afterwards; a code missing here falls back to the
  * "Unknown Error [code]" text.
  */
 private static Map<Integer, String> mErrStrMap = new HashMap<>();
 private static Map<String, String> mTuyaErrStrMap = new HashMap<>();
    static {
     mErrStrMap.put(200, "成功");
     mErrStrMap.put(400, "请求错误");
     mErrStrMap.put(401, "请求认证错误");
     mErrStrMap.put(403, "请求被禁止");
     mErrStrMap.put(404, "未找到服务");
     mErrStrMap.put(429, "请求繁忙");
     mErrStrMap.put(460, "请求参数错误");
     mErrStrMap.put(500, "服务器端错误");
     mErrStrMap.put(503, "服务器不可用");
     mErrStrMap.put(700001, "token过期");
     mErrStrMap.put(700002, "token验证失败");
     mErrStrMap.put(700003, "签名验证失败");

     mTuyaErrStrMap.put("1006", "配网超时,暂未发现设备");
     mTuyaErrStrMap.put("1007", "设备已被其他用户绑定，不能重复绑定");
    }
public  static  String getTuyaErrorStr(String errcode,String errMsg)
{
    // A table hit wins. Otherwise errMsg is expected to be a JSON array whose first object has
    // "errorMsg", so [{"errorMsg":"timeout"}] returns "timeout". If parsing or the key lookup
    // fails, null is returned.
    String errStr=mTuyaErrStrMap.get(errcode);
    if (errStr!=null)
    {
        return errStr;
    }
    else  {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(errMsg);
            JSONObject jsonObject=jsonArray.getJSONObject(0);
            errStr= jsonObject.getString("errorMsg");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    return  errStr;
}
    /**
     * For err = 123, which is not in the table, the result is "Unknown Error [123]".
     */
    public static String getErrorStr(Integer err) {
        String errStr = mErrStrMap.get(err);
        if (errStr != null) return errStr;
        else return  "Unknown Error [" + err + "]";
    }

    /**
     * oldMessage is an optional default text, and only its first element is used.
     */
    public static  String getErrorStrFromdb(int errorcode,String...oldMessage)
    {
        String message="";
        if (oldMessage.length>0)
        {
            message=oldMessage[0];
        }
        String errorDataString =  TouchProxyHelper.Companion.getOldSmartProxy().getErrorCode();
        JSONArray dataJSONArray = ErrorCodeUtils.getJSONArray(errorDataString, "data");
        if(dataJSONArray.length()>0){
            // The loop does not stop at a match, so if several entries share the code the last one
            // decides. A bad entry is logged and skipped. With no matching entry the result stays
            // the plain oldMessage.
            for (int i = 0; i < dataJSONArray.length() ; i++) {
                try {
                    JSONObject jsonObject = (JSONObject) dataJSONArray.get(i);
                    if(jsonObject.getInt("code")==errorcode){
                        // A present, non-empty cMessage is preferred over message.
                        if(jsonObject.has("cMessage") && !"".equals(jsonObject.getString("cMessage"))){
                            message = jsonObject.getString("cMessage");
                        }else{
                            message = jsonObject.getString("message");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{
            // Reached only when the table is missing or empty: errorcode 500 with old message "x"
            // gives "code : 500 message :x".
            message = "code : "+errorcode+" message :"+message;
        }
        // 408 overrides whatever was chosen above, whether or not the table had an entry.
        if(errorcode == 408){
            message = "与服务器通信异常，请稍后再试";
        }
        return  message;
    }
    public static  String getErrorDesStrFromdb(int errorcode,String...oldMessage)
    {
        String message="";
        if (oldMessage.length>0)
        {
            message=oldMessage[0];
        }
        String errorDataString =  TouchProxyHelper.Companion.getOldSmartProxy().getErrorCode();
        JSONArray dataJSONArray = ErrorCodeUtils.getJSONArray(errorDataString, "data");
        if(dataJSONArray.length()>0){
            for (int i = 0; i < dataJSONArray.length() ; i++) {
                try {
                    JSONObject jsonObject = (JSONObject) dataJSONArray.get(i);
                    if(jsonObject.getInt("code")==errorcode){
                        // The preference order is guide, then cMessage, then message, so this
                        // description can carry guide text where getErrorStrFromdb would not.
                        if(jsonObject.has("guide") && !TextUtils.isEmpty(jsonObject.getString("guide"))){
                            message = jsonObject.getString("guide");
                        }else if(jsonObject.has("cMessage") && !TextUtils.isEmpty(jsonObject.getString("cMessage"))){
                            message = jsonObject.getString("cMessage");
                        }else{
                            message = jsonObject.getString("message");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{
            message = "code : "+errorcode+" message :"+message;
        }
        if(errorcode == 408){
            message = "与服务器通信异常，请稍后再试";
        }
        return  message;
    }

    /**
     * Never returns null. A null or rejected string, a parse failure, a missing key or a non-array
     * value all yield a new empty JSONArray, which lets callers test length() directly.
     */
    public static JSONArray getJSONArray(String json,String keyValue){
        JSONArray newArray = new JSONArray();
        if(json!=null && DateJsonParse.getJSONType(json)) {
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(json);
                if (jsonObject.has(keyValue))
                    newArray = jsonObject.getJSONArray(keyValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return newArray;
    }
}
