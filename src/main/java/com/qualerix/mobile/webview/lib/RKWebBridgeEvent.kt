/*
 * Models the JSON messages that cross the bridge. parse turns JavaScript's JSON into a Request,
 * Response or Event chosen by the type field. A handler then calls toResponse, fills params with
 * one of the error or success methods, and sends toEventString back through
 * RKWebBridge.nativeToJS. Event uses the same fields for pushes that native code starts.
 */
package com.qualerix.mobile.webview.lib

import com.qualerix.mobile.lib.base.json.JSONHelper

import org.json.JSONObject

open class RKWebBridgeEvent private constructor(val type: String) {
    companion object {
        private const val REQUEST = "request"
        private const val EVENT = "event"
        private const val RESPONSE = "response"

        /**
         * Missing fields become empty strings, and a missing or non-object params becomes an empty
         * JSONObject, so every lateinit property is set on return.
         */
        fun parse(jsonString: String): RKWebBridgeEvent {
            val json = JSONHelper.getJSONObject(jsonString)
            val event = when (json.optString("type", "")) {
                REQUEST -> Request()
                RESPONSE -> Response()
                EVENT -> Event()
                else -> RKWebBridgeEvent("")
            }
            event.module = json.optString("module", "")
            event.method = json.optString("method", "")
            // Read as text, so a numeric serial arrives as its string; the JavaScript side keys
            // its callbacks by string too.
            event.method_serial = json.optString("method_serial", "")
            event.params = json.optJSONObject("params") ?: JSONObject()

            return event
        }

        /**
         * JavaScript looks up the callback by method_serial, so that field must be replaced with a
         * serial from createMethodSerial before the event is sent.
         */
        fun toEvent(): Event {
            val event = Event()
            event.module = ""
            event.method = ""
            event.method_serial = ""
            event.params = JSONObject()

            return event
        }
    }

    lateinit var module: String
    lateinit var method: String
    /**
     * Typed Any so that any value JSONObject.put accepts can be sent back.
     */
    lateinit var method_serial: Any
    lateinit var params: JSONObject

    /**
     * Throws if any lateinit field is unset, for example a Response from toResponse before error
     * or success has set params.
     */
    fun toEventString(): String {
        val jsonObject = JSONObject()
        if (type.isNotEmpty()) {
            jsonObject.put("type", type)
        }
        jsonObject.put("module", module)
        jsonObject.put("method", method)
        jsonObject.put("method_serial", method_serial)
        jsonObject.put("params", params)
        return jsonObject.toString()
    }

    /**
     * Copies the routing fields but not params; error or success must set params before
     * toEventString is called.
     */
    fun toResponse(): Response {
        val response = Response()
        response.module = this.module
        response.method = this.method
        response.method_serial = this.method_serial
        return response
    }

    class Request : RKWebBridgeEvent(REQUEST)
    class Response : RKWebBridgeEvent(RESPONSE) {
        /**
         * Replaces params with {"error":{"code":code,"message":message}}, and the JavaScript side
         * passes that object as the callback's first argument.
         */
        fun error(code: String, message: String): Response {
            val jsonObject = JSONObject()
            jsonObject.put("code", code)
            jsonObject.put("message", message)

            this.params = JSONObject()
            this.params.put("error", jsonObject)

            return this
        }

        fun errorInvalidateParam(): Response {
            return this.error("ERROR_INVALID_PARAMS", "The params is invalid.")
        }
        fun errorSystem(): Response {
            return this.error("ERROR_SYSTEM", "Unknown system error.")
        }

        fun errorUnsupported(): Response {
            return this.error("ERROR_UNSUPPORTED", "The request is unsupported.")
        }

        /**
         * JavaScript receives result as the callback's second argument, with error undefined.
         */
        fun success(result: JSONObject): Response {
            this.params = JSONObject()
            this.params.put("result", result)
            return this
        }

        fun successDefault(): Response {
            this.params = JSONObject()
            this.params.put("result", "success")
            return this
        }

        fun errorInvalidateParam(message: String): Response {
            return this.error("ERROR_INVALID_PARAMS", message)
        }

        fun errorSystem(message: String): Response {
            return this.error("ERROR_SYSTEM", message)
        }

        fun errorUnsupported(message: String): Response {
            return this.error("ERROR_UNSUPPORTED", message)
        }

        fun success(result: String): Response {
            this.params = JSONObject()
            this.params.put("result", result)
            return this
        }
    }

    class Event : RKWebBridgeEvent(EVENT)
}
