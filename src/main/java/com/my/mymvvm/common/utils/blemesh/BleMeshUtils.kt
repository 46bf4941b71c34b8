/*
 * Connects the app to a BLE mesh network and keeps a local model of its nodes in step with what
 * the mesh reports. A single shared instance is set up once by initMeshService, which loads or
 * creates the stored mesh, starts the mesh service and creates the local event bus. After that,
 * every event from the mesh service enters onEventHandle. There it first updates meshInfo or
 * starts provisioning for a newly scanned device, and then it is forwarded unchanged to listeners
 * registered through addEventListener. Node state changes are also sent out as separate
 * node-status-changed events.
 */
package com.my.mymvvm.common.utils.blemesh

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.utils.blemesh.model.AppSettings
import com.my.mymvvm.common.utils.blemesh.model.CertCacheService
import com.my.mymvvm.common.utils.blemesh.model.MeshInfo
import com.my.mymvvm.common.utils.blemesh.model.NetworkingDevice
import com.my.mymvvm.common.utils.blemesh.model.NetworkingState
import com.my.mymvvm.common.utils.blemesh.model.NodeInfo
import com.my.mymvvm.common.utils.blemesh.model.NodeStatusChangedEvent
import com.my.mymvvm.common.utils.blemesh.model.OnlineState
import com.my.mymvvm.common.utils.blemesh.model.UnitConvert
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.telink.ble.mesh.core.MeshUtils
import com.telink.ble.mesh.core.message.MeshSigModel
import com.telink.ble.mesh.core.message.generic.LevelStatusMessage
import com.telink.ble.mesh.core.message.generic.OnOffStatusMessage
import com.telink.ble.mesh.core.message.lighting.CtlStatusMessage
import com.telink.ble.mesh.core.message.lighting.CtlTemperatureStatusMessage
import com.telink.ble.mesh.core.message.lighting.LightnessStatusMessage
import com.telink.ble.mesh.entity.AdvertisingDevice
import com.telink.ble.mesh.entity.ProvisioningDevice
import com.telink.ble.mesh.foundation.Event
import com.telink.ble.mesh.foundation.EventBus
import com.telink.ble.mesh.foundation.EventHandler
import com.telink.ble.mesh.foundation.EventListener
import com.telink.ble.mesh.foundation.MeshService
import com.telink.ble.mesh.foundation.event.AutoConnectEvent
import com.telink.ble.mesh.foundation.event.BindingEvent
import com.telink.ble.mesh.foundation.event.BluetoothEvent
import com.telink.ble.mesh.foundation.event.MeshEvent
import com.telink.ble.mesh.foundation.event.NetworkInfoUpdateEvent
import com.telink.ble.mesh.foundation.event.OnlineStatusEvent
import com.telink.ble.mesh.foundation.event.ProvisioningEvent
import com.telink.ble.mesh.foundation.event.ScanEvent
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters
import com.telink.ble.mesh.util.Arrays
import com.telink.ble.mesh.util.MeshLogger
import java.nio.ByteOrder

class BleMeshUtils : EventHandler {

    /**
     * Runs on a background looper created in initMeshService. It stays null until that call.
     */
    var OfflineCheckHandler: Handler? = null
    /**
     * The mesh currently in use. Most handlers dereference it with !!, so events that reach them
     * before initMeshService has set it throw instead of being skipped.
     */
    var meshInfo: MeshInfo? = null
    /**
     * Created in initMeshService. Until then every listener and dispatch method below silently
     * does nothing.
     */
    private var mEventBus: EventBus<String>? = null
    /**
     * Devices for which provisioning was started during this process, kept only in memory.
     * getNodeByUUID checks it so that the same advertised UUID is not provisioned twice.
     */
    private val devices = ArrayList<NetworkingDevice>()

    companion object {
        // its JVM getter would clash with getInstance()
        @get:JvmName("lazyInstance")
        private val instance: BleMeshUtils  by lazy{
            return@lazy BleMeshUtils()
        }

        fun getInstance(): BleMeshUtils {
            return instance
        }
    }

    /**
     * Only the first matching branch runs, and it updates local state before the event is
     * re-dispatched. Listeners therefore see meshInfo already changed. Every event is forwarded,
     * including types that match no branch.
     */
    override fun onEventHandle(event: Event<String>) {
        if (event is NetworkInfoUpdateEvent) {
            this.onNetworkInfoUpdate(event)
        } else if (event is StatusNotificationEvent) {
            this.onStatusNotificationEvent(event)
        } else if (event is OnlineStatusEvent) {
            this.onOnlineStatusEvent(event)
        } else if (event is MeshEvent) {
            this.onMeshEvent(event)
        } else if (event is ScanEvent) {
            this.onScanEvent(event)
        } else if (event is BluetoothEvent) {
            this.onBluetoothEvent(event)
        } else if (event is ProvisioningEvent) {
            this.onProvisioningEvent(event)
        } else if (event is BindingEvent) {
            this.onBindingEvent(event)
        } else if (event is AutoConnectEvent) {
            this.onAutoConnectEvent(event)
        }
        this.dispatchEvent(event)
    }

    fun addEventListener(eventType: String?, listener: EventListener<String>?) {
        if (this.mEventBus != null) this.mEventBus!!.addEventListener(eventType, listener)
    }

    fun removeEventListener(listener: EventListener<String>?) {
        if (this.mEventBus != null) this.mEventBus!!.removeEventListener(listener)
    }

    fun removeEventListener(eventType: String?, listener: EventListener<String>?) {
        if (this.mEventBus != null) this.mEventBus!!.removeEventListener(eventType, listener)
    }

    fun removeEventListeners() {
        if (this.mEventBus != null) this.mEventBus!!.removeEventListeners()
    }

    fun dispatchEvent(event: Event<String>?) {
        if (this.mEventBus != null) this.mEventBus!!.dispatchEvent(event)
    }

    /**
     * Must run once before any event arrives or any listener is added. It registers this object as
     * the mesh service's event handler before the event bus exists, so the bus is created right
     * after.
     */
    fun initMeshService() {
        MeshService.getInstance().init(BaseApplication.getApplication(), this)
        this.mEventBus = EventBus()

        val offlineCheckThread = HandlerThread("offline check thread")
        offlineCheckThread.start()
        this.OfflineCheckHandler = Handler(offlineCheckThread.looper)

        // A stored mesh is reused if one exists. Otherwise a new mesh is created and saved at
        // once, so the next start reads the same network.
        val obj = MeshInfo.readData(BaseApplication.getApplication())
        if (obj == null) {
            this.meshInfo = MeshInfo.createNewMesh(BaseApplication.getApplication())
            if (this.meshInfo != null) {
                meshInfo!!.saveOrUpdate(BaseApplication.getApplication())
            }
        } else {
            this.meshInfo = obj as MeshInfo
        }

        // If meshInfo is still null, the null configuration is passed through to setupMeshNetwork.
        val configuration = meshInfo?.convertToConfiguration()
        MeshService.getInstance().setupMeshNetwork(configuration)
        MeshService.getInstance().checkBluetoothState()

        // The extend bearer mode comes from the stored preference, so the setting survives
        // restarts.
        MeshService.getInstance()
            .resetExtendBearerMode(BleMeshSPHelper.getExtendBearerMode())
    }

    /**
     * Swaps the in-memory mesh and tells listeners with a mesh-reset event. It does not save the
     * mesh or reconfigure the mesh service itself.
     */
    fun setupMesh(mesh: MeshInfo) {
        LogUtils.d("setup mesh info: $meshInfo")

        this.meshInfo = mesh

        this.dispatchEvent(MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_MESH_RESET", "mesh reset"))
    }

    /**
     * Copies the service's current IV index and sequence number into meshInfo and saves it. The
     * next start then continues from these values. In the log, %06X pads the sequence number, so
     * 0x1A2B prints as 001A2B.
     */
    fun onNetworkInfoUpdate(networkInfoUpdateEvent: NetworkInfoUpdateEvent?) {
        LogUtils.d(
            String.format(
                "mesh info update from local sequenceNumber-%06X ivIndex-%08X to sequenceNumber-%06X ivIndex-%08X",
                meshInfo!!.sequenceNumber,
                meshInfo!!.ivIndex,
                networkInfoUpdateEvent!!.sequenceNumber,
                networkInfoUpdateEvent.ivIndex
            )
        )

        meshInfo!!.ivIndex = networkInfoUpdateEvent.ivIndex
        meshInfo!!.sequenceNumber = networkInfoUpdateEvent.sequenceNumber

        meshInfo!!.saveOrUpdate(BaseApplication.getApplication())
    }

    /**
     * Each status type is applied to the matching node. When the message reports a finished
     * transition (isComplete), the target value is used; otherwise the present value is used.
     * nodeInfo ends up as the last node that actually changed, and at most one node-status-changed
     * event is sent per notification.
     */
    fun onStatusNotificationEvent(statusNotificationEvent: StatusNotificationEvent?) {
        val notificationMessage = statusNotificationEvent!!.notificationMessage
        val statusMessage = notificationMessage.getStatusMessage()
        var nodeInfo: NodeInfo? = null
        if (statusMessage != null) {
            // For on/off, the node's onlineState is set from the state even when it did not
            // change. Only a real change marks the node for notification.
            if (notificationMessage.getStatusMessage() is OnOffStatusMessage) {
                val onOffStatusMessage = statusMessage as OnOffStatusMessage
                val st =
                    (if (onOffStatusMessage.isComplete) onOffStatusMessage.targetOnOff else onOffStatusMessage.presentOnOff).toInt()
                for (e in meshInfo!!.nodes) {
                    if (e.meshAddress == notificationMessage.src) {

                        if (e.onlineState.st != st) {
                            nodeInfo = e
                        }

                        e.onlineState = OnlineState.getBySt(st)
                        break
                    }
                }
            } else if (notificationMessage.getStatusMessage() is LevelStatusMessage) {
                val levelStatusMessage = statusMessage as LevelStatusMessage
                val src = notificationMessage.src
                val level = if (levelStatusMessage.isComplete) {
                    levelStatusMessage.targetLevel
                } else {
                    levelStatusMessage.presentLevel
                }
                // The level is converted to a lum value and compared against each node's lightness
                // element and CTL temperature element addresses. The loop does not stop at a
                // match, so every node whose element address equals src is updated.
                val lum = UnitConvert.level2lum(level.toShort())
                for (e in meshInfo!!.nodes) {
                    // Nodes without composition data cannot resolve element addresses, so they are
                    // skipped.
                    if (e.compositionData == null) {
                        continue
                    }
                    if (e.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId) == src) {
                        if (onLumStatus(e, lum)) {
                            nodeInfo = e
                        }
                        continue
                    }
                    if (e.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId) == src) {
                        // A level arriving on the temperature element is stored in temp as the
                        // same converted lum value.
                        if (e.temp != lum) {
                            e.temp = lum
                            nodeInfo = e
                        }
                    }
                }
            } else if (notificationMessage.getStatusMessage() is CtlStatusMessage) {
                val ctlStatusMessage = statusMessage as CtlStatusMessage
                MeshLogger.d("ctl : $ctlStatusMessage")
                val src = notificationMessage.src
                for (e in meshInfo!!.nodes) {
                    if (e.meshAddress == src) {
                        val lightness =
                            if (ctlStatusMessage.isComplete) ctlStatusMessage.targetLightness else ctlStatusMessage.presentLightness
                        // Lightness and temperature are checked in two separate ifs, so both
                        // fields are updated even if the first one already marked the node as
                        // changed.
                        if (onLumStatus(e, UnitConvert.lightness2lum(lightness))) {
                            nodeInfo = e
                        }
                        val temperate =
                            if (ctlStatusMessage.isComplete) ctlStatusMessage.targetTemperature else ctlStatusMessage.presentTemperature
                        if (onTempStatus(e, UnitConvert.tempToTemp100(temperate))) {
                            nodeInfo = e
                        }
                        break
                    }
                }
            } else if (notificationMessage.getStatusMessage() is LightnessStatusMessage) {
                val lightnessStatusMessage = statusMessage as LightnessStatusMessage
                val src = notificationMessage.src
                for (e in meshInfo!!.nodes) {
                    if (e.meshAddress == src) {
                        val lightness =
                            if (lightnessStatusMessage.isComplete) lightnessStatusMessage.targetLightness else lightnessStatusMessage.presentLightness
                        if (onLumStatus(e, UnitConvert.lightness2lum(lightness))) {
                            nodeInfo = e
                        }
                        break
                    }
                }
            } else if (notificationMessage.getStatusMessage() is CtlTemperatureStatusMessage) {
                val ctlTemperatureStatusMessage = statusMessage as CtlTemperatureStatusMessage
                val src = notificationMessage.src
                for (e in meshInfo!!.nodes) {
                    if (e.meshAddress == src) {
                        val temp =
                            if (ctlTemperatureStatusMessage.isComplete) ctlTemperatureStatusMessage.targetTemperature else ctlTemperatureStatusMessage.presentTemperature
                        if (onTempStatus(e, UnitConvert.tempToTemp100(temp))) {
                            nodeInfo = e
                        }
                        break
                    }
                }
            }
        }

        if (nodeInfo != null) {
            onNodeInfoStatusChanged(nodeInfo)
        }
    }

    /**
     * Derives on/off from brightness: lum 0 gives st 0, and any positive lum gives st 1. Both the
     * state and lum are written. It returns true if either one changed, so callers know whether to
     * notify.
     */
    private fun onLumStatus(nodeInfo: NodeInfo, lum: Int): Boolean {
        var updated = false

        val st = if (lum > 0) 1 else 0
        if (nodeInfo.onlineState.st != st) {
            updated = true
        }
        nodeInfo.onlineState = OnlineState.getBySt(st)

        if (nodeInfo.lum != lum) {
            nodeInfo.lum = lum
            updated = true
        }
        return updated
    }

    /**
     * Updates temp and returns true only if the value differs.
     */
    private fun onTempStatus(nodeInfo: NodeInfo, temp: Int): Boolean {
        var updated = false
        if (nodeInfo.temp != temp) {
            updated = true
            nodeInfo.temp = temp
        }
        return updated
    }

    /**
     * The notification sent for any changed node. Listeners filter it by this type string.
     */
    private fun onNodeInfoStatusChanged(nodeInfo: NodeInfo) {
        this.dispatchEvent(
            NodeStatusChangedEvent(
                this,
                "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED",
                nodeInfo
            )
        )
    }

    /**
     * Each entry carries at least three status bytes. Byte 0 is taken as lum and byte 1 as temp.
     * An sn of 0 sets st to -1; otherwise st is 0 when byte 0 is zero and 1 when it is not. For
     * example, sn=5 with status [0, 40, x] gives st 0, lum 0 and temp 40.
     */
    fun onOnlineStatusEvent(onlineStatusEvent: OnlineStatusEvent?) {
        val onlineStatusInfos = onlineStatusEvent!!.onlineStatusInfoList
        if (onlineStatusInfos != null && this.meshInfo != null) {
            var changedNode: NodeInfo? = null
            for (e in onlineStatusInfos) {
                // A null or short status stops the whole loop, so entries after it in the same
                // list are not applied.
                if (e.status == null || e.status.size < 3) {
                    break
                }

                // Addresses not found in meshInfo are skipped without stopping the loop.
                val deviceByMeshAddress = meshInfo!!.getDeviceByMeshAddress(e.address) ?: continue
                val st: Int
                if (e.sn == 0) {
                    st = -1
                } else {
                    st = if (e.status[0] == 0.toByte()) 0 else 1
                }

                if (deviceByMeshAddress.onlineState.st != st) {
                    changedNode = deviceByMeshAddress
                }
                deviceByMeshAddress.onlineState = OnlineState.getBySt(st)

                if (deviceByMeshAddress.lum != e.status[0].toInt()) {
                    changedNode = deviceByMeshAddress
                    deviceByMeshAddress.lum = e.status[0].toInt()
                }

                if (deviceByMeshAddress.temp != e.status[1].toInt()) {
                    changedNode = deviceByMeshAddress
                    deviceByMeshAddress.temp = e.status[1].toInt()
                }
            }

            // Only the last changed node in the list is announced, even if several nodes changed.
            if (changedNode == null) {
                return
            } else {
                onNodeInfoStatusChanged(changedNode)
            }
        }
    }

    /**
     * On disconnect, all nodes are marked OFFLINE and the ONLINE_STATUS_ENABLE flag is cleared. No
     * node-status-changed events are sent here; listeners learn of it from the MeshEvent that
     * onEventHandle forwards.
     */
    fun onMeshEvent(meshEvent: MeshEvent?) {
        if (meshEvent == null) {
            return
        } else {

            val type = meshEvent.type
            if ("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED" == type) {
                AppSettings.ONLINE_STATUS_ENABLE = false
                for (e in meshInfo!!.nodes) {
                    e.onlineState = OnlineState.OFFLINE
                }
            }
        }
    }

    /**
     * A location warning asks for coarse and fine location unless the user chose to ignore it. The
     * permission result callbacks do nothing, so this branch leaves scanning unchanged. A found
     * device goes on to provisioning.
     */
    fun onScanEvent(scanEvent: ScanEvent?) {
        val eventType = scanEvent?.type
        if (eventType == "com.telink.ble.mesh.EVENT_TYPE_SCAN_LOCATION_WARNING") {
            if (!BleMeshSPHelper.isLocationIgnore()) {
                SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    object : CheckRequestPermissionsListener {
                        override fun onAllPermissionOk(allPermissions: Array<out Permission>) {
                        }

                        override fun onPermissionDenied(refusedPermissions: Array<out Permission>) {
                        }
                    })
            }
        } else if (eventType == "com.telink.ble.mesh.EVENT_TYPE_DEVICE_FOUND") {
            val advertisingDevice = scanEvent!!.advertisingDevice
            this.onDeviceFound(advertisingDevice)
        }
    }

    /**
     * The first 16 bytes of the mesh service data are taken as the device UUID. Shorter data is
     * only logged.
     */
    private fun onDeviceFound(advertisingDevice: AdvertisingDevice) {
        val serviceData = MeshUtils.getMeshServiceData(advertisingDevice.scanRecord, true)

        if (serviceData != null && serviceData.size >= 16) {
            val deviceUUID = ByteArray(16)
            System.arraycopy(serviceData, 0, deviceUUID, 0, 16)
            MeshUtils.bytes2Integer(
                serviceData,
                16,
                2,
                ByteOrder.LITTLE_ENDIAN
            )
            // The duplicate check only sees devices that were added to the in-memory devices list,
            // not nodes already stored in meshInfo.
            if (this.getNodeByUUID(deviceUUID) != null) {
                MeshLogger.d("device exists")
            } else {
                // Scanning stops before an address is allocated and stays stopped on every branch
                // below.
                MeshService.getInstance().stopScan()
                // The next free unicast address comes from meshInfo.provisionIndex. The value -1
                // means no mesh is loaded, and the device is then skipped.
                val address = if (this.meshInfo == null) -1 else meshInfo!!.provisionIndex
                MeshLogger.d("alloc address: $address")
                if (address == -1) {
                    return
                } else {
                    val provisioningDevice =
                        ProvisioningDevice(advertisingDevice.device, deviceUUID, address)
                    val oob = if (meshInfo == null) null else meshInfo!!.getOOBByDeviceUUID(deviceUUID)

                    // A stored OOB value for this UUID becomes the auth value. Without one, the
                    // stored no-OOB setting decides whether no-OOB is used automatically.
                    if (oob != null) {
                        provisioningDevice.setAuthValue(oob)
                    } else {
                        provisioningDevice.setAutoUseNoOOB(BleMeshSPHelper.isNoOOBEnable())
                    }

                    provisioningDevice.setRootCert(CertCacheService.getInstance().getRootCert())
                    val provisioningParameters = ProvisioningParameters(provisioningDevice)
                    val result = MeshService.getInstance().startProvisioning(provisioningParameters)
                    // startProvisioning returns false when the service is busy. Only a successful
                    // start records the device, in PROVISIONING state, which then blocks repeats
                    // of the same UUID.
                    if (result) {
                        val info = NodeInfo()
                        info.meshAddress = address
                        info.deviceUUID = deviceUUID
                        info.macAddress = advertisingDevice.device.address
                        val device = NetworkingDevice(info)
                        device.bluetoothDevice = advertisingDevice.device
                        device.state = NetworkingState.PROVISIONING
                        devices.add(device)
                    } else {
                        MeshLogger.d("provisioning busy")
                    }
                }
            }
        } else {
            MeshLogger.log("serviceData error", Log.INFO)
        }
    }

    /**
     * Compares UUID byte contents, not array identity, with a linear search over devices. It
     * returns the first match or null.
     */
    private fun getNodeByUUID(deviceUUID: ByteArray): NetworkingDevice? {
        for (device in this.devices) {
            if (Arrays.equals(deviceUUID, device.nodeInfo.deviceUUID)) return device
        }
        return null
    }

    fun onBluetoothEvent(bluetoothEvent: BluetoothEvent?) {
        // Reacts only when Bluetooth changes to STATE_OFF. The check is handed to the proxy held
        // by TouchProxyHelper, if one is set.
        if (bluetoothEvent != null && "com.telink.ble.mesh.EVENT_TYPE_BLUETOOTH_STATE_CHANGE" == bluetoothEvent.type && bluetoothEvent.state == BluetoothAdapter.STATE_OFF) {

            val oldSmartProxy = TouchProxyHelper.oldSmartProxy
            if (oldSmartProxy != null) {
                oldSmartProxy.checkBleByFastBle()
            }
        }
    }


    /**
     * These three handlers do nothing here. The events still reach registered listeners through
     * dispatchEvent in onEventHandle.
     */
    fun onAutoConnectEvent(autoConnectEvent: AutoConnectEvent?) {}

    fun onBindingEvent(bindingEvent: BindingEvent?) {}

    fun onProvisioningEvent(provisioningEvent: ProvisioningEvent?) {}
}
