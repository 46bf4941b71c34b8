/*
 * Exposes native features to a web page by registering named handlers on a BridgeWebView, and
 * pushes native events back to the page. Each handler reads the incoming JSON string (through
 * solve_data, GsonUtils into BaseReqBean, or getStringDate). It then does its work directly or
 * through BridgePlugin and answers through the CallBackFunction with a string from baseReturnData
 * holding code, data and message. Outbound traffic goes through callHandler: topic_data_to_web
 * targets the page's "subAllEvent", while sendBackNativeSignal and showConnectInfo go through
 * SendtoWeb to "nativeSignal". basicJavaForJs must run before the page calls any handler. Plugin
 * loading keeps state across calls, because dealLoadPlugin stores a callback and key that
 * updatePluginSuccess later checks and answers again.
 */
package com.my.module.jsbridge.jsbridge

import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.jsbridge.BridgeWebView
import com.jsbridge.CallBackFunction
import com.my.module.jsbridge.R
import com.my.module.jsbridge.jsbridge.bean.BaseReqBean
import com.my.module.jsbridge.jsbridge.bean.BridgeDataBean.getInternetDataParams
import com.my.module.jsbridge.jsbridge.bean.BridgeDataBean.getInternetDataRequest
import com.my.module.jsbridge.jsbridge.bean.BridgeDataBean.getNativePageRequest
import com.my.module.jsbridge.jsbridge.bean.BridgeDataBean.getServerRequest
import com.my.module.jsbridge.jsbridge.bean.BridgeDataBean.nativeStorageParams
import com.my.module.jsbridge.jsbridge.bean.BridgeDataBean.nativeStorageRequest
import com.my.module.jsbridge.jsbridge.bean.LocationBean
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.GsonUtils
import com.my.mymvvm.base.utils.SpUtils
import com.my.mymvvm.base.utils.getVersionName
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.my.mymvvm.common.ui.dialogcommon.BottomInputDialog
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog
import com.galtator.debugfirappupdate.BaseUtils
import com.galtator.debugfirappupdate.DataJsonParse
import com.galtator.debugfirappupdate.DataJsonParse.getStringDate
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BridgeCenter @Inject constructor(private val mBridgeWebView: BridgeWebView, private val bridgePlugin: BridgePlugin) {

    /**
     * Callback of the most recent loadPlugin call, kept so updatePluginSuccess can answer it a
     * second time after the plugin update finishes; every loadPlugin call replaces it, even one
     * whose pluginKey is empty.
     */
    private var BridgeCallBackFunction: CallBackFunction? = null
    /**
     * pluginKey of the last loadPlugin call with a non-empty key; updatePluginSuccess only answers
     * when its key equals this one.
     */
    private var reloadAdddress: String? = null

    /**
     * ------------------------------------基础调用接口------------------------------------
     */

    fun basicJavaForJs() {
        //接收来自js端的消息，然后利用CallBackFunction对象返回数据到JS
        //参数1（String）应该会带上类型request，params
        //response要求CallbackFunction的onCallBack(String)
        mBridgeWebView.registerHandler("loadPlugin") { `data`, function ->
            LogUtils.i("handler = loadPlugin, data from web = " + `data`)
            // solve_data pulls the "params" field out of the raw JSON as a string, and
            // dealLoadPlugin then reads "pluginKey" from that string.
            dealLoadPlugin(solve_data(`data`).params, function)
        }
        mBridgeWebView.registerHandler("debugPing") { `data`, function ->
            LogUtils.i("handler = debugPing, data from web = " + `data`)
            // Echo handler: whatever the page sends under params.input comes back as data with
            // code 200, so the page can test a full round trip.
            function.onCallBack(baseReturnData(200, DataJsonParse.getObject(solve_data(`data`).params, "input")))
        }
        mBridgeWebView.registerHandler("getServerData") { `data`, function ->
            LogUtils.i("handler = getServerData, data from web = " + `data`)
            // The anonymous TypeToken keeps the generic arguments at runtime, so Gson builds
            // request as getServerRequest while params stays untyped (Any).
            val TypeToken = object : TypeToken<BaseReqBean<getServerRequest, Any>>() {}.type
            val baseReqBean = GsonUtils.fromJson<BaseReqBean<getServerRequest, Any>>(`data`, TypeToken)
            val request = baseReqBean.request!!
            val params = baseReqBean.params
            // params is serialized once more with getIntToDoubleGson, the same form passed to
            // requestServer; this handler never answers itself, because requestServer receives
            // function.
            LogUtils.i("handler = getServerData, data gson = " + GsonUtils.getIntToDoubleGson().toJson(params))
            bridgePlugin.requestServer(request.api!!, GsonUtils.getIntToDoubleGson().toJson(params), function)
        }
        mBridgeWebView.registerHandler("getAppInfo") { `data`, function ->
            LogUtils.i("handler = getAppInfo, data from web = " + `data`)
            val name = getVersionName()
            val info = JSONObject()
            try {
                info.put("platform", "android")
                info.put("envType", "release")
                info.put("appVersion", name)
                // A JSONException from put is only printed, and info is still sent, possibly
                // without the fields after the failing one.
                info.put("appKey", BaseApplication.application.resources.getString(R.string.LORLARA_APP_KEY))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            function.onCallBack(baseReturnData(200, info))
        }
        mBridgeWebView.registerHandler("nativeStorage") { `data`, function ->
            LogUtils.i("handler = nativeStorage, data from web = " + `data`)
            val TypeToken = object : TypeToken<BaseReqBean<nativeStorageRequest, nativeStorageParams>>() {
            }.type
            // Parsed with the concrete type token, then cast back on the next lines because the
            // result is declared star-projected.
            val baseReqBean = GsonUtils.fromJson<BaseReqBean<*, *>>(`data`, TypeToken)
            val request = baseReqBean.request as nativeStorageRequest?
            val params = baseReqBean.params as nativeStorageParams?
            val storageType = request?.storageType
            val operationType = request?.operationType
            var key: String? = ""
            var value: Any? = ""
            val info = JSONObject()
            // Only the "lightData" storage type does any work; any other storageType answers 200
            // with an empty JSON object.
            if ("lightData" == storageType) {
                key = params!!.key!!
                value = params!!.value
                if ("insert" == operationType) {
                    // Inserts need a key starting with "web_": "web_theme" passes, while "theme"
                    // or "web" is rejected with -1 before anything is written; update, select and
                    // delete skip this check.
                    if (key!!.length < 4 || key!!.substring(0, 4) != "web_") {
                        function.onCallBack(baseReturnData(-1, "传入非法参数"))
                        return@registerHandler
                    }
                }
                // Every entry lives in the "bridge_sp" preference file. insert and update write
                // the same way, storing value as its JSON text, so the string a is stored with its
                // quotes. select replaces value with the stored string, or "" if absent. delete
                // removes the key, and an unknown operation echoes the sent value.
                when (operationType) {
                    "insert" -> SpUtils.instance.put(key, GsonUtils.toJson(value), "bridge_sp")
                    "update" -> SpUtils.instance.put(key, GsonUtils.toJson(value), "bridge_sp")
                    "select" -> value = SpUtils.instance.getString(key, "", "bridge_sp")
                    "delete" -> SpUtils.instance.removeData(key, "bridge_sp")
                    else -> {
                    }
                }
                try {
                    info.put("key", key)
                    info.put("value", value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            // The reply is 200 even when operationType matched none of the four cases.
            function.onCallBack(baseReturnData(200, info))
        }
        mBridgeWebView.registerHandler("showInputDialog") { `data`, function ->
            LogUtils.i("handler = showInputDialog, data from web = " + `data`)
            val title = getStringDate(`data`, "title")
            val message = getStringDate(`data`, "message")
            val inputHint = getStringDate(`data`, "inputHint")
            val cancelButtonName = getStringDate(`data`, "cancelButtonName")
            val confirmButtonName = getStringDate(`data`, "confirmButtonName")
            // The page gets no answer until the user acts: confirm returns the typed text as
            // inputData, cancel returns an empty object.
            BottomInputDialog(mBridgeWebView.context, title, message, inputHint, confirmButtonName, cancelButtonName, object : BottomInputDialog.InputResult {
                override fun confirm(data: String) = function.onCallBack(baseReturnData(200, JSONObject().put("inputData", data)))
                override fun cancel() = function.onCallBack(baseReturnData(200, JSONObject()))
            }).show()
        }
        mBridgeWebView.registerHandler("showToast") { `data`, function ->
            LogUtils.i("handler = showToast, data from web = " + `data`)
            val message = getStringDate(`data`, "message")
            bridgePlugin.showToast(message)
            function.onCallBack(baseReturnData(200, ""))
        }
        mBridgeWebView.registerHandler("showDialog") { `data`, function ->
            LogUtils.i("handler = showDialog, data from web = " + `data`)
            val title = getStringDate(`data`, "title")
            val message = getStringDate(`data`, "message")
            val cancelButtonName = getStringDate(`data`, "cancelButtonName")
            val confirmButtonName = getStringDate(`data`, "confirmButtonName")
            val messageType = getStringDate(`data`, "messageType")
            BottomTipDialog(mBridgeWebView.context, title, message, confirmButtonName, cancelButtonName, object : DialogBottomButton.ClickListener {
                // Confirm sends inputData "confirm" and cancel sends an empty object, so the page
                // tells the two buttons apart by whether inputData exists.
                override fun ConfirmClick() = function.onCallBack(baseReturnData(200, JSONObject().put("inputData", "confirm")))
                override fun CancelClick() = function.onCallBack(baseReturnData(200, JSONObject()))
            }).show()
        }
        mBridgeWebView.registerHandler("showLoading") { `data`, function ->
            LogUtils.i("handler = showLoading, data from web = " + `data`)
            val message = getStringDate(`data`, "message")
            // One handler covers both states: a missing or empty message hides the loading view,
            // any other text shows it with that text.
            if (message == null || message == "") {
                bridgePlugin.dismissloading()
            } else {
                bridgePlugin!!.showloading(message)
            }
            function.onCallBack(baseReturnData(200, ""))
        }
        mBridgeWebView.registerHandler("finishActivity") { `data`, function ->
            LogUtils.i("handler = finishActivity, data from web = " + `data`)
            // The reply goes out before the activity is finished, while the page can still receive
            // it; moveActivityBack, reconnectServer and checkUpdate use the same order, so their
            // 200 means accepted, not completed.
            function.onCallBack(baseReturnData(200, ""))
            bridgePlugin.finishActivity()
        }
        mBridgeWebView.registerHandler("moveActivityBack") { `data`, function ->
            LogUtils.i("handler = moveActivityBack, data from web = " + `data`)
            function.onCallBack(baseReturnData(200, ""))
            bridgePlugin!!.moveToBack()
        }
        mBridgeWebView.registerHandler("listSupportServer") { `data`, function ->
            LogUtils.i("handler = listSupportServer, data from web = " + `data`)
            // The platform list is always an empty array.
            val platform = JSONArray()
            val returndata = JSONObject()
            try {
                returndata.put("platform", platform)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            function.onCallBack(baseReturnData(200, returndata))
        }
        mBridgeWebView.registerHandler("getNativePage") { `data`, function ->
            LogUtils.i("handler = getNativePage, data from web = " + `data`)
            val TypeToken = object : TypeToken<BaseReqBean<getNativePageRequest, Any>>() {}.type
            // request.router is the ARouter path to open; params is turned back into JSON so its
            // fields can be copied into a Bundle.
            val baseReqBean = GsonUtils.fromJson<BaseReqBean<*, *>>(`data`, TypeToken)
            val request = baseReqBean.request as getNativePageRequest?
            var ARouterUrl: String? = null
            if (request != null) {
                ARouterUrl = request!!.router
            }
            val params = baseReqBean.params
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(GsonUtils.toJson(params))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val value_bundle = Bundle()
            // If params cannot become a JSONObject, the loop runs over an empty object and the
            // Bundle stays empty; each field is stored as a string, nested objects as their JSON
            // text.
            for (key in (jsonObject ?: JSONObject()).keys()) {
                var value: String? = null
                try {
                    value = jsonObject!!.getString(key)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                value_bundle.putString(key, value)
            }
            // Without a router the page gets 404 and no navigation is tried.
            if (ARouterUrl != null) {
                toActivity(ARouterUrl, value_bundle, function)
            } else {
                function.onCallBack(baseReturnData(404, ""))
            }
        }
        mBridgeWebView.registerHandler("getLocationInfo") { `data`, function ->
            LogUtils.i("handler = getLocationInfo, data from web = " + `data`)
            // These defaults are sent whenever the stored position cannot be split.
            val bean = LocationBean()
            bean.lon = "100.000000"
            bean.lat = "20.000000"
            val position = SpUtils.instance.getString("hy_position", "100.000001,20.000001")
            // The returned index is used as the comma's position: with "120.5,30.2" and index 5,
            // text before it becomes lon "120.5" and text after becomes lat "30.2"; an index of
            // zero or less keeps the defaults.
            val index = BaseUtils.getPosition(position, ",", 1)
            if (index > 0) {
                val lon = position?.substring(0, index)
                val lat = position?.substring(index + 1)
                bean.lon = lon
                bean.lat = lat
            }
            // The bean goes out as a JSON string inside data, not as a nested object, so the page
            // must parse it again.
            function.onCallBack(baseReturnData(200, GsonUtils.toJson(bean)))
        }
        mBridgeWebView.registerHandler("getInternetData") { `data`, function ->
            LogUtils.i("handler = getInternetData, data from web = " + `data`)
            val TypeToken = object : TypeToken<BaseReqBean<getInternetDataRequest, getInternetDataParams>>() {}.type
            val baseReqBean = GsonUtils.fromJson<BaseReqBean<*, *>>(`data`, TypeToken)
            val request = baseReqBean.request as getInternetDataRequest?
            val params = baseReqBean.params as getInternetDataParams?
            val method = request!!.method
            val url = request!!.url!!
            var body: String? = null
            // Only exact upper-case "GET" and "POST" are accepted, so "get" is rejected with -1;
            // GET ignores params, POST sends params.body or "" when there is none, and
            // bridgePlugin answers through function.
            if ("GET" == method) {
                bridgePlugin.getInternetData(url, function)
            } else if ("POST" == method) {
                if (params != null) {
                    body = params!!.body
                }
                bridgePlugin.postInternetData(url, body ?: "", function)
            } else {
                function.onCallBack(baseReturnData(-1, "传入非法参数"))
            }
        }
        mBridgeWebView.registerHandler("reconnectServer") { `data`, function ->
            LogUtils.i("handler = reconnectServer, data from web = " + `data`)
            function.onCallBack(baseReturnData(200, ""))
            bridgePlugin!!.connectServer()
        }
        mBridgeWebView.registerHandler("checkUpdate") { `data`, function ->
            LogUtils.i("handler = checkUpdate, data from web = " + `data`)
            function.onCallBack(baseReturnData(200, ""))
            bridgePlugin!!.checkUpdate()
        }
    }

    private fun toActivity(ARouterUrl: String, value_bundle: Bundle, function: CallBackFunction) {
        // The Bundle travels under the key "ARouterBundle", which the target page must read;
        // navigation uses the application context.
        ARouter.getInstance().build(ARouterUrl).withBundle("ARouterBundle", value_bundle).navigation(BaseApplication.getContext(), object : NavCallback() {
            // Nothing is sent when the route is found; the page is answered only on arrival (200)
            // or when the route is lost (404).
            override fun onFound(postcard: Postcard) {

            }

            override fun onLost(postcard: Postcard) {
                function.onCallBack(baseReturnData(404, ""))
            }

            override fun onArrival(postcard: Postcard) {
                function.onCallBack(baseReturnData(200, ""))
            }

        })
    }

    fun topic_data_to_web(topic: String, iotId: String?, data: Any?) {
        var topic = topic
        val to_web_data = JSONObject()
        // Topics longer than five characters get "/app/down" in front unless they already start
        // with it: "/status" becomes "/app/down/status", while "/a" is sent unchanged.
        if (topic.length > 5) {
            if (!topic.startsWith("/app/down")) {
                topic = "/app/down$topic"
            }
        }
        try {
            to_web_data.put("topic", topic)
            to_web_data.put("iotId", iotId)
            to_web_data.put("data", data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        LogUtils.i("topic_data_to_web：$to_web_data")
        // The page's "subAllEvent" handler receives topic, iotId and data; its reply is only
        // logged.
        mBridgeWebView!!.callHandler("subAllEvent", to_web_data.toString()) { data -> LogUtils.i("来自web的回传数据：" + data) }

    }

    //向web发送返回信号
    fun sendBackNativeSignal() {
        // The back signal carries no message, so params is sent as an empty object.
        val nativeSignal = JSONObject()
        try {
            nativeSignal.put("signalType", "back")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val showmessage = JSONObject()
        SendtoWeb("nativeSignal", nativeSignal, showmessage) { data -> LogUtils.i("来自sendNativeSignal的回传数据：" + data) }
    }


    fun showConnectInfo(message: String?) {


        val NativeSignal = JSONObject()
        try {
            NativeSignal.put("signalType", "showConnectInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val showmessage = JSONObject()
        try {
            // Android's JSONObject.put removes the key for a null value, so a null message leaves
            // params as an empty object.
            showmessage.put("showMessage", message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        SendtoWeb("nativeSignal", NativeSignal, showmessage) { data -> LogUtils.i("来自sendNativeSignal的回传数据：" + data) }
    }

    /**
     * Wraps request and params under the same "request" and "params" keys that incoming calls use,
     * then calls the named handler on the page.
     */
    private fun SendtoWeb(interfacename: String, request: Any?, params: Any?, callbackdata: CallBackFunction) {
        val senddata = JSONObject()
        try {
            senddata.put("request", request)
            senddata.put("params", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        LogUtils.i("sendtoweb interfacename:$interfacename  senddata:$senddata")
        mBridgeWebView!!.callHandler(interfacename, senddata.toString(), callbackdata)
    }

    /**
     * message is the first vararg or "Unknown Error", so a call without one, including a 200,
     * reads {"code":200,"data":"","message":"Unknown Error"}. A null maindata leaves out the
     * "data" key, because put drops null values.
     */
    fun baseReturnData(code: Int, maindata: Any?, vararg errormessage: String): String {
        val info = JSONObject()
        try {
            info.put("code", code)
            info.put("data", maindata)
            info.put("message", errormessage.firstOrNull() ?: "Unknown Error")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return info.toString()
    }

    private fun dealLoadPlugin(params: String, functionLoadPlugin: CallBackFunction?) {
        // The callback is stored before the key is checked, so an empty pluginKey still replaces
        // the callback that updatePluginSuccess would use.
        BridgeCallBackFunction = functionLoadPlugin
        val weburl = getStringDate(params, "pluginKey")
        // With a key, the page gets 200 at once and requestPluginInfo starts; the same callback
        // may be answered again later by updatePluginSuccess. With an empty key, the call gets no
        // answer.
        if (weburl != "") {
            //有尝试加载插件的数据
            reloadAdddress = weburl
            functionLoadPlugin?.onCallBack(baseReturnData(200, ""))
            bridgePlugin.requestPluginInfo(weburl, true)
        }
    }

    fun updatePluginSuccess(pluginKey: String) {
        // A report for any other key is ignored, so only the last requested plugin triggers the
        // second answer.
        if (pluginKey == reloadAdddress) {
            BridgeCallBackFunction?.onCallBack(baseReturnData(200, ""))
        }
    }

    /**
     * Splits a bridge message into its "request" and "params" fields, each read back as a string
     * by getStringDate.
     */
    private class solve_data(sourceData: String?) {
        var request: String
        var params: String

        init {
            this.request = getStringDate(sourceData, "request")
            this.params = getStringDate(sourceData, "params")
        }
    }
}
