/*
 * Lists the account's cloud scenes, opens a scene's page when its row is tapped, and migrates all
 * scenes to the app's own server before offering to delete them from the cloud. Each refresh (on
 * resume, on pull-down, or after a deletion) walks the paged /scene/list/get API recursively and
 * gathers raw scene JSON in all_jsonArray_data. set_data then turns that JSON into SceneBean rows
 * in mSceneArray, the list the adapter shows. The right action-bar button starts migration: one
 * detail request per scene, one bulk upload after every detail has arrived, then two confirmation
 * dialogs and one delete request per scene. Callbacks reach the UI only by posting runnables to
 * mHandler or sending what-codes to handler, and they share the counters pageno, need_times and j.
 */
package com.belderix.sytenia.aep.living.page.scene;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.brarovel.multichannepackaging.AppMessage;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.ListViewForScrollView;
import com.belderix.sytenia.aep.living.view.SceneMainListAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.SceneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SenceListActivity extends BaseActivity implements View.OnClickListener {

    private final static int GET_SCENE_LIST_SUCCESS = 100;
    private final static int GET_SERVER_SCENE_LIST_SUCCESS = 200;
    /**
     * Codes from here down are the what-values handled in handler's switch; the network callbacks
     * send them so that dialog and list work runs on handler's thread.
     */
    private final static int GET_ALI_SCENE_LIST_SUCCESS = 300;
    private final static int UPGRADE_SCENE_SUCCESS = 301;
    private final static int UPGRADE_SCENE_FAILD = 302;
    private final static int SHOW_DELE_ALI_SCENE = 303;
    private final static int DELE_ALI_SCENE_SUCCESS = 304;
    private final static int DELE_ALI_SCENE_FAILD = 305;


    /**
     * The adapter is built on this same list object, so set_data refills it in place with clear
     * and addAll instead of replacing it, and a row position indexes it directly.
     */
    private ArrayList<SceneBean> mSceneArray;
    private ListViewForScrollView sceneMainlistView;
    private SwipeRefreshLayout slide_refresh;
    /**
     * Gathers raw scene objects across the pages of one refresh; it is replaced with an empty
     * array after the last page or on any failure, so the next refresh starts empty.
     */
    private JSONArray all_jsonArray_data = new JSONArray();
    /**
     * Sent as pageSize and used to work out how many pages total needs.
     */
    private int pgsize = 50;
    private SceneMainListAdapter mSceneMainListAdapter;
    /**
     * Created when the activity is constructed; callbacks post runnables to it so that
     * loading-dialog and list updates run on its thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the dialog last opened by show_del_dialog, so the delete result cases can dismiss it.
     */
    private SweetAlertDialog del_comfir_dialog;
    /**
     * Chains the migrate-and-delete flow: each case ends one step, and UPGRADE_SCENE_SUCCESS and
     * the confirm click re-send SHOW_DELE_ALI_SCENE, delayed by 500, to open the next dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_ALI_SCENE_LIST_SUCCESS:
                    dis_miss_loaddialog();
                    slide_refresh.setRefreshing(false);
                    // Setting the adapter again, together with notifyDataSetChanged, redraws the
                    // list from mSceneArray, which set_data has just refilled.
                    sceneMainlistView.setAdapter(mSceneMainListAdapter);
                    mSceneMainListAdapter.notifyDataSetChanged();
                    break;
                case UPGRADE_SCENE_SUCCESS:
                    dis_miss_loaddialog();
                    // msg.obj is the uploaded count that upgrade_toServer passes as a string; the
                    // built text becomes the first dialog's title, and show_del_dialog tells the
                    // two dialogs apart by their text.
                    BaseUtils.sendMessagedelayed(handler, SHOW_DELE_ALI_SCENE, "共" + mSceneArray.size() + "个场景，" + msg.obj + "个场景迁移成功，是否删除所有场景？", 500);
                    break;
                case UPGRADE_SCENE_FAILD:
                    dis_miss_loaddialog();
                    BaseUtils.showShortToast(SenceListActivity.this, "升级失败：" + msg.obj);
                    break;
                case SHOW_DELE_ALI_SCENE:
                    show_del_dialog((String) msg.obj);
                    break;
                case DELE_ALI_SCENE_SUCCESS:
                    // The confirm click has already dismissed this dialog; refresh shows the
                    // loading dialog again and reloads the list from the server.
                    del_comfir_dialog.dismiss();
                    refresh();
                    BaseUtils.showShortToast(SenceListActivity.this, "删除成功");
                    break;
                case DELE_ALI_SCENE_FAILD:
                    // Each failed delete callback sends this code, so several failures give
                    // several toasts.
                    dis_miss_loaddialog();
                    del_comfir_dialog.dismiss();
                    BaseUtils.showShortToast(SenceListActivity.this, "删除失败：" + msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_group);
        // initview must run first so the views exist; initData then builds the adapter, which the
        // refresh in onResume fills.
        initview();
        initData();
    }

    private void initview() {
        // actionbar_back, actionbar_title and actionbar_right_text are declared in a superclass;
        // their ids come from another module's R class.
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("场景管理");
        actionbar_right_text = (TextView) findViewById(com.my.module.home.R.id.actionbar_right);
        // The label names the app as AppMessage reports it; tapping it starts migration in
        // toChooseScenetype.
        actionbar_right_text.setText("迁移到" + AppMessage.getInstance(this).getAppName(this));
        actionbar_right_text.setOnClickListener(this);
        sceneMainlistView = (ListViewForScrollView) findViewById(R.id.GroupMainlistView);
        slide_refresh = (SwipeRefreshLayout) findViewById(R.id.slide_refresh);
        slide_refresh.setColorSchemeResources(R.color.text_normal_color);
        // Pull-down reloads through the same path as onResume; the spinner stops in the
        // GET_ALI_SCENE_LIST_SUCCESS case or in the failure runnables of getSceneData.
        slide_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        sceneMainlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choosetype(position);
            }
        });
    }

    private void initData() {
        mSceneArray = new ArrayList<>();
        mSceneMainListAdapter = new SceneMainListAdapter(SenceListActivity.this, mSceneArray, true);
    }

    @Override
    public void onDestroy() {
        if (null != handler) {
            // Drops pending what-messages, including the delayed dialog messages, so no dialog
            // opens after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is current again after returning from the scene
        // page that choosetype opens.
        refresh();
    }

    private void choosetype(int pos) {

        // set_data marks every loaded scene as not local, so every row currently leads here.
        if(!mSceneArray.get(pos).isLocalscene()) {  //阿里的场景
            //跳转到详情页面（阿里的）
            Bundle bundle = new Bundle();
            bundle.putString("sceneType", "ilop");
            // sceneId is left out of the bundle when the bean has none; sceneType is always ilop.
            if (mSceneArray.get(pos).getScenesid() != null) {
                bundle.putString("sceneId", mSceneArray.get(pos).getScenesid());
            }
            Router.getInstance().toUrl(SenceListActivity.this, "link://router/scene", bundle);
        }
    }



    private void refresh() {
        // The loading dialog stays up across all page requests; the last page or a failure
        // dismisses it.
        show_loaddialog("");
        getSceneData();
    }

    /**
     * Paging state shared by the recursive getSceneData calls. It goes back to 1 after the last
     * page is handled or a request fails.
     */
    int pageno = 1;
    /**
     * Page count the server's total needs, rounded up; a response with total 0 leaves it at its
     * previous value, which starts at 1.
     */
    int need_times = 1;

    //获取所有的场景
    private void getSceneData(){
        Map<String, Object> queryParams = new HashMap<>();
        // pageNo is read from the shared field on each call, so the recursive call made after
        // pageno grows asks for the next page.
        queryParams.put("pageNo", pageno);
        queryParams.put("pageSize", pgsize);
        IoTRequest request = new IoTRequestBuilder().setPath("/scene/list/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(queryParams).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A failed transport resets paging for the next refresh and drops any pages
                // already gathered, without touching the displayed list.
                all_jsonArray_data = new JSONArray();
                pageno = 1;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dis_miss_loaddialog();
                        slide_refresh.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                final int code = ioTResponse.getCode();
                final String msg = ioTResponse.getMessage();
                // A non-200 code is handled like a failure, and the code and message are also
                // shown in a toast.
                if (code != 200) {
                    all_jsonArray_data = new JSONArray();
                    pageno = 1;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dis_miss_loaddialog();
                            slide_refresh.setRefreshing(false);
                            Toast.makeText(SenceListActivity.this, "code = " + code + " msg =" + msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    JSONObject jsonObject = null;
                    int total = 0;
                    try {  //总条数
                        jsonObject = new JSONObject(ioTResponse.getData().toString());
                        // total counts every scene on the server, not just this page's, and drives
                        // need_times below.
                        total = jsonObject.getInt("total");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i(TAG, "all_data_get：" + ioTResponse.getData());
                    try {
                        if (jsonObject.has("scenes")) {  //数据不为空
                            for (int i = 0; i < jsonObject.getJSONArray("scenes").length(); i++) {  //放在结果集
                                all_jsonArray_data.put(jsonObject.getJSONArray("scenes").get(i));
                            }
                        }
                        if (total > 0) {
                            if (total % pgsize != 0) {
                                // Ceiling division: total 120 with pgsize 50 gives 120 / 50 = 2,
                                // plus 1 for the remainder, so 3; total 100 gives exactly 2.
                                need_times = total / pgsize + 1;
                            } else {
                                need_times = total / pgsize;
                            }
                        }
                        // Requests go on while pageno is at most need_times, so with need_times 3
                        // pages 1 to 4 are asked for, and the list is built after page 4's
                        // response, when pageno 4 exceeds 3.
                        if (pageno <= need_times) {
                            pageno = pageno + 1;
                            getSceneData();
                        } else {
                            // set_data reads all_jsonArray_data before the next line replaces it;
                            // only its posted runnable runs later, and that runnable uses beans
                            // that are already built.
                            set_data();
                            all_jsonArray_data = new JSONArray();
                            pageno = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds the beans on the calling thread, then swaps them into mSceneArray inside a posted
     * runnable, so the adapter's list changes only on mHandler's thread.
     */
    private void set_data() {
        LogUtils.i(TAG, "data_get_scen" + all_jsonArray_data.toString());
        final ArrayList<SceneBean> newArray = new ArrayList<>();
        if (all_jsonArray_data instanceof JSONArray) {
            //更新
            // An entry missing any of these fields throws before add, so it is left out of the
            // list.
            for (int i = 0; i < all_jsonArray_data.length(); i++) {
                SceneBean sceneBean = new SceneBean();
                JSONObject mobject = null;
                try {
                    mobject = all_jsonArray_data.getJSONObject(i);
                    sceneBean.setSceneIcon(mobject.getString("icon"));
                    sceneBean.setSceneenable(mobject.getBoolean("enable"));
                    sceneBean.setScenename(mobject.getString("name"));
                    sceneBean.setScenedescription(mobject.getString("description"));
                    sceneBean.setScenesid(mobject.getString("id"));
                    sceneBean.setScenestatus(mobject.getInt("status"));
                    // false marks the scene as a cloud one, the condition choosetype checks before
                    // opening it.
                    sceneBean.setLocalscene(false);  //表示阿里的场景
                    newArray.add(sceneBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSceneArray.clear();
                mSceneArray.addAll(newArray);
                mSceneMainListAdapter.notifyDataSetChanged();
                // Hands off to the handler case that dismisses the loading dialog and stops the
                // refresh spinner.
                BaseUtils.sendMessage(handler, GET_ALI_SCENE_LIST_SUCCESS, "");
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.my.module.home.R.id.actionbar_back) {
            finish();
        } else if (id == com.my.module.home.R.id.actionbar_right) {
            toChooseScenetype();
        }
    }


    // number of scene requests that have completed successfully
    int j;

    /**
     * Asks for every scene's detail at once and sends the collected batch to upgrade_toServer only
     * when the success count j reaches the list size; an empty list returns before any dialog is
     * shown.
     */
    private void toChooseScenetype() {
        if (mSceneArray.isEmpty()) {
            return;
        }
        show_loaddialog("升级中，请勿中断");
        final JSONArray scenes = new JSONArray();
        // j is shared with deleAllAliScene, so each flow zeroes it before it sends any request.
        j = 0;
        for (int i = 0; i < mSceneArray.size(); i++) {
            LogUtils.i(TAG, "upgrade scene：" + mSceneArray.get(i).getScenename());
            // finalI lets each callback read its own bean from mSceneArray, which assumes the list
            // is not refilled while requests are still pending.
            final int finalI = i;
            UserDeviceServer.getInstance().getAliSceneDetail(mSceneArray.get(i).getScenesid(), new UserDeviceServerCallBack() {
                @Override
                public void reqsuccess(int code, String result) {
                    LogUtils.i(TAG, "upgrade scene info：" + result);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            show_loaddialog("升级中：" + mSceneArray.get(finalI).getScenename());
                        }
                    });
                    // Only successes count. One failed detail request keeps j below the list size,
                    // so the batch is never uploaded and a failure message is shown instead. The
                    // answers come on the client's threads: one at a time counts and collects.
                    synchronized (scenes) {
                        j++;
                        JSONObject mobject = new JSONObject();
                        try {
                            mobject.put("id", mSceneArray.get(finalI).getScenesid());
                            mobject.put("enable", mSceneArray.get(finalI).getSceneenable());
                            mobject.put("name", mSceneArray.get(finalI).getScenename());
                            mobject.put("description", mSceneArray.get(finalI).getScenedescription());
                            // The detail text is stored under info as a JSON string value, not
                            // parsed into an object.
                            mobject.put("info", result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Entries follow the order in which answers arrive, which can differ from
                        // the list order.
                        scenes.put(mobject);
                        if (j == mSceneArray.size()) {
                            // len equals the list size here, e.g. 3 scenes gives 3 in the later
                            // dialog text.
                            upgrade_toServer(scenes, j);
                            LogUtils.i(TAG, "send to server:" + scenes);
                        }
                    }

                }

                @Override
                public void reqfaild(int code, String result) {
                    BaseUtils.sendMessage(handler, UPGRADE_SCENE_FAILD, "阿里接口错误：" + result);
                }
            });


        }
    }

    /**
     * Wraps the collected scenes as one object under the key scenes and sends them in a single
     * request; success passes len on for the delete prompt, and failure passes the server message.
     */
    private void upgrade_toServer(JSONArray array, final int len) {
        JSONObject mobject = new JSONObject();
        try {
            mobject.put("scenes", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().upgradeScene(mobject, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String result) {
                LogUtils.i(TAG, "update scene success:" + result);
                BaseUtils.sendMessage(handler, UPGRADE_SCENE_SUCCESS, String.valueOf(len));
            }

            @Override
            public void reqfaild(int code, String result) {
                BaseUtils.sendMessage(handler, UPGRADE_SCENE_FAILD, "服务器异常：" + result);
            }
        });
    }

    /**
     * Which dialog this is depends on title: confirming any other text schedules this method again
     * with the fixed warning, confirming that warning starts deleAllAliScene, and cancel only
     * closes the dialog.
     */
    private void show_del_dialog(final String title) {
        del_comfir_dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("注意")
                .setContentText(title)
                .setCancelText("取消")
                .setConfirmText("确认")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Dismissed before the next step is queued; the second call then replaces
                        // del_comfir_dialog with the new dialog.
                        sDialog.dismiss();
                        if (!"删除后将无法恢复，确认删除？".equals(title)) {
                            BaseUtils.sendMessagedelayed(handler, SHOW_DELE_ALI_SCENE, "删除后将无法恢复，确认删除？", 500);
                        }
                        if ("删除后将无法恢复，确认删除？".equals(title)) {
                            deleAllAliScene();
                        }
                    }
                });
        del_comfir_dialog.show();
    }

    /**
     * Sends one delete request per scene and reports success only after every request has
     * succeeded; j counts successes under the activity's monitor, and each failure sends
     * DELE_ALI_SCENE_FAILD.
     */
    private void deleAllAliScene() {
        j = 0;
        show_loaddialog("");
        for (int i = 0; i < mSceneArray.size(); i++) {
            String scenesid = mSceneArray.get(i).getScenesid();
            final String sceneName = mSceneArray.get(i).getScenename();
            UserDeviceServer.getInstance().delAliScene(scenesid, new UserDeviceServerCallBack() {
                @Override
                public void reqsuccess(int code, String result) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The loading text names the scene whose delete has just returned.
                            show_loaddialog(sceneName + "删除中...");
                        }
                    });
                    synchronized (SenceListActivity.this) {
                        j++;
                        // mSceneArray still holds the full list at this point, because refresh
                        // runs only after the success message is handled.
                        if (j == mSceneArray.size()) {

                            LogUtils.i(TAG, "all delete success");
                            BaseUtils.sendMessage(handler, DELE_ALI_SCENE_SUCCESS, "");
                        }
                    }
                }

                @Override
                public void reqfaild(int code, String result) {
                    BaseUtils.sendMessage(handler, DELE_ALI_SCENE_FAILD, "阿里接口错误：" + result);
                }
            });
        }
    }

}
