/*
 * Keeps a local database copy of the signed-in user's info, group list and per-group device id
 * lists in step with server responses, and clears stored session values. Callers construct it with
 * a context and must call initmanager before any query. That call creates the database manager,
 * JSON parser, Fog client and encoders, and caches the token and random key. Each query runs its
 * request asynchronously, writes the returned data into the database by updating an existing row
 * or inserting a new one, and then reports to a ManageLocalCallBack. User and group rows are keyed
 * by the user id stored in share_data preferences.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;

import io.synevia.sdk.fog.callback.FogCallBack;

import library.common.other.MKVUtils;
import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类为操作本地的数据库内容以及用户数据保存方法的实现
 */
public class ManageLocal {

    private String TAG = "ManageLocal";

    private Context mContext;

    private MyDatabaseManager mMyDatabaseManager;
    private DateJsonParse mDateJsonParse;
    private String usrid = null;
    private Fog fog;
    /**
     * randomkey and token are cached by initdata and used by queryAndUpdatalocalIotidList; the
     * group-list query reads fresh values from preferences instead.
     */
    private String randomkey;
    private String token;
    private Base64SecurityAction mBase64SecurityAction;
    private MD5Util mMD5Util;

    public ManageLocal(Context cxt) {
        this.mContext = cxt;
    }

    public void initmanager() {

        mMyDatabaseManager = new MyDatabaseManager(mContext);
        mMyDatabaseManager.initDatabase();
        mDateJsonParse = new DateJsonParse();
        fog = new Fog(mContext);
        initdata();
        mBase64SecurityAction = new Base64SecurityAction();
        mMD5Util = new MD5Util();
    }

    /**
     * Call this again after the stored token or random key change, or the device-id query keeps
     * signing with the old values.
     */
    public void initdata() {
        token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");

    }

    /**
     * On code 200 the callback receives only the data object, not the whole response; any other
     * code, or a transport failure, goes to updatafail with the raw message.
     */
    public void queryAndUpdatalocaluser(ManageLocalCallBack mManageLocalCallBack) {
        UserDeviceServer.getInstance().getUserInfo(new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int errorcode, String message) {

                LogPlusMult.i(TAG, "UserService message ： " + message);
                if (errorcode == 200) {
                    String usrinfo = mDateJsonParse.getStringDate(message, "data");
                    usrid = mDateJsonParse.getStringDate(usrinfo, "userId");
                    String locusr = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
                    String localuserinfo = mMyDatabaseManager.getSmarthomeData(usrid, "UsrInfo");

                    // Cached in preferences so the group-list query can create a row with this
                    // user info when none exists yet.
                    SharedPrefsUtil.getInstance().putValue("share_data", "USERInfo", usrinfo);

                    // Updates only when a row already exists for this id and that id matches the
                    // one stored as mbaseUserId; otherwise inserts a new row with an empty group
                    // list.
                    if (localuserinfo != null && locusr.equals(usrid)) {
                        mMyDatabaseManager.updataSmarthomeData("UsrInfo", usrinfo, usrid);
                    } else {
                        LogPlusMult.i("insert user info:" + usrinfo);
                        mMyDatabaseManager.insertSmarthomeData(usrid, usrinfo, "");
                    }

                    mManageLocalCallBack.updatasuccess(errorcode, usrinfo);

                } else {
                    mManageLocalCallBack.updatafail(errorcode, message);
                }


            }

            @Override
            public void reqfaild(int errorcode, String message) {
                LogPlus.i(TAG, "#####quryuserinfo_faild" + message);
                mManageLocalCallBack.updatafail(errorcode, message);
            }
        });
    }

    /**
     * Targets the row of the user id stored in preferences, not the usrid field; this method only
     * updates and never inserts a row.
     */
    public void UpdatalocalDevicelist(String devicelist) {
        String localuserid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");

        mMyDatabaseManager.updataSmarthomeData("DeviceList", devicelist, localuserid);
    }

    public void queryAndUpdatalocalgrouplist(ManageLocalCallBack mManageLocalCallBack) {

        // Reads the user id, key and token from preferences at call time, unlike
        // queryAndUpdatalocalIotidList, which signs with the values cached by initdata.
        final String useid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        String mrandomKey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
        String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
        String userlist;

        JSONObject Obj = new JSONObject();
        try {
            Obj.put("userId", useid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** base64进行加密 **/
        userlist = mBase64SecurityAction.doAction(Obj.toString());

        fog.getgroupList(mToken, mrandomKey, userlist, new FogCallBack() {
            @Override
            public void onSuccess(int i, String s) {

                String grouplist = mDateJsonParse.getStringDate(s, "data");
                LogPlusMult.i("GrouplistItem", "queryAndUpdatalocalgrouplist onSuccess :" + s);
                // A result of 0 or less is taken to mean no row exists, so a row is inserted with
                // the cached USERInfo and this group list.
                int mu = mMyDatabaseManager.updataSmarthomeData("GroupList", grouplist, useid);
                if (mu <= 0) {
                    String usrinfo = SharedPrefsUtil.getInstance().getValue("share_data", "USERInfo", "");
                    mMyDatabaseManager.insertSmarthomeData(useid, usrinfo, grouplist);
                }

                // Unlike the user query, the callback here receives the full response string.
                mManageLocalCallBack.updatasuccess(i, s);
            }

            @Override
            public void onFailure(int i, String s) {
                LogPlus.i("queryAndUpdatalocalgrouplist code:" + i + " message : " + s);
                mManageLocalCallBack.updatafail(i, s);
            }
        });
    }

    public  void queryAndUpdatalocalIotidList(final String groupid, final ManageLocalCallBack mManageLocalCallBack){
        String reqgrouid;
        JSONObject Obj = new JSONObject();
        try {
            Obj.put("groupId", groupid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** base64进行加密 **/
        reqgrouid = mBase64SecurityAction.doAction(Obj.toString());
        // The request signature is the MD5 of the encoded body followed by the cached random key.
        String sin = reqgrouid + randomkey;
        final String ignSrt = mMD5Util.encrypt(sin);

        fog.getIotIdList(token, ignSrt, reqgrouid, new FogCallBack() {
            @Override
            public void onSuccess(int i, String s) {
               // An empty data value skips the database write but still reports success with the
               // empty list.
               String iotidlist= mDateJsonParse.getStringDate(s,"data");

                /*数据第一次加载 插入新的数据 若新的数据库中存在该iotidlist 则更新*/
                if(iotidlist.length() > 0){
                  // A null lookup means this group has no stored list yet, so the first load
                  // inserts and later loads update.
                  String localiotidlist= mMyDatabaseManager.getSmarthomegroupIotidlistData(groupid,"groupId");
                 if(localiotidlist==null){
                     mMyDatabaseManager.insertSmartGroupIotid(groupid, iotidlist);

                  }else{
                     mMyDatabaseManager.updataSmartGroupIotidData(iotidlist, groupid);
                  }
                }

                mManageLocalCallBack.updatasuccess(i,iotidlist);
            }

            @Override
            public void onFailure(int i, String s) {
                mManageLocalCallBack.updatafail(i, s);
                LogPlus.i(TAG, "#####quryuserinfo_faild code" + i + " message: " + s);
            }
        });

    }


    /**
     * Clears both the share_data and PageList stores and signs out of the open-account service,
     * which goes further than clearTokenSph.
     */
    public void clearAllSph() {
        MKVUtils.Companion.getInstance().clearSP("share_data");
        MKVUtils.Companion.getInstance().clearSP("PageList");
        OpenAccountUtils.getInstance().loginOut(null);
    }

    /**
     * Blanks only the token, random key, home id and stored user id, and leaves cached USERInfo
     * and other share_data entries in place.
     */
    public void clearTokenSph() {
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "");
        SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", "");
        SharedPrefsUtil.getInstance().putValue("share_data", "homeid", "");
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", "");
    }
}
