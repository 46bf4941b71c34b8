/*
 * Shows the sub-devices of the gateway passed in the gateway_info extra, loading them page by page
 * from UserDeviceServer. onResume and pull-to-refresh both call startLoad, whose loading flag lets
 * only one load run at a time. initData fetches one page per callback and chains to the next until
 * all records are in all_jsonArray_data. parsedeviceListFromSever and add_show_device_list then
 * turn them into UserDevicesBean items in listdata_cache. handler copies that cache into listdata
 * and the adapter on both success and failure, and tapping a row opens the detail screen for that
 * device.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.DeviceManageAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.synevia.sdk.fog.helper.Configuration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReSubDevice extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private ListView listView;
    private String TAG = "ReSubDevice";
    /**
     * Rows the adapter currently shows. onItemClick indexes into it, and it changes only inside
     * handler.
     */
    private ArrayList<UserDevicesBean> listdata;
    /**
     * Built by add_show_device_list from the latest complete load and kept across failures, so a
     * failed refresh shows the previous list again.
     */
    private ArrayList<UserDevicesBean> listdata_cache;
    private SwipeRefreshLayout slide_refresh;
    private DeviceManageAdapter mDeviceManageAdapter;
    private static final int GET_EQUIPMENT_LIST_SUCCESS = 1000;
    private static final int GET_EQUIPMENT_LIST_FAILD = 100;
    private ArrayList<JSONObject> mDeviceList;
    private UserDevicesBean userDevicesBean;
    private Handler mHandler = new Handler();
    /**
     * Records gathered across the pages of one load; it is reset after every finished or failed
     * load.
     */
    private JSONArray all_jsonArray_data = new JSONArray();
    /**
     * Page size. need_times is the page count derived from it and the server's total.
     */
    private int pgsize = 20;
    private int need_times = 1;
    int pageno = 1;
    /**
     * True while a paged load is running; startLoad checks it to avoid starting a second chain of
     * page requests.
     */
    private volatile boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        initview();
    }


    private void initview() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("子设备管理");
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        slide_refresh = (SwipeRefreshLayout) findViewById(R.id.slide_refresh);
        slide_refresh.setColorSchemeResources(R.color.text_normal_color);
        listdata = new ArrayList<>();
        listdata_cache = new ArrayList<>();
        mDeviceManageAdapter = new DeviceManageAdapter(ReSubDevice.this);
        listView.setAdapter(mDeviceManageAdapter);
        //下拉刷新
        slide_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startLoad();
            }
        });
        // Read after the adapter is set. If it is absent, initData returns without requesting
        // anything.
        userDevicesBean = (UserDevicesBean) getIntent().getSerializableExtra("gateway_info");
    }


    private void startLoad() {
        // A refresh or resume during a running load is ignored.
        if (loading) {
            return;
        }
        loading = true;
        initData();
    }

    private void loadFailed() {
        // Resets paging state and sends GET_EQUIPMENT_LIST_FAILD, which redisplays listdata_cache
        // and stops the refresh spinner.
        all_jsonArray_data = new JSONArray();
        pageno = 1;
        loading = false;
        BaseUtils.sendMessage(handler, GET_EQUIPMENT_LIST_FAILD, "");
    }

    private void initData() {
        if (userDevicesBean == null) {
            return;
        }
        String iotid = userDevicesBean.getIotId();
        if (TextUtils.isEmpty(iotid)) {
            return;
        }
        // Requests page pageno, of pgsize records, for this gateway's iotId and productKey.
        UserDeviceServer.getInstance().getDeviceSubList(pageno, pgsize, iotid, userDevicesBean.getProductKey(), new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String obj) {
                LogUtils.i(TAG, "list sub data:" + obj);
                JSONObject jsonObject = null;
                int total = 0;
                try {
                    // If "data" is not a JSON object, jsonObject stays null and the load fails. If
                    // only "total" is missing, jsonObject is set and total stays 0.
                    jsonObject = new JSONObject(mDateJsonParse.getStringDate(obj, "data"));
                    total = jsonObject.getInt("total");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject == null) {
                    loadFailed();
                    return;
                }
                // need_times is the ceiling of total over pgsize: 45 gives 2 + 1 = 3 pages, and 40
                // gives exactly 2. A total of 0 leaves need_times at its previous value, which
                // starts at 1.
                if (total > 0) {
                    if (total % pgsize != 0) {
                        need_times = total / pgsize + 1;
                    } else {
                        need_times = total / pgsize;
                    }
                }

                try {
                    // Each record on this page is appended, so the array holds pages 1 to pageno
                    // in order. A missing records array throws and fails the whole load.
                    for (int x = 0; x < jsonObject.getJSONArray("records").length(); x++) {
                        all_jsonArray_data.put(jsonObject.getJSONArray("records").get(x));
                    }
                    // The next page is requested from inside this callback. Once pageno reaches
                    // need_times, the merged records are parsed and shown.
                    if (pageno < need_times) {
                        pageno = pageno + 1;
                        initData();
                    } else {
                        // set_data also resets the array and pageno. loading is cleared only here,
                        // after the list update has been queued.
                        set_data();
                        all_jsonArray_data = new JSONArray();
                        pageno = 1;
                        loading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }

            @Override
            public void reqfaild(final int code, final String obj) {
                LogUtils.i(TAG, "list sub data falid:" + obj);
                // loadFailed has already queued the list redisplay. The error toast is mapped
                // through ErrorCodeUtils and posted via mHandler.
                loadFailed();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(ReSubDevice.this, ErrorCodeUtils.getErrorStrFromdb(code, obj));
                    }
                });
            }
        });
    }

    //数据解析
    private void set_data() {
        mDeviceList = parsedeviceListFromSever(all_jsonArray_data);
        add_show_device_list();
    }

    private void add_show_device_list() {
        ArrayList<JSONObject> jsonObjects = mDeviceList;
        // The cache is rebuilt from scratch, so devices missing from this load disappear from the
        // list.
        listdata_cache.clear();
        for (int i = 0; i < jsonObjects.size(); i++) {
            UserDevicesBean device = new UserDevicesBean();
            JSONObject user_device = jsonObjects.get(i);
            // Any missing key throws and skips only this device; the others still load.
            try {
                device.setCategory(user_device.getString("categoryImage"));
                device.setNickName(user_device.getString("name"));
                device.setIotId(user_device.getString("iotId"));
                device.setModel(user_device.getString("productModel"));
                device.setCid(user_device.getString("deviceName"));
                device.setProductKey(user_device.getString("productKey"));
                // The parser stores owned as the integer 1, and it is read back here as text.
                device.setOwned(user_device.getString("owned"));
                // The bean's identityAlias comes from the gateway, not from the JSON, where the
                // parser leaves it empty.
                device.setIdentityAlias(userDevicesBean.getIdentityAlias());
                device.setNetType(user_device.getString("netType"));
                device.setNodeType(user_device.getString("nodeType"));
                device.setThingType(user_device.getString("thingType"));
                listdata_cache.add(device);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        BaseUtils.sendMessage(handler, GET_EQUIPMENT_LIST_SUCCESS, "");
        all_jsonArray_data = new JSONArray();
        pageno = 1;
    }

    private ArrayList<JSONObject> parsedeviceListFromSever(JSONArray devicesSort) {
        ArrayList<JSONObject> devices = new ArrayList<>();
        ArrayList<String> iotIdList = new ArrayList<>();
        for (int i = 0; i < devicesSort.length(); i++) {
            try {
                JSONObject item = devicesSort.getJSONObject(i);
                JSONObject device = new JSONObject();
                //1.将设备名字显示出来
                if (item.has("nickName") && !item.getString("nickName").equals("")) {
                    device.put("name", item.getString("nickName"));
                } else {
                    device.put("name", item.getString("productName"));
                }
                //2.网关类型固定是ZIGBEE
                device.put("type", "NET_ZIGBEE");
                //3.在线离线状态
                if (1 == item.getInt("status")) {
                    device.put("status", "在线");
                } else {
                    device.put("status", "离线");
                }
                //4.其他基本参数
                device.put("productKey", item.getString("productKey"));
                device.put("iotId", item.getString("iotId"));
                device.put("deviceName", item.getString("deviceName"));
                // The image URL is Configuration.GETPKIMAGE() followed by the product key and
                // ".png".
                String mcategoryImage = Configuration.GETPKIMAGE() + item.getString("productKey") + ".png";
                device.put("categoryImage", mcategoryImage);
                device.put("identityAlias", userDevicesBean.getIdentityAlias());
                //产品型号显示
                if (item.has("productModel")) {
                    device.put("productModel", item.getString("productModel"));
                } else {
                    device.put("productModel", "");
                }
                // thingType defaults to DEVICE when it is absent or empty.
                if (item.has("thingType") && !item.getString("thingType").equals("")) {
                    device.put("thingType", item.getString("thingType"));
                } else  {
                    device.put("thingType", "DEVICE");
                }
                device.put("netType", "NET_ZIGBEE");
                device.put("nodeType", "DEVICE");
                device.put("owned", 1);
                // Replaces the gateway alias put earlier, so every parsed record carries an empty
                // identityAlias.
                device.put("identityAlias", "");
                if (device.get("type").equals("虚拟")) {
                    continue;
                }
                devices.add(device);
                iotIdList.add(item.getString("productKey") + item.getString("deviceName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return devices;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.my.module.home.R.id.actionbar_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(ReSubDevice.this, DeviceDetailsActivity.class);
        // position indexes listdata, which matches the adapter's rows because both change together
        // in handler.
        intent.putExtra("device_message", listdata.get(position));
        intent.putExtra("gateway_iotid", userDevicesBean.getIotId());
        startActivity(intent);
    }

    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Both outcomes redisplay listdata_cache. On success it is the new list; on
                // failure it is the last successful list, or empty.
                case GET_EQUIPMENT_LIST_SUCCESS:
                case GET_EQUIPMENT_LIST_FAILD:
                    listdata.clear();
                    listdata.addAll(listdata_cache);
                    slide_refresh.setRefreshing(false);
                    listView.setAdapter(mDeviceManageAdapter);
                    mDeviceManageAdapter.setDateList(listdata);
                    break;
            }
            return true;
        }
    }).get());

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, including the first show after
        // onCreate; pull-to-refresh is the other trigger.
        startLoad();
    }

    @Override
    public void onDestroy() {
        // Removes pending list updates so they are not delivered after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
