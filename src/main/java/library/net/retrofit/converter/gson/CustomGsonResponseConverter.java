/*
 * Turns a Retrofit response body into T by reading the JSON envelope's "code", "message" and
 * "data" fields. A body that holds the three fields checked below is first wrapped as a code-200
 * envelope. On code 200 the "data" value is normalized into a JSON object before the whole
 * envelope goes to the Gson adapter. Codes listed in RxExceptionHandler.TOKENSTRS throw
 * RxTokenException, and every other code throws RxException. Any other failure, including parse
 * and adapter errors, becomes a RuntimeException carrying only the message. The body is closed on
 * every path.
 */
package library.net.retrofit.converter.gson;

import android.text.TextUtils;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Arrays;

import library.common.util.GsonUtils;
import library.common.util.LogUtils;
import library.net.retrofit.entity.ErrorArrayInfo;
import library.net.retrofit.entity.ErrorDataInfo;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.exception.RxTokenException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

public class CustomGsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private static String TAG = CustomGsonResponseConverter.class.getSimpleName();
    private final Gson mGson;
    private final TypeAdapter<T> adapter;
    /**
     * Used when "code" is absent, so a body without it ends up in the RxException branch with code
     * -1.
     */
    private int ERRORCODE = -1;

    CustomGsonResponseConverter(Gson mGson, TypeAdapter<T> adapter) {
        this.mGson = mGson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        try {
            // Parsing happens before any check, so a body that is not a JSON object throws here
            // and leaves as a RuntimeException.
            JSONObject jsonObj = new JSONObject(response);
            // This tests substrings of the raw text, not keys, so those words appearing anywhere
            // in the body trigger the wrapping.
            if (response.contains("terminalNo") && response.contains("terminalName") && response.contains("floorId")) {
                JSONObject jsonObject = new JSONObject();
                LogUtils.e("发现梯控接口数据，并且有数据，准备键入code");
                // The code is stored as a string, and optInt below reads it back as 200.
                jsonObject.putOpt("code", "200");
                jsonObject.putOpt("data", jsonObj);
                jsonObj = jsonObject;
            }

            LogPlusMult.i(TAG, "LoggingInterceptor xxxxxxx 22222     : " + jsonObj.toString());
            int code = jsonObj.optInt("code", ERRORCODE);
            String msg = jsonObj.optString("message", "message字段 没有数据");

            if (code == 200) {
                LogPlusMult.i(TAG, "LoggingInterceptor 获取数据成功: ");
                Object resObj = jsonObj.opt("data");
                // A missing "data" is stored as an empty string, which also makes has("data") true
                // in every branch below, so only the type of data picks the branch.
                if (resObj == null) {
                    jsonObj.putOpt("data", "");
                    resObj = jsonObj.opt("data");
                }
                String bodyStr = resObj.toString();
                // The placeholder replaces empty text because nextValue throws on empty input.
                if (TextUtils.isEmpty(bodyStr)) {
                    bodyStr = "data 数据为 null";
                }
                // Re-tokenizing the printed value classifies it: an object prints as {...}, giving
                // a JSONObject. An unquoted string such as abc comes back as a String, while a
                // string like 123 comes back as an Integer.
                Object data = new JSONTokener(bodyStr).nextValue();
                if (jsonObj.has("data") && data instanceof String) {
                    //非法json串，修改 data字段为 合法的field
                    LogPlusMult.i(TAG, "LoggingInterceptor resObj 1: " + data);
                    ErrorDataInfo errorBody = new ErrorDataInfo(jsonObj.opt("data").toString());
                    LogPlusMult.i(TAG, "LoggingInterceptor errorBody 2: " + errorBody.getChangeMessage());
                    jsonObj.putOpt("data", new JSONObject(GsonUtils.gsonToString(errorBody)));
                    LogPlusMult.i(TAG, "LoggingInterceptor Data = String 解析修改后 3: " + jsonObj.toString());
                    return adapter.fromJson(jsonObj.toString());
                } else if (jsonObj.has("data") && data instanceof Integer) {
                    //非法json串，修改 data字段为 合法的field
                    LogPlusMult.i(TAG, "LoggingInterceptor resObj 1: " + data);
                    // String.valueOf is used because opt returns a boxed number here.
                    ErrorDataInfo errorBody = new ErrorDataInfo(String.valueOf(jsonObj.opt("data")));
                    LogPlusMult.i(TAG, "LoggingInterceptor errorBody 2: " + errorBody.getChangeMessage());
                    jsonObj.putOpt("data", new JSONObject(GsonUtils.gsonToString(errorBody)));
                    LogPlusMult.i(TAG, "LoggingInterceptor Data = Integer 解析修改后 3: " + jsonObj.toString());
                    return adapter.fromJson(jsonObj.toString());
                } else if (jsonObj.has("data") && data instanceof Long) {
                    //非法json串，修改 data字段为 合法的field
                    LogPlusMult.i(TAG, "LoggingInterceptor resObj 6: " + data);
                    ErrorDataInfo errorBody = new ErrorDataInfo(String.valueOf(jsonObj.opt("data")));
                    LogPlusMult.i(TAG, "LoggingInterceptor errorBody 7: " + errorBody.getChangeMessage());
                    jsonObj.putOpt("data", new JSONObject(GsonUtils.gsonToString(errorBody)));
                    LogPlusMult.i(TAG, "LoggingInterceptor Data = Integer 解析修改后 8: " + jsonObj.toString());
                    return adapter.fromJson(jsonObj.toString());
                } else if (jsonObj.has("data") && data instanceof JSONArray) {
                    //Data = [] 数组类型 解析修改后
                    ErrorArrayInfo errorArrayInfoChange = new ErrorArrayInfo((JSONArray) data);
                    JSONObject mobj = new JSONObject().put(
                            "array", errorArrayInfoChange.getmArray());
                    jsonObj.putOpt("data", mobj);
                    LogPlusMult.i(TAG, "LoggingInterceptor Data = [] 数组类型 解析修改后 3: " + jsonObj.toString());
                    return adapter.fromJson(jsonObj.toString());
                } else if (jsonObj.has("data") && data instanceof JSONObject) {
                    //合法json串
                    LogPlusMult.i(TAG, "LoggingInterceptor 正常解析后 4: " + jsonObj.toString());
                    return adapter.fromJson(jsonObj.toString());
                } else {
                    // Any other type, such as a Boolean or a Double, is replaced by a default
                    // ErrorDataInfo, and its value is dropped.
                    ErrorDataInfo errorBody = new ErrorDataInfo();
                    jsonObj.putOpt("data", new JSONObject(GsonUtils.gsonToString(errorBody)));
                    LogPlusMult.i(TAG, "LoggingInterceptor 数据为 null 解析修改后 5: " + jsonObj.toString());
                    return adapter.fromJson(jsonObj.toString());
                }
            } else if (Arrays.asList(RxExceptionHandler.TOKENSTRS).contains(String.valueOf(code))) {
                RxTokenException rxTokenException = new RxTokenException(code, msg);
                LogUtils.i("LoggingInterceptor", "如果获取数据错误 token失效  :  " + rxTokenException.toString());
                throw rxTokenException;
            } else {
                RxException rxException = new RxException(code, msg);
                LogUtils.i("LoggingInterceptor", "如果获取数据错误 1:  " + rxException.toString());
                throw rxException;
            }
        } catch (RxException e) {
            LogUtils.e("LoggingInterceptor", "RxException 2 :  " + e.getMessage());
            throw e;
        } catch (RxTokenException e) {
            LogUtils.e("LoggingInterceptor", "RxTokenException 1 :  " + e.getMessage());
            throw e;
        } catch (Exception e) {
            LogUtils.e("LoggingInterceptor", "Exception 2 :  " + e.getMessage());
            // Only the message is kept, so the original exception type and cause are lost to
            // callers.
            throw new RuntimeException(e.getMessage());
        } finally {
            // value.string() has already consumed the body, and closing it here releases the
            // connection even when an exception was thrown.
            value.close();
        }
    }
}
