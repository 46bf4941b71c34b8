/*
 * Sends an SSDP M-SEARCH query by UDP multicast and reports the hosts that answer with an HTTP 200
 * status line. The single shared instance must be set up through init first: it binds one reusable
 * DatagramSocket to the port and creates a Wi-Fi multicast lock. discoverDevice then runs on an IO
 * coroutine, holds the lock while it sends the query and waits for a reply, and passes each parsed
 * UPnPDevice to the UI thread. There the device set is kept and listeners are told. destroy
 * cancels the job, closes the socket and drops the activity and the listeners.
 */
package com.lorlara.module_device.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.my.mymvvm.base.BaseApplication
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UPnPDiscover {
    var socket: DatagramSocket? = null
    /**
     * Socket read timeout in milliseconds, applied after the query is sent.
     */
    private val DISCOVER_TIMEOUT = 1500
    private val LINE_END = "\r\n"

    /**
     * Asks every device type (ssdp:all) to answer within MX seconds; the empty line at the end
     * closes the HTTP-style header block.
     */
    private val DEFAULT_QUERY =
        ("M-SEARCH * HTTP/1.1" + LINE_END
                + "HOST: 239.255.255.250:1900" + LINE_END
                + "MAN: \"ssdp:discover\"" + LINE_END
                + "MX: 1" + LINE_END
                + "ST: ssdp:all" + LINE_END + LINE_END)

    private val DEFAULT_ADDRESS = "239.255.255.250"

    /**
     * Collects devices across discovery runs until destroy; duplicates are judged by UPnPDevice
     * equality.
     */
    private val devices = HashSet<UPnPDevice>()

    private var mThreadsCount: Int = 0
    private var mCustomQuery: String = DEFAULT_QUERY
    private var mInternetAddress: String? = null
    private var mPort: Int = 0

    private val mListeners = ArrayList<OnDiscoveryListener>()
    private var mContext: Context? = null
    private var discoverJob: Job? = null
    private var mActivity: Activity? = null

    companion object {
        /**
         * Lazy singleton, so the socket, listeners and device set are shared by all callers.
         */
        val instance: UPnPDiscover by lazy { UPnPDiscover() }
    }

    var wifi: WifiManager = BaseApplication.application.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * On Android, Wi-Fi drops incoming multicast packets unless a multicast lock is held.
     */
    var lock: WifiManager.MulticastLock? = wifi.createMulticastLock("The Lock")

    interface OnDiscoveryListener {
        fun OnDiscover()
        fun OnFoundNewDevice(device: UPnPDevice)
        fun OnAllDevice(devices: HashSet<UPnPDevice>)
        fun OnError(e: Exception)
    }

    /**
     * Stops repeated init calls from binding a second socket to the same port.
     */
    private var inited = false

    fun rmListener(listener: OnDiscoveryListener?) {
        mListeners.remove(listener)
    }

    private fun notifyStartListener() {
        for (listener in mListeners)
            listener.OnDiscover()
    }

    private fun notifyFoundNewDeviceListener(device: UPnPDevice) {
        for (listener in mListeners)
            listener.OnFoundNewDevice(device)
    }

    private fun notifyAllDeviceListener(all: HashSet<UPnPDevice>) {
        for (listener in mListeners)
            listener.OnAllDevice(all)
    }

    /**
     * If no activity is set, the error is dropped without reaching the listeners.
     */
    private fun notifyErrorListener(e: Exception) {
        mActivity?.runOnUiThread {
            for (listener in mListeners)
                listener.OnError(e)
        }
    }

    fun discoverDevice() {
        // Without a Wi-Fi connection nothing is sent and no listener is called.
        if (!isWifiConnected(BaseApplication.application)) return
        discoverJob = GlobalScope.launch(Dispatchers.IO) {
            //在ui线程调用方法
            mActivity?.runOnUiThread({
                notifyStartListener()
            })
            // Address and port come from init, so init must run before discovery.
            val ssdpAddress: InetAddress = InetAddress.getByName(mInternetAddress)
            val mPort: Int = mPort
            val mrequest = mCustomQuery
            // The coroutine ends quietly when there is no socket, which is the case before init or
            // after destroy.
            val currentSocket = socket ?: return@launch
            with(currentSocket) {
                try {
                    LogUtils.i("socket is close:${isClosed}")
                    if (!isClosed) {
                        val multicastLock = this@UPnPDiscover.lock
                        // The lock is released in finally, so it is not left held if send or
                        // receive throws.
                        multicastLock?.acquire()
                        try {
                            this.reuseAddress = true
                            this.broadcast = true
                            // The packet length is the character count, which equals the byte
                            // count for the ASCII default query.
                            this.send(
                                DatagramPacket(
                                    mrequest.toByteArray(),
                                    mrequest.length,
                                    ssdpAddress,
                                    mPort
                                )
                            )
                            this.soTimeout = DISCOVER_TIMEOUT
                            receiveData()
                        } finally {
                            multicastLock?.release()
                        }
                    } else {
                        LogUtils.i("socket is alery close:${isClosed}")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    LogUtils.i("receive error:${e.message}")
                }
            }

        }
    }


    /**
     * Reads one datagram of at most 1024 bytes, blocking up to the socket timeout.
     */
    private fun receiveData() {
        val buffer = ByteArray(1024)
        val receivePacket =
            DatagramPacket(buffer, buffer.size)
        val socket = socket
        if (socket != null && !socket.isClosed) {
            try {

                socket.receive(receivePacket)
                val content =
                    String(receivePacket.data, 0, receivePacket.length, Charsets.UTF_8)
                // Keeps only search responses; for example, "HTTP/1.1 200 OK..." matches, while a
                // "NOTIFY * HTTP/1.1" announcement does not.
                if (content.length > 12) {
                    if (content.substring(0, 12).uppercase(Locale.getDefault()) == "HTTP/1.1 200") {
                        val host = receivePacket.address.hostAddress
                        getData(UPnPDevice(host, content))
                    }
                }
                LogUtils.i("receive udp data:${content}")
            } catch (e: IOException) {
                LogUtils.i("receive error:${e.message}")
                // A timeout only means that no reply came in time, so it is not reported as an
                // error.
                if (e !is SocketTimeoutException) {
                    notifyErrorListener(e)
                }
            }
        }


    }

    /**
     * Runs on the UI thread, so the device set is changed only there. A new device is announced
     * once, but the whole set is sent on every matching reply.
     */
    private fun getData(device: UPnPDevice) {
        mActivity?.runOnUiThread {
            if (!devices.contains(device)) {
                devices.add(device)
                notifyFoundNewDeviceListener(device)
            }
            notifyAllDeviceListener(devices)
        }
    }

    /**
     * Closing the socket makes a blocked receive throw. Clearing inited lets the next init create
     * a fresh socket and lock.
     */
    fun destroy() {
        stopDiscover()
        devices.clear()
        inited = false
        socket?.close()
        lock = null
        socket = null
        mActivity = null
        mListeners.clear()
    }

    fun stopDiscover() {
        discoverJob?.cancel()
        LogUtils.i("find is cancel child:${discoverJob?.isCancelled}")
    }

    /**
     * Uses the SSDP defaults (port 1900). It then delegates to the full init, whose contains check
     * keeps the listener from being added twice.
     */
    fun init(activity: Activity, listener: OnDiscoveryListener?) {
        mContext = activity.applicationContext
        this.mActivity = activity
        if (listener != null) if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
        mThreadsCount = 0
        mCustomQuery = DEFAULT_QUERY
        mInternetAddress = DEFAULT_ADDRESS
        mPort = 1900
        init(activity, listener, DEFAULT_QUERY, DEFAULT_ADDRESS, mPort)
    }

    fun init(
        activity: Activity,
        listener: OnDiscoveryListener?,
        customQuery: String,
        address: String,
        port: Int
    ) {
        mContext = activity.applicationContext
        this.mActivity = activity
        if (listener != null) if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
        mThreadsCount = 0
        mCustomQuery = customQuery
        mInternetAddress = address
        // Port, lock and socket are set only on the first init. Later calls change the query and
        // address but keep the socket already bound.
        if (!inited) {
            mPort = port
            wifi = BaseApplication.application.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            lock = wifi.createMulticastLock("The Lock")
            // The socket is created unbound so that reuseAddress can be set before bind.
            socket = DatagramSocket(null)
            socket?.reuseAddress = true
            socket?.bind(InetSocketAddress(port))
            inited = true
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The !! throws if the system returns no network info for Wi-Fi.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!.isConnected
    }
}
