// Shared base of the two JS-bridge stand-ins (com.jsbridge.BridgeWebView, com.myjsbridge.MyBridgeMyWebView): the message dispatch both carry; not a class of either library.
package com.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Messages are JSON objects: {handlerName, data, callbackId} for a call, {responseId, responseData} for an answer.
 * The page signals with the URL yy://__QUEUE_MESSAGE__/, the view then fetches the page's queue, which comes back
 * as yy://return/_fetchQueue/[messages]. Messages to the page go through WebViewJavascriptBridge._handleMessageFromNative.
 * H is the library's handler type, C its answer type.
 */
public abstract class BaseJsBridgeWebView<H, C> extends WebView {
    static final String SCHEME = "yy://";
    static final String RETURN_PREFIX = "yy://return/_fetchQueue/";
    /** The page-side half of the bridge, put into each page when it has loaded. */
    static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._fetchQueue)return;"
            + "var q=[],h={},cbs={},n=0,f=document.createElement('iframe');f.style.display='none';document.documentElement.appendChild(f);"
            + "function send(m,cb){if(cb){var id='cb_'+(n++)+'_'+Date.now();cbs[id]=cb;m.callbackId=id;}q.push(m);f.src='yy://__QUEUE_MESSAGE__/';}"
            + "var b=window.WebViewJavascriptBridge=window.WebViewJavascriptBridge||{};"
            + "b.registerHandler=function(name,fn){h[name]=fn;};"
            + "b.callHandler=function(name,data,cb){send({handlerName:name,data:data},cb);};"
            + "b.send=function(data,cb){send({data:data},cb);};"
            + "b._fetchQueue=function(){var s=JSON.stringify(q);q=[];f.src='" + RETURN_PREFIX + "'+encodeURIComponent(s);};"
            + "b._handleMessageFromNative=function(s){var m=JSON.parse(s);if(m.responseId){var cb=cbs[m.responseId];delete cbs[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var fn=m.handlerName?h[m.handlerName]:b._messageHandler;var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "if(fn)fn(m.data,r);};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, H> handlers = new HashMap<>();
    private final Map<String, C> answers = new HashMap<>();
    private H defaultHandler;
    private List<JSONObject> beforeLoad = new ArrayList<>();
    private long nextId;

    protected BaseJsBridgeWebView(Context context) {
        super(context);
    }

    protected BaseJsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseJsBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Gives the page's call to the handler, with the reply that carries its answer back. */
    protected abstract void handle(H handler, String data, Consumer<String> reply);

    /** Gives the page's answer to the callback that waits for it. */
    protected abstract void answer(C callBack, String data);

    public void registerHandler(String handlerName, H handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(H handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler named handlerName with data; its answer comes to callBack. */
    public void callHandler(String handlerName, String data, C callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "JAVA_CB_" + (++nextId) + "_" + System.currentTimeMillis();
                answers.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sendToPage(message);
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, C callBack) {
        callHandler(null, data, callBack);
    }

    /** Takes the bridge's URLs; false for any other URL. */
    public boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        if (url.startsWith(RETURN_PREFIX)) {
            try {
                dispatchMessage(URLDecoder.decode(url.substring(RETURN_PREFIX.length()), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        } else {
            loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
        }
        return true;
    }

    public void onPageLoaded() {
        loadUrl("javascript:" + PAGE_SCRIPT);
        List<JSONObject> waiting = beforeLoad;
        beforeLoad = null;
        if (waiting != null) {
            for (JSONObject m : waiting) {
                sendToPage(m);
            }
        }
    }

    /**
     * Delivers messages as the page sends them (one JSON object or an array of them): a call goes to its handler
     * (the default handler when it names none or an unknown one), an answer to the callback that waits for it.
     */
    public void dispatchMessage(String json) {
        try {
            Object parsed = new org.json.JSONTokener(json).nextValue();
            if (parsed instanceof JSONArray) {
                JSONArray list = (JSONArray) parsed;
                for (int i = 0; i < list.length(); i++) {
                    dispatch(list.getJSONObject(i));
                }
            } else if (parsed instanceof JSONObject) {
                dispatch((JSONObject) parsed);
            }
        } catch (JSONException e) {
            android.util.Log.w(getClass().getSimpleName(), "bad message from the page: " + json, e);
        }
    }

    private void dispatch(JSONObject m) {
        String responseId = text(m, "responseId");
        if (responseId != null) {
            C callBack = answers.remove(responseId);
            if (callBack != null) {
                answer(callBack, text(m, "responseData"));
            }
            return;
        }
        final String callbackId = text(m, "callbackId");
        Consumer<String> reply = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("responseId", callbackId);
                answer.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            deliver(answer);
        };
        String name = text(m, "handlerName");
        H handler = name != null && handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
        if (handler != null) {
            handle(handler, text(m, "data"), reply);
        }
    }

    private static String text(JSONObject m, String key) {
        return m.isNull(key) ? null : m.optString(key);
    }

    /** Native calls wait for the page's script; answers go at once (the page that asked has it). */
    private void sendToPage(JSONObject message) {
        if (beforeLoad != null) {
            beforeLoad.add(message);
        } else {
            deliver(message);
        }
    }

    private void deliver(JSONObject message) {
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(() -> loadUrl(js));
        }
    }
}
