/*
 * Refreshes the locally stored smart group data. It asks ManageLocal for the group list, clears
 * the local smarthomegroup table, then requests each group's device id list and posts an event
 * once those requests are issued. The constructor prepares ManageLocal and the database before any
 * call.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;

import com.belderix.sytenia.aep.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

//本地保存数据的更新

public class QueryAndUpdataLocal {
    private DateJsonParse mDateJsonParse;
    private String TAG = "QueryAndUpdataLocal";
    private String userid;
    private JSONArray all_jsonArray_data = new JSONArray();
    private MyDatabaseManager mMyDatabaseManager;
    private ManageLocal mManageLocal;

    public QueryAndUpdataLocal(Context mContext) {
        mManageLocal = new ManageLocal(mContext);
        mDateJsonParse = new DateJsonParse();
        mMyDatabaseManager = new MyDatabaseManager(mContext);
        mManageLocal.initmanager();
        // initDatabase must run here because the MyDatabaseManager methods need its helper.
        mMyDatabaseManager.initDatabase();
    }

    public void resetManageLocalToken() {
        mManageLocal.initdata();
    }


    /*
     ***************************************************************************
     * 群组操作
     ***************************************************************************
     */
    public void getgrouplist() {
        //向后台请求智能群数据
        mManageLocal.queryAndUpdatalocalgrouplist(new ManageLocalCallBack() {
            @Override
            public void updatasuccess(int loadType, String TAG) {

                // Only load type 200 is handled; any other value, and the failure callback, leave
                // local data unchanged.
                if (loadType == 200) {
                    JSONArray jsonArray = null;

                    jsonArray = null;
                    // TAG carries the response body here, and the data field is read from it.
                    String data = mDateJsonParse.getStringDate(TAG, "data");
                    if (data.length() > 0) {
                        try {
                            jsonArray = new JSONArray(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A data field that is not a JSON array returns before the table is
                            // cleared, so the old groups stay.
                            return;
                        }
                        // The table is cleared whenever the array parses, even when it is empty,
                        // and in that case no event is posted.
                        mMyDatabaseManager.deleteSmarthomegroupdataTableData();
                        if (jsonArray.length() > 0) {

                            for (int j = 0; j < jsonArray.length(); j++) {
                                String groupid = null;
                                try {
                                    groupid = jsonArray.getJSONObject(j).getString("groupId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // groupid stays null when an entry lacks groupId, and it is still
                                // passed on.
                                getgroupiotlist(groupid);
                            }

                            EventBus.getDefault().post(new EventMessage("updatagroupiotidsuccess")); //发送广播
                        }
                    }
                }
            }

            @Override
            public void updatafail(int loadType, String TAG) {

            }
        });
    }

    private void getgroupiotlist(String groupid) {
        mManageLocal.queryAndUpdatalocalIotidList(groupid, new ManageLocalCallBack() {
            @Override
            public void updatasuccess(int loadType, String TAG) {

            }

            @Override
            public void updatafail(int loadType, String TAG) {

            }
        });
    }
}
