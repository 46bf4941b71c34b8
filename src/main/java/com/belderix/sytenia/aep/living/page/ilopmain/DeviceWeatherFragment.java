/*
 * Shows the current weather for the device's location inside a fragment. onCreateView builds the
 * icon table, fills placeholder text and checks the two location permissions. If both are granted,
 * GPSUtils reports a position to getaqi, which keeps only the first fix, stores it in the shared
 * request header and preferences, and fetches conditions whose fields are written straight into
 * the views. Without the permissions, the area shows "设置位置", tapping it opens a dialog leading to
 * the app's system settings, and PermissionX asks the user. onStart asks again while the
 * temperature still shows the no-permission text.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.brarovel.multichannepackaging.AppMessage;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.ConditionBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.ConditionInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.dialog.CustomDialog;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.utils.GPSUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import io.synevia.sdk.fog.mxchipfile.HeaderBean;
import io.synevia.sdk.fog.mxchipfile.PublicOpenAData;
import io.synevia.sdk.fog.mxchipfile.WeatherBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;

import okhttp3.OkHttpClient;

public class DeviceWeatherFragment extends Fragment implements View.OnClickListener {
    private String TAG = "DeviceWeatherFragment";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    //权限数组
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private TextView temp, city, aqiTem, humidity, weather;
    private ImageView weather_img;
    private PublicOpenAData mPublicOpenAData;

    /**
     * Message what codes that the handler below switches on; GET_AQI_SUCCESS has no case there.
     */
    private static final int GET_WEATHER_SUCCESS = 100;
    private static final int GET_AQI_SUCCESS = 200;
    private static final int GET_WEATHER_FAIL = 400;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Fog fog;
    private WeatherBean weatherBean;
    private JSONObject parseJsonWeather = new JSONObject();
    private DateJsonParse mDateJsonParse;
    /**
     * Its pending callbacks and messages are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Icon resource ids in a fixed order, filled by getWeatherList; setWeatherImg uses a code as a
     * position in this list.
     */
    private ArrayList<Integer> mWeatherList = new ArrayList<>();
    /**
     * Lat and Lon are set once, by the first location that reaches getaqi, and nothing in this
     * class clears them, so later fixes never start another request.
     */
    private String Lat;
    private String Lon;
    private LinearLayout linear_area;
    private Location location;
    private View view_line;
    private View view_line1;
    /**
     * Renders results sent as Messages; returning true marks each message handled.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case GET_WEATHER_SUCCESS:
                    // GET_WEATHER_SUCCESS reads every field from weatherBean, so weatherBean must
                    // be set before that message is sent.
                    setWeatherImg(weatherBean.getMessage().getImg());
                    weather.setText(weatherBean.getMessage().getWeather());
                    city.setText(weatherBean.getMessage().getCity());
                    temp.setText(weatherBean.getMessage().getTemp() + "℃");
                    // A null AQI shows "暂无" instead of the text "null".
                    if (weatherBean.getMessage().getAqi() == null) {
                        aqiTem.setText("空气质量：暂无");
                    } else {
                        aqiTem.setText("空气质量：" + weatherBean.getMessage().getAqi());
                    }
                    humidity.setText("湿度：" + weatherBean.getMessage().getHumidity() + "%");
                    view_line1.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    break;
                // On failure the placeholder text and icon are restored, and both divider lines
                // are still shown.
                case GET_WEATHER_FAIL:
                    initweather_data();
                    view_line1.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    break;

            }
            return true;
        }
    }).get());


    /**
     * The order matters: views must be bound before anything writes to them, and getWeatherList
     * must run before initweather_data, because setWeatherImg("0") reads mWeatherList.get(0) and
     * would throw on an empty list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent the root layout's own layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.fragment_device_weather, null);
        fog = new Fog(getActivity());
        // Shared instance; initHeadinfo later stores the request header in it.
        mPublicOpenAData = PublicOpenAData.getInstance();
        mDateJsonParse = new DateJsonParse();

        initView(view);
        getWeatherList();
        initweather_data();
        getPermission();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * "--" is exactly the text the no-permission branch of getPermission writes. Placeholders
     * ("--℃") and results ("<temp>℃") never match it, so only a screen left without permission
     * asks again on each start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (temp.getText().toString().equals("--")) {
            getPermission();
        }
    }


    private void initView(View view) {
        linear_area = view.findViewById(R.id.linear_area);
        weather_img = view.findViewById(R.id.weather_img);
        temp = view.findViewById(R.id.temp);
        weather = view.findViewById(R.id.weather);
        city = view.findViewById(R.id.city);
        aqiTem = view.findViewById(R.id.aqi);
        humidity = view.findViewById(R.id.humidity);
        view_line1 = view.findViewById(R.id.view_line1);
        view_line = view.findViewById(R.id.view_line);
    }

    /**
     * Default text shown before a location or result arrives, with icon code "0", which resolves
     * to the first entry of mWeatherList.
     */
    private void initweather_data() {
        setWeatherImg("0");
        weather.setText("暂无");
        city.setText("暂无");
        temp.setText("--℃");
        humidity.setText("空气湿度：暂无%");
        aqiTem.setText("空气质量：暂无");
    }

    /**
     * 获取定位权限
     */
    private void getPermission() {
        int grantPermissionVal_location_1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int grantPermissionVal_location_2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both the fine and the coarse permission must be granted; if either is missing, the
        // request path runs.
        if (grantPermissionVal_location_1 == PackageManager.PERMISSION_GRANTED && grantPermissionVal_location_2 == PackageManager.PERMISSION_GRANTED) {
            LogPlus.i(TAG, " 权限已经拥有");
            // Replaces the settings-dialog listener with this fragment's onClick, so a tap no
            // longer opens the dialog.
            linear_area.setOnClickListener(this);
            getLocation();
            LogPlus.i(TAG, "isLocation open:" + SystemUtil.isLocServiceEnable(getActivity()) + " getLocation ");
        } else {
            LogPlus.i(TAG, "get in no persiom");
            // Only view_line is shown here; view_line1 keeps its layout visibility.
            city.setText("设置位置");
            linear_area.setOnClickListener(onclick);
            temp.setText("--");
            aqiTem.setText("空气质量：--");
            humidity.setText("空气湿度：--");
            view_line.setVisibility(View.VISIBLE);
            // A non-empty requestList means a request is still waiting for its result, so a second
            // call (for example from onStart) does not start another dialog.
            if (!requestList.isEmpty()) {
                return;
            }
            requestList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            requestList.add(Manifest.permission.ACCESS_FINE_LOCATION);

            // explainReasonBeforeRequest shows the reason dialog with 确定 and 取消 before the system
            // prompt appears.
            PermissionX.init(getActivity())
                    .permissions(requestList)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallback() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                            scope.showRequestReasonDialog(deniedList, "获取天气需要定位权限", "确定", "取消");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            // Emptying the list in every outcome lets a later getPermission call
                            // request again.
                            requestList.clear();
                            if (allGranted) {
                                // After a grant the area keeps the settings-dialog listener set in
                                // the branch above.
                                getLocation();
                            } else {
                                BaseUtils.showShortToast(getActivity(), "您拒绝了定位权限,导致应用无法获取天气信息，可以在系统设置中开启位置信息权限");
                            }
                        }
                    });
        }
    }


    /**
     * Permissions of the request in progress; it is empty when no request is pending.
     */
    private ArrayList<String> requestList = new ArrayList<>();

    /**
     * Builds the shared request header from the position and device details. For latStr "31.2" and
     * lonStr "121.5" the position is "31.2,121.5", and the same string is saved through
     * SharedPrefsUtil under "share_data" and "location".
     */
    private void initHeadinfo(String latStr, String lonStr) {
        HeaderBean headerBean = new HeaderBean();
        headerBean.setPosition(latStr + "," + lonStr);
        SharedPrefsUtil.getInstance().putValue("share_data", "location", latStr + "," + lonStr);
        // The phone model is brand, model and SDK version joined by "|".
        headerBean.setPhoneModel(SystemUtil.getDeviceBrand() + "|" + SystemUtil.getSystemModel() + "|" + SystemUtil.getSdkVersion());
        headerBean.setAppVersion(SystemUtil.getAppVersionCode());
        // The client id is set only while the fragment is attached; the type "IMEI" is set either
        // way.
        if (getActivity() != null) {
            headerBean.setClientId(SystemUtil.getIMEI(getActivity()));
        }
        headerBean.setClientIdyype("IMEI");
        mPublicOpenAData.setmHeaderBean(headerBean);
    }

    /**
     * 接口获取空气质量和天气
     */
    private void getaqi(String lat, String lon) {

        // Location updates stop at the first fix, even when the guard below returns early.
        GPSUtils.getInstance(getActivity()).removeListener();
        // Only the first position starts a query; later fixes and later permission grants return
        // here.
        if (Lat != null && Lon != null) {
            LogPlus.i("已经获取定位位置！");
            return;
        }

        LogPlus.i("定位位置！ 已经获取  开始查询天气信息");
        // Lat and Lon are stored before the request, so a failed request still blocks any later
        // attempt from this fragment.
        Lat = lat;
        Lon = lon;
        initHeadinfo(lat, lon);
        LogPlus.i(TAG, "weather_req_aqi req_data" + lat + lon);

        // ConditionBody takes longitude first and latitude second. Failed calls are resubscribed
        // as RetryWithTime decides before doError runs.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .getCondition(new ConditionBody(Lon, Lat))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ConditionInfo>() {

                    @Override
                    public void onNext(ConditionInfo data) {

                        // A result without city or condition leaves every placeholder in place.
                        if (data == null) return;
                        if (data.city == null) return;
                        if (data.condition == null) return;
                        LogPlus.i("GetStaffQrCodeInfo : " + data.toString());

                        if (data != null) {
                            if (aqiTem != null) {
                                if (data.condition != null) {
                                    // The air-quality text is derived from condition.realFeel.
                                    int aqi = data.condition.realFeel;
                                    String level;
                                    // The level comes from condition.realFeel. Each range includes
                                    // its upper bound, so 0, negative values and values of 100000
                                    // or more show 其他. For example, 75 and 100 both show 良.
                                    if (aqi > 0 && aqi <= 50) {
                                        level = "优";
                                    } else if (aqi > 50 && aqi <= 100) {
                                        level = "良";
                                    } else if (aqi > 100 && aqi <= 150) {
                                        level = "轻度污染";
                                    } else if (aqi > 150 && aqi <= 200) {
                                        level = "中度污染";
                                    } else if (aqi > 200 && aqi <= 300) {
                                        level = "重度污染";
                                    } else if (aqi > 300 && aqi <= 500) {
                                        level = "严重污染";
                                    } else if (aqi > 500 && aqi < 100000) {
                                        level = "爆表";
                                    } else {
                                        level = "其他";
                                    }

                                    aqiTem.setText("空气质量：" + level);
                                }
                            }

                            // Each view changes only if its own field is present; a missing
                            // humidity keeps "空气湿度：暂无%".
                            if (humidity != null && data.condition != null && data.condition.humidity != null)
                                humidity.setText("空气湿度：" + data.condition.humidity + "%");

                            if (temp != null && data.condition != null && data.condition.temp != null)
                                temp.setText(data.condition.temp + "℃");
                            if (city != null && data.city != null && data.city.name != null)
                                city.setText(data.city.name);
                            if (weather != null && data.condition != null && data.condition.condition != null)
                                weather.setText(data.condition.condition);
                            // The icon changes only when conditionId and icon are present.
                            if (weather != null && data.condition != null && data.condition.conditionId != null && data.condition.icon != null)
                                setWeatherImg(data.condition.icon);
                            // Only view_line is shown here; view_line1 is left as it was.
                            if (view_line != null)
                                view_line.setVisibility(View.VISIBLE);

                        }
                    }

                    // Errors are only logged, so the placeholders stay and, because Lat and Lon
                    // are already set, no new query follows.
                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.i("GetStaffQrCodeInfo doError : " + e.getMessage());
                    }
                });
    }


    /**
     * All three callbacks turn the coordinates into strings with String.valueOf, so 31.23 becomes
     * "31.23", and pass them to getaqi. getaqi removes the listener and drops every fix after the
     * first.
     */
    private void getLocation() {
        GPSUtils.getInstance(getActivity()).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                LogPlus.i(" OnLocationChange : " + location.getLatitude() + "   " + location.getLongitude());
                getaqi(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }

            @Override
            public void OnLocationChange(Location location) {
                LogPlus.i(" OnLocationChange : " + location.getLatitude() + "   " + location.getLongitude());
                getaqi(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }

            @Override
            public void OnBaiduLocationChange(BDLocation location) {
                LogPlus.i(" OnLocationChange : " + location.getLatitude() + "   " + location.getLongitude());
                getaqi(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Removing the location listener keeps position callbacks from reaching getaqi after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        GPSUtils.getInstance(getActivity()).removeListener();

        super.onDestroy();
    }

    /**
     * Tap handler used while location permission is missing; it opens the settings dialog.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogPlus.i(TAG, "click weather ");
            toSetting();
        }
    };

    /**
     * The app name comes from AppMessage. "去设置" sits on the negative button and opens this
     * package's application details screen through a "package:<name>" Uri, while "取消" on the
     * positive button only dismisses the dialog.
     */
    private void toSetting() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("请打开\"定位服务\"来允许\"" + AppMessage.getInstance(getActivity()).getAppName(getActivity()) + "\"确定您的位置哦~")
                .setNegativeButton("去设置",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * img must not be null, because a switch on a null String throws before reaching default.
     * Codes 44 to 302 listed below get their icon by name.
     */
    private void setWeatherImg(String img) {
        switch (img) {
            case "44":
                weather_img.setImageResource(R.mipmap.weather44);
                break;
            case "45":
                weather_img.setImageResource(R.mipmap.weather45);
                break;
            case "46":
                weather_img.setImageResource(R.mipmap.weather46);
                break;
            case "49":
                weather_img.setImageResource(R.mipmap.weather49);
                break;
            case "53":
                weather_img.setImageResource(R.mipmap.weather53);
                break;
            case "54":
                weather_img.setImageResource(R.mipmap.weather54);
                break;
            case "55":
                weather_img.setImageResource(R.mipmap.weather55);
                break;
            case "56":
                weather_img.setImageResource(R.mipmap.weather56);
                break;
            case "57":
                weather_img.setImageResource(R.mipmap.weather57);
                break;
            case "58":
                weather_img.setImageResource(R.mipmap.weather58);
                break;
            case "99":
                weather_img.setImageResource(R.mipmap.weather99);
                break;
            case "301":
                weather_img.setImageResource(R.mipmap.weather301);
                break;
            case "302":
                weather_img.setImageResource(R.mipmap.weather302);
                break;
            default:
                // other codes are used as an index into mWeatherList, falling back to the first icon
                if (TextUtils.isEmpty(img)) {
                    img = "0";
                }
                // "3" gives index 3, weather3, and "40" gives weather49 at index 40. "50" and
                // above, negatives and non-numbers throw, and the catch shows the icon at index 0.
                try {
                    weather_img.setImageResource(mWeatherList.get(Integer.parseInt(img)));
                } catch (Exception e) {
                    e.printStackTrace();
                    weather_img.setImageResource(mWeatherList.get(0));
                }
                break;
        }
    }

    /**
     * The order of these adds sets each icon's position: weather0 to weather36 fill positions 0 to
     * 36, weather44 is 37, and weather302 is the last, at 49, so the list has 50 entries.
     */
    private void getWeatherList() {
        mWeatherList.clear();
        mWeatherList.add(R.mipmap.weather0);
        mWeatherList.add(R.mipmap.weather1);
        mWeatherList.add(R.mipmap.weather2);
        mWeatherList.add(R.mipmap.weather3);
        mWeatherList.add(R.mipmap.weather4);
        mWeatherList.add(R.mipmap.weather5);
        mWeatherList.add(R.mipmap.weather6);
        mWeatherList.add(R.mipmap.weather7);
        mWeatherList.add(R.mipmap.weather8);
        mWeatherList.add(R.mipmap.weather9);
        mWeatherList.add(R.mipmap.weather10);
        mWeatherList.add(R.mipmap.weather11);
        mWeatherList.add(R.mipmap.weather12);
        mWeatherList.add(R.mipmap.weather13);
        mWeatherList.add(R.mipmap.weather14);
        mWeatherList.add(R.mipmap.weather15);
        mWeatherList.add(R.mipmap.weather16);
        mWeatherList.add(R.mipmap.weather17);
        mWeatherList.add(R.mipmap.weather18);
        mWeatherList.add(R.mipmap.weather19);
        mWeatherList.add(R.mipmap.weather20);
        mWeatherList.add(R.mipmap.weather21);
        mWeatherList.add(R.mipmap.weather22);
        mWeatherList.add(R.mipmap.weather23);
        mWeatherList.add(R.mipmap.weather24);
        mWeatherList.add(R.mipmap.weather25);
        mWeatherList.add(R.mipmap.weather26);
        mWeatherList.add(R.mipmap.weather27);
        mWeatherList.add(R.mipmap.weather28);
        mWeatherList.add(R.mipmap.weather29);
        mWeatherList.add(R.mipmap.weather30);
        mWeatherList.add(R.mipmap.weather31);
        mWeatherList.add(R.mipmap.weather32);
        mWeatherList.add(R.mipmap.weather33);
        mWeatherList.add(R.mipmap.weather34);
        mWeatherList.add(R.mipmap.weather35);
        mWeatherList.add(R.mipmap.weather36);
        mWeatherList.add(R.mipmap.weather44);
        mWeatherList.add(R.mipmap.weather45);
        mWeatherList.add(R.mipmap.weather46);
        mWeatherList.add(R.mipmap.weather49);
        mWeatherList.add(R.mipmap.weather53);
        mWeatherList.add(R.mipmap.weather54);
        mWeatherList.add(R.mipmap.weather55);
        mWeatherList.add(R.mipmap.weather56);
        mWeatherList.add(R.mipmap.weather57);
        mWeatherList.add(R.mipmap.weather58);
        mWeatherList.add(R.mipmap.weather99);
        mWeatherList.add(R.mipmap.weather301);
        mWeatherList.add(R.mipmap.weather302);

    }


}
