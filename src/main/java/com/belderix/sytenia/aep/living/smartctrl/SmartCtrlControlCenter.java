/*
 * Routes driver-path commands to the device SDK and answers each one through a bridge callback
 * with a JSON string. dealCenter strips outer quotes from the payload, then builds a request by
 * route: raw passthrough data, a periodic or one-off timer to add, a timer-list query, or a timer
 * deletion. The request is dispatched on an IO thread, and the response is handed on the main
 * thread to baseReturnData or timeBaseData, which turn a zero code into 200 and wrap data and
 * message. Every call shares the static ModuleTimerParse and Gson instances, and every
 * subscription is composed with WebControl.activity's lifecycle.
 */
package com.belderix.sytenia.aep.living.smartctrl;

import cn.com.broadlink.blnetworkunit.SendDataResultInfo;

import com.norvidor.datapassthroughtimerparse.AllTimerListResult;
import com.norvidor.datapassthroughtimerparse.ModuleTimerParse;
import com.norvidor.datapassthroughtimerparse.PeriodInfo;
import com.norvidor.datapassthroughtimerparse.TimerInfo;
import com.norvidor.datapassthroughv2.BLNetworkParser;
import com.norvidor.datapassthroughv2.SmartCtrlUtils;
import com.norvidor.datapassthroughv2.common.CommonUnit;
import com.norvidor.datapassthroughv2.data.ScanDevice;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.jsbridge.CallBackFunction;
import com.belderix.sytenia.aep.living.page.device.WebControl;
import com.belderix.sytenia.aep.living.utils.RxUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import library.net.retrofit.util.DateJsonParseStatic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartCtrlControlCenter{
    private static String TAG = "SmartCtrlControlCenter";
    /**
     * A single shared instance both encodes timer requests and parses the timer-list replies, for
     * every route.
     */
    private static ModuleTimerParse mModuleTimerParse= ModuleTimerParse.getInstance();
    private static Gson gson= new Gson();
    /**
     * Runs asynchronously and returns at once; the callback fires later, and only for the four
     * known driver paths. An unknown path does nothing and never answers.
     */
    public static void dealCenter(final String driver, String jsonData, final ScanDevice scanDevice, final CallBackFunction myCallBackFunction) {
        // Removes one outer pair of double quotes, for example "\"{...}\"" becomes "{...}", and
        // leaves inner characters alone. A string made of a single quote character passes both
        // tests and makes substring(1, 0) throw.
        if(jsonData.startsWith("\"")&&jsonData.endsWith("\"")) {
            jsonData = jsonData.substring(1, jsonData.length() - 1);
        }
        switch (driver) {
            case "/appDevice/smartCtrl/device/passthrought":
                // The passthrough route forwards the "params" field as given; no other field is
                // read.
                final String passdata= DateJsonParseStatic.getStringDate(jsonData,"params");
                // The lambda emits exactly one response and never calls onComplete. An exception
                // from requestDispatch reaches the empty onError, so in that case the bridge
                // callback is never called.
                Observable.<String>create((ObservableEmitter<String> emitter) -> {
                    String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.setData(scanDevice,passdata));
                    emitter.onNext(response);
                }).subscribeOn(Schedulers.io()).observeOn (AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(WebControl.activity)).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }
                    @Override
                    public void onNext(final String response) {
                        // Passing true makes baseReturnData keep the response's "data" string as
                        // it is, without decoding it.
                        myCallBackFunction.onCallBack(baseReturnData(response,true));
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                    }
                    @Override
                    public void onComplete() {}
                });
                break;
            case "/appDevice/smartCtrl/device/setTime":
                // These fields are common to the timer kinds; the on/off flag comes from the JSON
                // key "describe".
                String timeType = DateJsonParseStatic.getStringDate(jsonData,"timeType");
                String cmd= DateJsonParseStatic.getStringDate(jsonData,"cmd");
                int enable= DateJsonParseStatic.getIntDate(jsonData,"enable");
                int onOrOff= DateJsonParseStatic.getIntDate(jsonData,"describe");
                // Only "cycleTime", "onceTime" and "delayTime" send anything; any other timeType
                // sends nothing and the callback never fires.
                switch (timeType){
                    case "cycleTime":
                        int hour=DateJsonParseStatic.getIntDate(jsonData,"hour");
                        int minute=DateJsonParseStatic.getIntDate(jsonData,"minute");
                        int[] week=DateJsonParseStatic.getIntListDate(jsonData,"week",7);
                        final PeriodInfo periodInfo = new PeriodInfo();
                        periodInfo.setCmd(CommonUnit.parseStringToByte(cmd));
                        periodInfo.setEnable(enable);
                        periodInfo.setOnOrOff(onOrOff);
                        periodInfo.setHour(hour);
                        periodInfo.setMinute(minute);
                        periodInfo.setWeek(week);

                        // The timer bytes are built inside the lambda, so encoding runs on the IO
                        // thread when the subscription starts, not on the calling thread.
                        Observable.<String>create((ObservableEmitter<String> emitter) -> {
                            String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.setTimeData(scanDevice,mModuleTimerParse.addPeriodTask(periodInfo)));
                            emitter.onNext(response);
                        }).subscribeOn(Schedulers.io()).observeOn (AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(WebControl.activity)).subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(final Disposable d) {
                            }
                            @Override
                            public void onNext(final String response) {
                                // Passing false makes baseReturnData decode the reply through
                                // SendDataResultInfo and CommonUnit.parseData instead of using the
                                // raw data string.
                                myCallBackFunction.onCallBack(baseReturnData(response,false));
                            }

                            @Override
                            public void onError(final Throwable throwable) {
                            }
                            @Override
                            public void onComplete() {}
                        });

                        break;
                    case "onceTime":
                    case "delayTime":
                        int year=DateJsonParseStatic.getIntDate(jsonData,"year");
                        int month=DateJsonParseStatic.getIntDate(jsonData,"month");
                        int day=DateJsonParseStatic.getIntDate(jsonData,"day");
                        // hour and minute reuse the variables declared in the cycleTime case,
                        // because switch cases share one scope. They must be assigned here because
                        // their initializers only run on that other path.
                        hour=DateJsonParseStatic.getIntDate(jsonData,"hour");
                        minute=DateJsonParseStatic.getIntDate(jsonData,"minute");
                        final TimerInfo timerInfo = new TimerInfo();
                        timerInfo.setCmd(CommonUnit.parseStringToByte(cmd));
                        timerInfo.setEnable(enable);
                        timerInfo.setYear(year);
                        timerInfo.setMonth(month);
                        timerInfo.setDay(day);
                        timerInfo.setHour(hour);
                        timerInfo.setMinute(minute);
                        timerInfo.setOnOrOff(onOrOff);
                        // "onceTime" maps to timer type 0 and "delayTime" to 1, the same numbers
                        // the deleteTime route uses, where "cycleTime" is 2.
                        final int timerType = timeType.equals("onceTime") ? 0 : 1;
                        Observable.<String>create((ObservableEmitter<String> emitter) -> {
                            String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.setTimeData(scanDevice,mModuleTimerParse.addTimerTask(timerType,timerInfo)));
                            emitter.onNext(response);
                        }).subscribeOn(Schedulers.io()).observeOn (AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(WebControl.activity)).subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(final Disposable d) {
                            }
                            @Override
                            public void onNext(final String response) {
                                myCallBackFunction.onCallBack(baseReturnData(response,false));
                            }

                            @Override
                            public void onError(final Throwable throwable) {
                            }
                            @Override
                            public void onComplete() {}
                        });
                    default: break;
                }

                break;
            // Reads no fields from jsonData; timeBaseData splits the reply into separate once,
            // delay and cycle arrays.
            case "/appDevice/smartCtrl/device/queryTime":
                Observable.<String>create((ObservableEmitter<String> emitter) -> {
                    String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.setTimeData(scanDevice,mModuleTimerParse.queryAllTimerList()));
                    emitter.onNext(response);
                }).subscribeOn(Schedulers.io()).observeOn (AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(WebControl.activity)).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }
                    @Override
                    public void onNext(final String response) {
                        myCallBackFunction.onCallBack(timeBaseData(response));
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                    }
                    @Override
                    public void onComplete() {}
                });
                break;
            case "/appDevice/smartCtrl/device/deleteTime":
                // index selects the entry to delete within the list of the chosen timer type.
                String timeTypeDel = DateJsonParseStatic.getStringDate(jsonData,"timeType");
                int index=DateJsonParseStatic.getIntDate(jsonData,"index");
                int type = 0;
                // Maps the type name to a numeric code: "cycleTime" gives 2, "onceTime" 0 and
                // "delayTime" 1. An unrecognised name also falls back to 0, the once-timer code.
                switch (timeTypeDel){
                    case "cycleTime":
                        type=2;
                        break;
                    case "onceTime":
                        type=0;
                        break;
                    case "delayTime":
                        type=1;
                        break;
                    default: type=0;
                }
                // The lambda can only capture effectively final locals, and type is reassigned in
                // the switch, so this copy is required.
                int finalType = type;
                Observable.<String>create((ObservableEmitter<String> emitter) -> {
                    String response = SmartCtrlUtils.mBlNetworkSdk.requestDispatch(BLNetworkParser.setTimeData(scanDevice,mModuleTimerParse.deleteTimerTask(finalType,index,1)));
                    emitter.onNext(response);
                }).subscribeOn(Schedulers.io()).observeOn (AndroidSchedulers.mainThread()).compose(RxUtils.bindToLifecycle(WebControl.activity)).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }
                    @Override
                    public void onNext(final String response) {
                        // The deletion reply goes through timeBaseData like queryTime, so its data
                        // is parsed as a full timer list.
                        myCallBackFunction.onCallBack(timeBaseData(response));
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                    }
                    @Override
                    public void onComplete() {}
                });
                break;
            default: break;
        }
    }

    /**
     * Builds {"code", "data": {"onceTime", "delayTime", "cycleTime"}, "message"}. A code of 0
     * becomes 200 with a fixed success message; any other code is kept, and its message comes from
     * "msg". The lists are parsed only when the final code is 200. Example: code 0 gives three
     * arrays; code 5 with msg "x" gives code 5, message "x" and an empty data object.
     */
    private static String timeBaseData(String s) {
        int code= DateJsonParseStatic.getIntDate(s,"code");
        JSONObject o = new JSONObject();
        String message="";
        if (code == 0){
            code = 200;
            message="成功";
        } else{
            message= DateJsonParseStatic.getStringDate(s,"msg");
        }
        JSONObject data = new JSONObject();
        SendDataResultInfo sendDataResultInfo;
        AllTimerListResult allTimerListResult;
        JsonArray once=null;
        JsonArray cycle=null;
        JsonArray delay=null;
        if(code ==200) {
            sendDataResultInfo = gson.fromJson(s, SendDataResultInfo.class);
            allTimerListResult = mModuleTimerParse.parseAllTimerList(sendDataResultInfo.data,10);
            // Gson serialises each list to a JsonArray, which is then re-parsed as an org.json
            // JSONArray, because the JSONObject being built only holds org.json values.
            once= gson.toJsonTree((allTimerListResult.getTimerList()),new TypeToken< List<TimerInfo>>(){}.getType()).getAsJsonArray();
            delay= gson.toJsonTree((allTimerListResult.getDelayList()),new TypeToken< List<TimerInfo>>(){}.getType()).getAsJsonArray();
            cycle= gson.toJsonTree((allTimerListResult.getPeriodList()),new TypeToken< List<PeriodInfo>>(){}.getType()).getAsJsonArray();
        }
        try {
            // When an array is null, JSONObject.put with a null value removes the key, so a
            // non-200 reply carries "data": {} rather than null entries.
            data.put("onceTime",once==null?null:new JSONArray(once.toString()));
            data.put("delayTime",delay==null?null:new JSONArray(delay.toString()));
            data.put("cycleTime",cycle==null?null:new JSONArray(cycle.toString()));
            o.put("code", code);
            o.put("data",data);
            o.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }

    /**
     * Logs the raw response, then builds {"code", "data", "message"}. For passthrough, data is the
     * response's "data" string. Otherwise, data is the decoded SendDataResultInfo payload, which
     * replaces the value read first.
     */
    private static String baseReturnData(String s, boolean ispassthrough) {
        LogUtils.i(TAG,"control result:"+s);
        JSONObject o = new JSONObject();
        String msg="";
        String data=DateJsonParseStatic.getStringDate(s,"data");
        if(!ispassthrough) {
            SendDataResultInfo sendDataResultInfo = gson.fromJson(s, SendDataResultInfo.class);
            data = CommonUnit.parseData((sendDataResultInfo.data));
        }
        int code= DateJsonParseStatic.getIntDate(s,"code");
        // Example: {"code":0,...} becomes code 200 with a fixed success message, while
        // {"code":-3,"msg":"busy"} keeps code -3 with message "busy".
        if (code == 0){
            code = 200;
            msg="成功";
        }else{
            msg= DateJsonParseStatic.getStringDate(s,"msg");
        }
        try {
            o.put("code", code);
            // A null data value removes the key under org.json's put rules, so the reply then has
            // only code and message.
            o.put("data",data);
            o.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }



}
