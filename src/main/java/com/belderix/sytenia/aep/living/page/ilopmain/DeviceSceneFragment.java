/*
 * Shows the home's scenes in a horizontal list, loads them page by page from UserDeviceServer, and
 * fires a scene when one is tapped. getSceneData guards loading with two flags so only one paged
 * load runs at a time. Each page's records are gathered in all_jsonArray_data, and set_data turns
 * them into SceneBean objects and swaps them into mSceneArray through mHandler. Then handler
 * redraws either the whole list or only the tapped item. The CanClick flag throttles taps; it is
 * set by a refreshScene event or two seconds after an accepted tap. needShowAdd posts EventMessage
 * events so other subscribers know whether the scene list is showing.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.device.SceneWebActivity;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.HorizontalAdapter;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventMessage;
import com.belderix.sytenia.aep.utils.EventRefreshScene;
import com.belderix.sytenia.aep.utils.EventSetTab;
import com.belderix.sytenia.aep.utils.SceneBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSceneFragment extends Fragment {
    private ArrayList<SceneBean> mSceneArray;
    private HorizontalAdapter mHorizontalAdapter;
    private RecyclerView image_recycler;
    private DateJsonParse mDateJsonParse;
    private ManageLocal mManageLocal;
    private String TAG = "DeviceSceneFragment";
    /**
     * Collects the records of every page in the current load; it is replaced with an empty array
     * whenever a load ends, succeeds or fails.
     */
    private JSONArray  all_jsonArray_data=new JSONArray();
    /**
     * Page count derived from the last positive total; it starts at 1 and is not reset between
     * loads, so a response with total 0 keeps the previous value.
     */
    private int need_times=1;
    private Handler mHandler = new Handler();
    private int pgsize=50;
    /**
     * True means the next set_data redraws the whole list at once; false, set by a tap, means only
     * needRefreshPos is redrawn after a 2000 ms delay.
     */
    private boolean needRefreshAll=true;
    private int needRefreshPos=-1;
    /**
     * Starts false, so taps are refused until a refreshScene event arrives or the fangdou delay
     * runs.
     */
    private boolean CanClick=false;
    private RelativeLayout sceneAddButton;
    private final static int GET_SCENE_SUCCESS=100;
    private final static int GET_SCENE_SUCCESS_FOR_CLICK=200;
    /**
     * Runs on the looper of the thread that created the fragment; GET_SCENE_SUCCESS resets the
     * adapter's position and redraws everything, while GET_SCENE_SUCCESS_FOR_CLICK redraws only
     * the tapped item.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SCENE_SUCCESS:
                    mHorizontalAdapter.resetposition();
                    mHorizontalAdapter.notifyDataSetChanged();
                    needShowAdd();
                    break;
                case GET_SCENE_SUCCESS_FOR_CLICK:
                    mHorizontalAdapter.notifyItemChanged(needRefreshPos);
                    needShowAdd();
                    LogUtils.i(TAG,"CanClick_afternotifi:"+CanClick);
                    break;
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_scene, null);
        // initView must run first because initData uses mHorizontalAdapter and sceneAddButton,
        // which initView creates.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        // onCreateView can run again for the same fragment while unregister only happens in
        // onDestroy, so registering twice is avoided by this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mManageLocal = new ManageLocal(getContext());
        mManageLocal.initmanager();
        mDateJsonParse = new DateJsonParse();
        getSceneData();
        setonclicklisten();
    }

    /**
     * Hides the recycler when mSceneArray is empty and tells other subscribers through an
     * EventMessage, "scenevisible" or "scenegone".
     */
    private void needShowAdd(){
        if (mSceneArray.size()>0){
            image_recycler.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new EventMessage("scenevisible"));
        }else{
            image_recycler.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventMessage("scenegone"));
        }
    }

    @Override
    public void onDestroy() {
        // Clears delayed GET_SCENE messages and posted runnables so none touch the adapter after
        // the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Runs on the main thread; a refreshScene event switches back to a full redraw, clears the
     * tapped position, unlocks taps and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventRefreshScene event) {
        if (event.getEventAction().equals("refreshScene")) {
            LogUtils.i("refreshScene");
            needRefreshAll=true;
            needRefreshPos=-1;
            CanClick=true;
            getSceneData();
        }
    }

    // Debounce: re-enables scene clicks after a short delay
    private void fangdou(){
        // Creates a Handler on the current looper; after 2000 ms its callback sets CanClick to
        // true again.
        Handler msHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                CanClick=true;
                return false;
            }
        } );
        msHandler.sendEmptyMessageDelayed(0,2000);
    }

    private void setonclicklisten(){
        mHorizontalAdapter.setOnItemClickListener(new HorizontalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The refresh mode and position are set before the CanClick check, so even a
                // refused tap makes the next reload redraw only this position.
                needRefreshAll=false;
                needRefreshPos=position;
                LogUtils.i(TAG,"CanClick_befo click:"+CanClick);
                // An accepted tap locks further taps for two seconds via fangdou, marks the item
                // in the adapter and fires its scene.
                if (CanClick){
                    fangdou();
                    CanClick=false;
                mHorizontalAdapter.clickposition(position);
                scenefire(mSceneArray.get(position).getScenesid(),position);
                }
                else{
                    BaseUtils.showShortToast(getContext(),"请勿频繁触发");
                }
            }
        });

        mHorizontalAdapter.setOnItemLongClickListener(new HorizontalAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                mSceneArray.get(position).getSceneenable().booleanValue();
            }
        });

        sceneAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SecondCommonInfo.checkOwnd() returns true the tap only posts EventSetTab
                // through checkPagePermission; otherwise a no-permission toast is shown.
                if(SecondCommonInfo.checkOwnd()){
                    checkPagePermission();
                }else {
                    BaseUtils.showShortToast(getActivity(),getString(R.string.share_home_no_permission));
                }

            }
        });
    }
    private void checkPagePermission(){
        EventBus.getDefault().post(new EventSetTab("tab_scene"));
    }
    private void gotoAddScene(){
        Intent intent = new Intent(getActivity(), SceneWebActivity.class);
        intent.putExtra("address", "AddScene");
        intent.putExtra("style","");
        startActivity(intent);
    }
    private void changeSceneEnable(String sceneId,boolean enable){
        JSONObject jsonAdd = new JSONObject();
        try {
            jsonAdd.put("sceneId",sceneId);
            jsonAdd.put("enable",enable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserDeviceServer.getInstance().changeScene(jsonAdd, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code==200){
                            getSceneData();
                            BaseUtils.showShortToast(getContext(),"场景设置成功");
                        }else {
                            BaseUtils.showShortToast(getContext(),"场景设置失败"+"code:"+code+"message:"+message);
                        }
                    }
                });

            }

            @Override
            public void reqfaild(int code, String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.showShortToast(getContext(),"场景设置失败"+message);
                    }
                });
            }
        });
    }


    private void scenefire(String scenid,int pos) {
        // Both callbacks post to mHandler, so adapter and toast work runs on that handler's looper
        // rather than the callback's thread.
        UserDeviceServer.getInstance().fireScene(scenid, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter gets the result code for this position before the toast;
                        // only code 200 triggers a reload, and 429 gets its own message.
                        mHorizontalAdapter.setresult(pos,code);
                        if (code==200){
                            getSceneData();
                            BaseUtils.showShortToast(getContext(),"场景操作成功");
                        }else if (code==429){
                            BaseUtils.showShortToast(getContext(),"场景操作失败请勿频繁操作");
                        }
                        else {
                            BaseUtils.showShortToast(getContext(),"场景操作失败:"+ErrorCodeUtils.getErrorStrFromdb(code));
                        }
                    }
                });

            }

            @Override
            public void reqfaild(int code, String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request still reloads the list so the adapter is redrawn from
                        // server data.
                        mHorizontalAdapter.setresult(pos,code);
                        getSceneData();
                        if (getContext()!=null)
                        BaseUtils.showShortToast(getContext(),"场景操作失败:"+ ErrorCodeUtils.getErrorStrFromdb(code,message));
                    }
                });
            }
        });
    }
    /**
     * pageno is a field carried across the chained requests in getSceneData. It goes back to 1
     * when a load ends.
     */
    int pageno=1;
    private boolean sceneLoading=false;
    private boolean sceneReloadPending=false;
    /**
     * Loads scenes page by page, pgsize at a time, and gathers the records into
     * all_jsonArray_data. Each successful response requests the next page until pageno exceeds
     * need_times. A call made while a load runs starts one more load when that load ends.
     */
    private void getSceneData() {
        // While a load runs the call is only recorded; several calls during one load collapse into
        // a single pending reload.
        if (sceneLoading) {
            sceneReloadPending=true;
            return;
        }
        sceneLoading=true;
        loadScenePage();
    }

    private void loadScenePage() {
        // Requests page pageno with pgsize records; each successful page calls this method again,
        // so the pages are fetched one after another, not in parallel.
        UserDeviceServer.getInstance().listScene(pageno, pgsize, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String message) {
                int type = code;
                if (type == 200) {
                    String just_data = "";
                    JSONObject jsonObject=null;
                    int total_length = 0;
                    try {
                        // The "data" field is taken from the response and parsed as a JSONObject
                        // only when DateJsonParse.getJSONType accepts it; if "total" is missing,
                        // getInt throws and total_length stays 0, but the already parsed records
                        // are still used.
                        just_data=mDateJsonParse.getStringDate(message, "data");
                        LogUtils.i(TAG,"just_data_get："+just_data);
                        if (DateJsonParse.getJSONType(just_data)){
                           jsonObject=new JSONObject(just_data);
                            if(!jsonObject.equals("")){
                                total_length=jsonObject.getInt("total");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i(TAG, "all_data_get："+message);
                    try {
                        // Records from each page are appended, so after the last page
                        // all_jsonArray_data holds the whole load.
                        if (jsonObject != null && !jsonObject.equals("") && jsonObject.has("records")) {
                            for (int i = 0; i < jsonObject.getJSONArray("records").length(); i++) {
                                all_jsonArray_data.put(jsonObject.getJSONArray("records").get(i));
                            }

                        }

                        // Rounds total up to whole pages: total 120 with pgsize 50 gives 120 / 50
                        // + 1 = 3, while total 100 gives exactly 2.
                        if (total_length>0) {
                            if (total_length % pgsize != 0) {
                                need_times = total_length / pgsize + 1;
                            } else {
                                need_times = total_length / pgsize;
                            }
                        }
                        LogUtils.i("need times:"+need_times);
                        // For need_times 3 the pages requested are 1, 2, 3 and then 4, because
                        // pageno is compared before it is raised; only the response for page 4
                        // reaches set_data.
                        if(pageno<=need_times){
                            pageno++;
                            loadScenePage();
                        }else {
                            // set_data copies all_jsonArray_data into its own list before
                            // returning, so replacing the array afterwards does not change the
                            // posted data.
                            set_data();
                            all_jsonArray_data=new JSONArray();
                            pageno=1;
                            endSceneLoad();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        all_jsonArray_data=new JSONArray();
                        pageno=1;
                        endSceneLoad();
                    }



                } else  {
                    // Any code other than 200 ends the load with the state reset, then shows the
                    // error on mHandler's looper only while the fragment is attached.
                    all_jsonArray_data=new JSONArray();
                    pageno=1;
                    endSceneLoad();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                BaseUtils.showShortToast(getContext(), ErrorCodeUtils.getErrorStrFromdb(code,message));
                            }
                        }
                    });

                }

            }

            @Override
            public void reqfaild(int code, String message) {
                LogUtils.i(TAG, "devicescene_faild:"+code+message);
                // A failed request resets the paging state the same way and still schedules an
                // item redraw 2000 ms later.
                all_jsonArray_data=new JSONArray();
                pageno=1;
                endSceneLoad();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseUtils.sendMessagedelayed(handler,GET_SCENE_SUCCESS_FOR_CLICK,"",2000);
                        if (getActivity() != null) {
                            BaseUtils.showShortToast(getContext(),ErrorCodeUtils.getErrorStrFromdb(code,message));
                        }
                    }
                });
            }
        });
    }

    private void endSceneLoad() {
        // The flag is cleared before the pending call is made, otherwise getSceneData would just
        // mark it pending again and no reload would start.
        sceneLoading=false;
        if (sceneReloadPending) {
            sceneReloadPending=false;
            getSceneData();
        }
    }

    /**
     * Builds a new list from the gathered records; a record missing icon, enable, name, desc,
     * sceneId or hasAuto throws JSONException and is skipped, so newArray can be shorter than
     * all_jsonArray_data.
     */
    private void set_data(){
        LogUtils.i(TAG, "data_get_scen" + all_jsonArray_data.toString());
        final ArrayList<SceneBean> newArray = new ArrayList<>();
        if (all_jsonArray_data instanceof JSONArray) {
           for(int i=0;i<all_jsonArray_data.length();i++){
            SceneBean addscene = new SceneBean();
               try {
                   JSONObject jsonObject = all_jsonArray_data.getJSONObject(i);
                   addscene.setSceneIcon(jsonObject.getString("icon"));
                   addscene.setSceneenable(jsonObject.getBoolean("enable"));
                   addscene.setScenename(jsonObject.getString("name"));
                   addscene.setScenedescription(jsonObject.getString("desc"));
                   addscene.setScenesid(jsonObject.getString("sceneId"));
                   addscene.setHasAuto(jsonObject.getInt("hasAuto"));
                   // Every scene built here comes from the server, so each is marked as not local.
                   addscene.setLocalscene(false);
                   newArray.add(addscene);
               } catch (JSONException e) {
                   e.printStackTrace();
               }

           }
        }
        // The list is swapped on the main thread, where the adapter reads it. It is refilled in
        // place because the adapter holds this same instance; assigning a new list would leave the
        // adapter showing stale data.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSceneArray.clear();
                mSceneArray.addAll(newArray);
                LogUtils.i(TAG,"need refresh all:"+needRefreshAll);
                // A full redraw goes out at once; after a tap the single-item redraw waits 2000
                // ms.
                if(needRefreshAll){
                BaseUtils.sendMessage(handler, GET_SCENE_SUCCESS, "");}
                else {
                BaseUtils.sendMessagedelayed(handler,GET_SCENE_SUCCESS_FOR_CLICK,"",2000);
                }
            }
        });

    }
    private void initView(View view) {
        image_recycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        sceneAddButton=(RelativeLayout) view.findViewById(R.id.scene_add);
        // A horizontal LinearLayoutManager lays the scenes out in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        image_recycler.setLayoutManager(layoutManager);
        mSceneArray = new ArrayList<>();
        // The adapter keeps this same mSceneArray instance, which set_data later refills in place.
        mHorizontalAdapter = new HorizontalAdapter(getActivity(), mSceneArray);
        image_recycler.setAdapter(mHorizontalAdapter);
    }
}
