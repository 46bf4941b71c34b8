/*
 * Shows a paged list of the user's messages and lets the user narrow it by device or scene, start
 * and end day, and event type. Choices made in the pickers and dialogs are held in the select_
 * fields and are only copied into the active query fields when the filter action runs, after which
 * query_message sends a signed request. Each response is parsed into messagelistdata_cache, and a
 * handler message then copies the whole cache into the list the adapter shows. Pull-to-refresh
 * starts again at page one, while pulling up fetches the next page until the page count from the
 * last response is reached.
 */
package com.belderix.sytenia.aep.living.page.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.view.DialogItemsAdapter;
import com.belderix.sytenia.aep.living.view.MessageAdapter;
import com.belderix.sytenia.aep.living.view.SceneMainListAdapter;
import com.belderix.sytenia.aep.living.view.UpRefreshLayout;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.ListAlertDialog;
import com.belderix.sytenia.aep.utils.ListAlertDialogListOnclickCallBack;
import com.belderix.sytenia.aep.utils.OpenDoorMessageBean;
import com.belderix.sytenia.aep.utils.SceneBean;

import io.synevia.sdk.fog.callback.FogCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import library.common.other.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, load-more and click listener, so all three gestures route back into the
 * methods below.
 */
public class MessageQueryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		UpRefreshLayout.OnLoadListener, View.OnClickListener {
	private String TAG = "MessageQueryActivity";
	private ListView message_list;
	private MessageAdapter messageAdapter;
	private UpRefreshLayout mUpRefreshLayout;
	private TextView device_select, timestart_select, timeend_select, eventtype_select;
	private TextView actionbar_right,actionbar_right2;
	private String iotDeviceList;
	private String nowpick;
	private TimePickerView pvTime;
	/**
	 * Pending choices written by the device, day and type pickers; filter copies them into the
	 * active fields further down.
	 */
	private String select_device_iotid ;
	private String select_startCreateTime ;
	private String select_endCreateTime ;
	private String select_messageType;
	private String select_eventType ;
	/**
	 * Page number sent as pageNo, starting at 1; refresh and filter reset it and load_more
	 * advances it.
	 */
	private int pgnum = 1;
	/**
	 * Page size sent as pageSize and also used to turn the total count into a page count.
	 */
	private int pgsize = 30;
	/**
	 * Active query values read by query_message; they change only in initData and filter, so picks
	 * from the dialogs have no effect until the filter action runs.
	 */
	private String device_iotid;
	private String startCreateTime;
	private String endCreateTime;
	private String eventType;
	private String messageType;
	/**
	 * True when the next response should replace the cached list, false when its rows should be
	 * appended as a further page.
	 */
	private boolean isrefresh;
	private ArrayList<OpenDoorMessageBean> messagelistdata; //消息数据 用适配器
	/**
	 * Filled by the network callback; the shown list is rebuilt from it on the handler, so it
	 * holds every page loaded since the last refresh.
	 */
	private ArrayList<OpenDoorMessageBean> messagelistdata_cache;
	private ArrayList<UserDevicesBean> devicelistdata; //用适配器来显示
	private static final int UP_REFRESH_SUCCESS = 100;
	private static final int UP_REFRESH_FAIL = 200;
	private static final int GET_MESSAGE_TIMEOUT = 300;
	/**
	 * Label of the scene entry in the device dialog; picking an entry whose name equals it also
	 * sets the pending messageType to scene.
	 */
	private String select_scene_string = "场景消息";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initview();
		initData();
	}

	/**
	 * Total number of pages for the current query, rounded up from the count in the last
	 * successful response.
	 */
	private int get_message_times;
	/**
	 * Created along with the activity, so results posted from the network callback are applied to
	 * the list and dialogs on the activity's thread rather than inside the callback.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UP_REFRESH_SUCCESS:
				uprefresh_success();
				break;
			case UP_REFRESH_FAIL:
				uprefresh_faild((String) msg.obj);
				break;
			case GET_MESSAGE_TIMEOUT:
				get_data_timeout();
				break;
			}
		}
	};

	/**
	 * Replaces the shown rows with the full cache rather than appending, which is why load-more
	 * pages must stay in the cache. The loading dialog is only opened by filter, so the timeout
	 * timer is stopped only in that case.
	 */
	private void uprefresh_success() {
		messagelistdata.clear();
		messagelistdata.addAll(messagelistdata_cache);
		messageAdapter.notifyDataSetChanged();
		if (loadDialog.isShowing()) {
			timer_pause();
			dis_miss_loaddialog();
		}
	}

	/**
	 * Shows the error text in a toast in every case, first closing the filter dialog and stopping
	 * its timer if they are open.
	 */
	private void uprefresh_faild(String string) {
		if (loadDialog.isShowing()) {
			timer_pause();
			dis_miss_loaddialog();
		}
		BaseUtils.showShortToast(this, string);
	}

	private void initview() {
		actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
		actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
		actionbar_back.setOnClickListener(this);
		actionbar_right  = (TextView) findViewById(com.my.module.home.R.id.actionbar_right);
		actionbar_right2  = (TextView) findViewById(com.my.module.home.R.id.actionbar_right_2);
		// The settings action is hidden here, though it keeps its click handler that opens
		// MessageSetActivity.
		actionbar_right2.setVisibility(View.GONE);
		actionbar_right.setVisibility(View.VISIBLE);
		actionbar_right.setText("筛选");
		actionbar_right2.setText("设置");
		setTitle("消息管理");
		actionbar_right.setOnClickListener(this);
		actionbar_right2.setOnClickListener(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;

		device_select = (TextView) findViewById(R.id.device_select);
		timestart_select = (TextView) findViewById(R.id.timestart_select);
		timeend_select = (TextView) findViewById(R.id.timeend_select);
		eventtype_select = (TextView) findViewById(R.id.messagetype_select);
		// Each of the four filter labels gets a quarter of the screen width so they share one row.
		device_select.setWidth(screenWidth / 4);
		timestart_select.setWidth(screenWidth / 4);
		timeend_select.setWidth(screenWidth / 4);
		eventtype_select.setWidth(screenWidth / 4);
		eventtype_select.setOnClickListener(this);
		device_select.setOnClickListener(this);
		timestart_select.setOnClickListener(this);
		timeend_select.setOnClickListener(this);
		message_list = (ListView) findViewById(R.id.message_list);
		mUpRefreshLayout = (UpRefreshLayout) findViewById(R.id.swipe_container);
		mUpRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	}

	private void initData() {
		pgnum = 1;
		mUpRefreshLayout.setLoadEnable(true);
		messagelistdata = new ArrayList<OpenDoorMessageBean>();
		messagelistdata_cache = new ArrayList<OpenDoorMessageBean>();
		devicelistdata  = new ArrayList<UserDevicesBean>();
		// An iotId passed in the intent becomes both the active and the pending device filter, so
		// later filter runs keep it unless another device is picked.
		device_iotid = getIntent().getStringExtra("iotId");
		select_device_iotid = getIntent().getStringExtra("iotId");
		eventType = getIntent().getStringExtra("eventType");
		select_eventType = getIntent().getStringExtra("eventType");
		messageType = getIntent().getStringExtra("messageType");
		// Like iotId and eventType above, the messageType from the intent is also copied into the
		// pending selection, so the first filter keeps it.
		select_messageType= getIntent().getStringExtra("messageType");
		// When opened for one device, the device picker is hidden but keeps its space, and the
		// event type picker is removed from the layout.
		if (getIntent().getStringExtra("iotId") != null) {
			device_select.setVisibility(View.INVISIBLE);
			eventtype_select.setVisibility(View.GONE);
		} 		
		messageAdapter = new MessageAdapter(this,messagelistdata);
		message_list.setAdapter(messageAdapter);
		mUpRefreshLayout.setOnRefreshListener(this);
		mUpRefreshLayout.setOnLoadListener(this);
		// The first query replaces the empty cache; the time picker is built before it so it
		// exists before any day label can be tapped.
		isrefresh =true;
		initTimePicker1();
		query_message();
	}
	
	private void refresh() {
		// Goes back to page one and replaces the cache; the filters stay as they were last
		// applied.
		pgnum = 1;
		isrefresh =true;
		query_message();
	}

	private void query_message() {
		// org.json drops a key when put is given null, so an unset device, type or day is left out
		// of the request rather than sent as null.
		JSONObject senddata = new JSONObject();
		try {
			senddata.put("userId", userid);
			senddata.put("iotId", device_iotid);
			senddata.put("eventType", eventType);
			senddata.put("messageType", messageType);
			senddata.put("startCreateTime", startCreateTime);
			senddata.put("endCreateTime", endCreateTime);
			senddata.put("pageNo", pgnum);
			senddata.put("pageSize", pgsize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.i(TAG, "senddata:" + senddata.toString());
		// The JSON is encoded, then signed with the MD5 of the encoded text joined to randomkey;
		// both go to queryMessage with the token stored under mToken, or an empty string when none
		// is saved.
		String base64_message = mBase64SecurityAction.doAction(senddata.toString());
		String sign = mMD5Util.encrypt(base64_message + randomkey);
		String accessToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
		fog.queryMessage(accessToken, base64_message, sign, new FogCallBack() {
			@Override
			public void onSuccess(int code, final String response) {
				if (code == 200) {
					String data = mDateJsonParse.getStringDate(response, "data");
					long  count =Long.parseLong(mDateJsonParse.getStringDate(data,"count"));
					// Page count rounds up: a count of 65 with pages of 30 gives 65 % 30 = 5, so
					// 65 / 30 + 1 = 3 pages; a count of 60 gives exactly 2, and 0 gives 0, which
					// makes load_more turn loading off.
					if(count%pgsize != 0) {
						get_message_times = (int) count / pgsize + 1;
					}else {
						get_message_times = (int) count / pgsize;
					}
					// On a refresh the cache is emptied before this page is added, dropping pages
					// from earlier load-more calls; when loading more, the new rows are appended
					// instead.
					if(isrefresh ==true) {
						messagelistdata_cache.clear();
						BaseUtils.sendMessage(handler,UP_REFRESH_SUCCESS,"");
					}
					JSONArray messages = JSONArray.parseArray(mDateJsonParse.getStringDate(data, "data"));
					LogUtils.i(TAG,"device_message_query:" + data);
					// A null or empty data array adds nothing, yet the success message below still
					// rebuilds the list, which leaves it empty after a refresh.
					if(null != messages && messages.size() > 0){
						for (int i = 0; i < messages.size(); i++) {
							OpenDoorMessageBean message = new OpenDoorMessageBean();
							message.setMessage_body(messages.getJSONObject(i).getString("body"));
							// Scene messages take their title from sceneName and their icon from
							// sceneIcon, and both error and alert end in 执行失败 (execution failed).
							// Other messages use iotIdNickName with 信息, 故障 or 告警 (info, fault,
							// alert) and the icon field. Any other eventType leaves the title
							// unset.
							if(messages.getJSONObject(i).getString("messageType").equals("scene")) {
								if(messages.getJSONObject(i).getString("eventType").equals("info")) {
									message.setMessage_title(messages.getJSONObject(i).getJSONObject("extData").getString("sceneName") +"信息");
								}else if(messages.getJSONObject(i).getString("eventType").equals("error")) {
									message.setMessage_title(messages.getJSONObject(i).getJSONObject("extData").getString("sceneName") +"执行失败");
								}else if(messages.getJSONObject(i).getString("eventType").equals("alert")) {
									message.setMessage_title(messages.getJSONObject(i).getJSONObject("extData").getString("sceneName") +"执行失败");
								}
								message.setMessage_icon(messages.getJSONObject(i).getJSONObject("extData").getString("sceneIcon"));
							}else {
								if(messages.getJSONObject(i).getString("eventType").equals("info")) {
									message.setMessage_title(messages.getJSONObject(i).getJSONObject("extData").getString("iotIdNickName") +"信息");
								}else if(messages.getJSONObject(i).getString("eventType").equals("error")) {
									message.setMessage_title(messages.getJSONObject(i).getJSONObject("extData").getString("iotIdNickName") +"故障");
								}else if(messages.getJSONObject(i).getString("eventType").equals("alert")) {
									message.setMessage_title(messages.getJSONObject(i).getJSONObject("extData").getString("iotIdNickName") +"告警");
								}
								message.setMessage_icon(messages.getJSONObject(i).getJSONObject("extData").getString("icon"));
							}
							
							message.setMessage_time(messages.getJSONObject(i).getString("gmtCreate"));
							messagelistdata_cache.add(message);
						}
					}
					// Posted after parsing, so the handler sees the cache with this page included.
					BaseUtils.sendMessage(handler, UP_REFRESH_SUCCESS, "");
				} else {
					// A non-200 code is turned into a readable error string for the toast.
					BaseUtils.sendMessage(handler, UP_REFRESH_FAIL,ErrorCodeUtils.getErrorStrFromdb(code, response));
				}
			}
			@Override
			public void onFailure(int code, String msg) {
				LogUtils.i(TAG,"code:" + code + " message :  " + msg);
				// Transport failures take the same path as a non-200 code.
				BaseUtils.sendMessage(handler, UP_REFRESH_FAIL,ErrorCodeUtils.getErrorStrFromdb(code, msg));
			}
		});
	}
	
	private void filter() {
		// Applies the pending picks as the active query and starts again at page one with
		// load-more enabled again, since the new filter may have more pages than the last one.
		pgnum =1;
		device_iotid = select_device_iotid;
		startCreateTime = select_startCreateTime;
		endCreateTime = select_endCreateTime;
		eventType = select_eventType;
		messageType = select_messageType;
		mUpRefreshLayout.setLoadEnable(true);
		isrefresh =true;
		query_message();
		// The dialog is shown after sending, but the result arrives through the handler, so it is
		// open by the time success or failure closes it. timer_start arms the timeout that ends in
		// get_data_timeout if no result comes first.
		show_loaddialog("");
		timer_start(10, false);
	}
	
	@Override
	public void timer_task() {//超时回调
		// Hands the timeout to the handler so the dialog is closed on the activity's thread.
		BaseUtils.sendMessage(handler,GET_MESSAGE_TIMEOUT,"");
	}
	
	private void select_messagetype() {
		// Builds the type choices from SceneBean, using the description as the eventType value:
		// null for all types, then info, alert and error. A pick only sets the label and the
		// pending value; filter applies it.
		ListView listView = new ListView(this);
		ArrayList<SceneBean> mSceneArray = new ArrayList<SceneBean>();
		new SceneBean();
		SceneBean scenename = new SceneBean();
		scenename.setScenename("所有类型消息");
		scenename.setScenedescription(null);
		mSceneArray.add(scenename);
		SceneBean scenename1 = new SceneBean();
		scenename1.setScenename("信息");
		scenename1.setScenedescription("info");
		mSceneArray.add(scenename1);
		SceneBean scenename2 = new SceneBean();
		scenename2.setScenename("告警");
		scenename2.setScenedescription("alert");
		mSceneArray.add(scenename2);
		SceneBean scenename3 = new SceneBean();
		scenename3.setScenename("故障");
		scenename3.setScenedescription("error");
		mSceneArray.add(scenename3);
		SceneMainListAdapter adapter = new SceneMainListAdapter(this,mSceneArray,false);
		listView.setAdapter(adapter);
		ListAlertDialog listdialog = new ListAlertDialog(this,listView,"选择类型");
		listdialog.show_listdialog(new ListAlertDialogListOnclickCallBack() {
			@Override
			public void listAlertDialogListOnclickCallBack(AdapterView<?> parent,
					View view, int position, long id) {
				eventtype_select.setText(mSceneArray.get(position).getScenename());
				select_eventType =mSceneArray.get(position).getScenedescription();
			}
		});
	}
	
	@Override
	public void onDestroy() {
		if (handler != null){
			// Drops pending result and timeout messages so none of them runs against a destroyed
			// activity.
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	private void select_device() {
		// Reads the device list stored locally for this user under DeviceList, not from the
		// server, and opens the picker from it.
		iotDeviceList = mMyDatabaseManager.getSmarthomeData(userid,
				"DeviceList");
		add_show_device_list();
	}

	private void add_show_device_list() {
		// If the stored text is missing, or fails to parse, no dialog opens; in the parse failure
		// case the old device entries are still cleared.
		if (iotDeviceList != null) {
			org.json.JSONArray json=null;
			ArrayList jsonlist=null;
			try {
				json = new org.json.JSONArray(iotDeviceList);
				jsonlist = parseDeviceListFromSever(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			devicelistdata.clear();

			if (jsonlist != null) {
				// Two fixed entries come first, both with a null iotId: all messages and scene
				// messages; the picker tells them apart by name.
				UserDevicesBean userdevicebean_1 = new UserDevicesBean();
				userdevicebean_1.setNickName("所有消息");
				userdevicebean_1.setIotId(null);
				devicelistdata.add(userdevicebean_1);
				
				UserDevicesBean userdevicebean = new UserDevicesBean();
				userdevicebean.setNickName(select_scene_string);
				userdevicebean.setIotId(null);
				devicelistdata.add(userdevicebean);
				if (jsonlist.size() > 0) {
					for (int i = 0; i < jsonlist.size(); i++) {
						UserDevicesBean userdevice = new UserDevicesBean();
						JSONObject jtemp = (JSONObject) jsonlist.get(i);
						// A device missing any of these keys is skipped, since it is added only
						// after every field has been read.
						try {
							userdevice.setCategory(jtemp.getString("categoryImage"));
							userdevice.setNickName(jtemp.getString("name"));
							userdevice.setProductName(jtemp
									.getString("productName"));
							userdevice.setProductKey(jtemp
									.getString("productKey"));
							userdevice.setIotId(jtemp.getString("iotId"));
							devicelistdata.add(userdevice);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				show_listdialog();
			}
		}
	}
	
	//显示设备列表的弹窗
	private void show_listdialog() {
		ListView listView = new ListView(this);
		DialogItemsAdapter adapter = new DialogItemsAdapter(this,devicelistdata);
		listView.setAdapter(adapter);
		ListAlertDialog listdialog = new ListAlertDialog(this,listView,"选择设备");
		listdialog.show_listdialog(new ListAlertDialogListOnclickCallBack() {
			@Override
			public void listAlertDialogListOnclickCallBack(AdapterView<?> parent,
					View view, int position, long id) {
				// Picking a device clears any scene message type, and the all messages entry
				// clears both device and type, so the next filter queries everything of the chosen
				// event type.
				device_select.setText(devicelistdata.get(position).getNickName());
				select_device_iotid = devicelistdata.get(position).getIotId();
				if(devicelistdata.get(position).getNickName().equals(select_scene_string)) {
					select_messageType ="scene";
				}else {
					select_messageType =null;
				}
			}
		});
	}


	private void get_data_timeout() {
		// Stops the timer and closes the dialog without touching the list; a late response is
		// still applied when it arrives.
		timer_pause();
		dis_miss_loaddialog();
		BaseUtils.showShortToast(this, "请求数据超时");	
	}

	private void timestart() {
		// nowpick tells the shared picker's callback which day label and pending value to set.
		nowpick = "timestart";
		pvTime.show();
	}

	private void timeend() {
		nowpick = "timeend";
		pvTime.show();
	}

	private void initTimePicker1() {
		Date date = new Date(System.currentTimeMillis());
		
		SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy ");
		// Each part of today's date is formatted with a trailing space and parsed as a number;
		// Double.parseDouble ignores the surrounding space.
		int year = (int) Double.parseDouble(sdf_year.format(date));
		
		SimpleDateFormat sdf_month = new SimpleDateFormat("MM ");
		int month = (int) Double.parseDouble(sdf_month.format(date));
		
		SimpleDateFormat sdf_day = new SimpleDateFormat("dd ");
		int day = (int) Double.parseDouble(sdf_day.format(date));
		
		
		SimpleDateFormat sdf_hour = new SimpleDateFormat("HH ");
		double hour = Double.parseDouble(sdf_hour.format(date)); 
		SimpleDateFormat sdf_min = new SimpleDateFormat("mm ");
		double min = Double.parseDouble(sdf_min.format(date)); 
		
		
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		Calendar startDate = Calendar.getInstance();
		startDate.set(1900, 0, 1,0,0);
		Calendar endDate = Calendar.getInstance();
		// Days can be picked from the start of 1900 up to the end of today; Calendar months count
		// from zero, hence month - 1.
		endDate.set(year, month - 1, day,23,59);
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// The start day is stretched to 00:00:00 and the end day to 23:59:59, so picking
				// the same day for both covers that whole day; three zeros are then appended to
				// the text of each stamp.
				if (nowpick.equals("timestart")) {
					timestart_select.setText(getTime(date));
					select_startCreateTime = BaseUtils.date2TimeStamp(timestart_select.getText().toString() + " 00:00:00")+"000";
				} else if (nowpick.equals("timeend")) {
					timeend_select.setText(getTime(date));
					select_endCreateTime = BaseUtils.date2TimeStamp(timeend_select.getText().toString() + " 23:59:59")+"000";
				}
			}
		}).setType(new boolean[] { true, true, true, false, false, false })
				.setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false)
				.setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK)
				.setTextColorOut(Color.BLACK).setDate(selectedDate)
				.setLineSpacingMultiplier((float) 1.2)
				.setTextXOffset(-10, 0, 10, 0, 0, 0).setRangDate(startDate, endDate)
				.setDecorView(null).build();

	}

	private String getTime(Date date) {
		// Gives the yyyy-MM-dd form that the day labels show and that the time-stamp conversion
		// reads back.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	@Override
	public void onRefresh() {
		// After a one second delay the query is sent and the spinner stopped at once, without
		// waiting for the response.
		mUpRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				refresh();
				mUpRefreshLayout.setRefreshing(false);
			}
		}, 1000);
	}

	@Override
	public void onLoad() {
		// Uses the same delay as refresh; the loading indicator stops as soon as the next page has
		// been requested.
		mUpRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				load_more();
				mUpRefreshLayout.setLoading(false);
			}
		}, 1000);
	}
	
	private void load_more() {
		// With 3 pages and pgnum 2, page 3 is requested and appended; at pgnum 3 loading is
		// switched off and stays off until a filter turns it back on.
		if(pgnum < get_message_times ) {
			pgnum += 1;
			isrefresh =false;
			query_message();
		}else {
			mUpRefreshLayout.setLoadEnable(false);
		}
	}
	
	private void setMessage() {
		Intent in = new Intent(this, MessageSetActivity.class);
		startActivity(in);
	}
	
	@Override
	public void onClick(View view) {
		// Routes taps by view id; the action bar ids come from the home module's R class and the
		// filter labels from this app's.
		switch (view.getId()) {
		case com.my.module.home.R.id.actionbar_back:
			finish();
			break;
		case R.id.timestart_select:
			timestart();
			break;
		case R.id.timeend_select:
			timeend();
			break;
		case R.id.device_select:
			select_device();
			break;
		case R.id.messagetype_select:
			select_messagetype();
			break;
		case com.my.module.home.R.id.actionbar_right:
			filter();
			break;
		case com.my.module.home.R.id.actionbar_right_2:
			setMessage();
			break;
		default:
			break;
		}
	}
}
