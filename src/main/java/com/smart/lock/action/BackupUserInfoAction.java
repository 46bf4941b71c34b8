/*
 * Backs up a lock's user entries to a server and reads back the user entries, device name and
 * serial number it returns. Callers set the serial, name and entries on mSendData, and
 * JsonTransPackage copies them into a request map. transParse reads the reply stream, and
 * resolveResult fills mResponseData. respCode becomes "-1" when there is no stream, and "12" when
 * the reply cannot be processed or read as JSON.
 */
package com.smart.lock.action;

import com.smart.lock.utils.LogUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * restore Back up
 *
 */
public class BackupUserInfoAction extends AbstractTransaction {
    public BackupUserInfoAction() {
    }

    /**
     * Filled by the setters and putUserData, and read only in JsonTransPackage, so set these
     * before the request map is built.
     */
    private ClientBackupUserInfoSend mSendData = new ClientBackupUserInfoSend();
    public ResponseData mResponseData = new ResponseData();

    public static class ResponseData {
        public String respCode;

        public String deviceSN;

        public HashMap userData = new HashMap();

        public String deviceName;
    }

    static class ClientBackupUserInfoSend {
        String deviceSn;

        HashMap<Object, Object> userData = new HashMap<>();

        String deviceName;
    }


    public void setUrl(String str) {
        url = str;
    }

    public void setDeviceSn(String str) {
        mSendData.deviceSn = str;
    }

    /**
     * HashMap semantics apply: putting an existing name again replaces its earlier pwd.
     */
    public void putUserData(Object name, Object pwd){
        mSendData.userData.put(name, pwd);
    }

    public void setDeviceName(String str) {
        mSendData.deviceName = str;
    }

    @Override
    protected String transPackage() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Map<String, Object> JsonTransPackage() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("deviceSn", mSendData.deviceSn);
        param.put("deviceName", mSendData.deviceName);
        param.put("userData", mSendData.userData);
        // The filled map goes to the base class before it is returned.
        super.initParamData(param);
        return param;
    }

    @Override
    protected boolean transParse(InputStream instreams,
                                 TransType transType) {
        // Logged before parsing, so this shows the previous respCode, which is null on the first
        // call.
        LogUtil.e("AbstractTransaction", "respCode =" + mResponseData.respCode);

        if (instreams == null) {
            mResponseData.respCode = "-1";
            return false;
        }

        String result = readInputStream(instreams);
        try {
            resolveResult(result);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private void resolveResult(String resultStr) {
        JSONObject result = super.processResult(resultStr);
        LogUtil.d("RestoreBackUp", resultStr);
        if (null == result) {
            mResponseData.respCode = "12";
        } else {
            try {
                mResponseData.respCode = result.getString("respCode");
                // Only a "successful" reply updates userData, deviceName and deviceSN; any other
                // code keeps their earlier values.
                if ("successful".equals(mResponseData.respCode)) {

                    mResponseData.userData = toHashMap(result.getJSONObject("userData"));
                    mResponseData.deviceName = result.getString("deviceName");
                    mResponseData.deviceSN = result.getString("deviceSn");
                }
            } catch (JSONException e) {
                mResponseData.respCode = "12";
                throw new RuntimeException(e);
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static HashMap toHashMap(JSONObject object)
            throws JSONException {
        // Copies one level only, so nested values stay as org.json objects.
        HashMap data = new HashMap();
        Iterator it = object.keys();
        // 遍历jsonObject数据，添加到Map对象
        while (it.hasNext()) {
            String key = String.valueOf(it.next());
            Object value = object.get(key);
            data.put(key, value);
        }
        return data;
    }

}
