/*
 * Sends one UDP datagram from JS data. JS passes a host, a port and a Base64 string; the string is
 * decoded to bytes and sent from a new socket. The event then gets either a default success or an
 * invalid-parameter error with the reason. Checks run in the order host, data, port, so only the
 * first problem found is reported.
 */
package com.qualerix.mobile.webview.lib.module

import android.util.Base64
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.webview.lib.RKWebBridge
import com.qualerix.mobile.webview.lib.RKWebBridgeEvent
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * @file UdpSendHandler
 * @brief Sends Base64-encoded data from JS as a UDP packet to the given host and port.
 */
internal object UdpSendHandler : Function2<RKWebBridge, RKWebBridgeEvent, Unit> {

    override fun invoke(bridge: RKWebBridge, event: RKWebBridgeEvent) {
        Logger.d("The Pasteboard.set is called.")
        val host = event.params.optString("host")
        // A missing port defaults to -1, which the port < 0 check below rejects. Port 0 passes
        // that check.
        val port = event.params.optInt("port", -1)
        if (host.isEmpty()) {
            Logger.e("The host is empty.")
            bridge.nativeToJS(event.toResponse().errorInvalidateParam("The host is empty.")!!.toEventString())
            return
        }
        val data = event.params.optString("data")
        if (data.isEmpty()) {
            Logger.e("The data is empty.")
            bridge.nativeToJS(event.toResponse().errorInvalidateParam("The data is empty.")!!.toEventString())
            return
        }
        if (port < 0) {
            Logger.e("The port is empty.")
            bridge.nativeToJS(event.toResponse().errorInvalidateParam("The port is empty.")!!.toEventString())
            return
        }
        // Base64 decoding errors, host lookup failures and ports above 65535, which DatagramPacket
        // rejects, all end up in the catch below. They are reported with the exception message, or
        // a fixed text when the message is null.
        try {
            val sendBytes = data.getUdpSendBuffer()
            val address = InetAddress.getByName(host)
            // use closes the socket after send, whether send succeeds or throws.
            DatagramSocket().use { socket ->
                socket.send(DatagramPacket(sendBytes, sendBytes.size, address, port))
            }
        } catch (e: Exception) {
            Logger.e("The UDP send failed.")
            bridge.nativeToJS(event.toResponse().errorInvalidateParam(e.message ?: "The UDP send failed.")!!.toEventString())
            return
        }
        // This line runs only when send returned without throwing. UDP gives no sign that the
        // packet arrived.
        bridge.nativeToJS(event.toResponse().successDefault()!!.toEventString())

    }

    /**
     * Base64.DEFAULT reads standard Base64 with or without line breaks. For example, "AQI="
     * decodes to the two bytes 1 and 2.
     */
    private fun String.getUdpSendBuffer() : ByteArray {
        return Base64.decode(this, Base64.DEFAULT)
    }

}
