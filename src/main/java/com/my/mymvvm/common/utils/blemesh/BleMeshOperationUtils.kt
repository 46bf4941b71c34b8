/*
 * Runs mesh service operations through a single lazily created instance. Creating that instance
 * initialises the mesh service, reads its mesh info once into the shared mesh field, and checks
 * Bluetooth state. Every later call works on that mesh object. Node reset and auto connect return
 * early when no mesh info was loaded, while scanning does not depend on it.
 */
package com.my.mymvvm.common.utils.blemesh

import com.my.mymvvm.base.utils.SpUtils
import com.my.mymvvm.common.utils.blemesh.model.MeshInfo
import com.my.mymvvm.common.utils.blemesh.model.NodeInfo
import com.my.mymvvm.common.utils.blemesh.model.OnlineState
import com.telink.ble.mesh.foundation.MeshService
import com.telink.ble.mesh.foundation.parameter.AutoConnectParameters
import com.telink.ble.mesh.foundation.parameter.ScanParameters

class BleMeshOperationUtils {
    /**
     * mesh网络
     */
    var mesh: MeshInfo? = null
    companion object {
        val instance: BleMeshOperationUtils by lazy {
            BleMeshOperationUtils()
        }
    }

    /**
     * Initialises the service before its mesh info is read; mesh can still end up null, which the
     * methods below check for.
     */
    init {
        BleMeshUtils.getInstance().initMeshService();
        mesh = BleMeshUtils.getInstance().meshInfo
        MeshService.getInstance().checkBluetoothState();
    }

    /**
     * 重置节点信息
     */
    fun resetNodeState() {
        if (mesh == null) {
            return
        }
        // Marks every node offline with zero lum and temp; the nodes themselves stay in the list.
        for (node in mesh!!.nodes) {
            node.onlineState = OnlineState.OFFLINE
            node.lum = 0
            node.temp = 0
        }
    }

    /**
     * 自动重连
     */
    fun autoConnect() {
        if (mesh == null) {
            return
        }
        // With no nodes the service is only set idle and autoConnect is not called.
        if (mesh!!.nodes.size == 0) {
            MeshService.getInstance().idle(true)
        } else {
            val directAdr = MeshService.getInstance().directConnectedNodeAddress
            val node: NodeInfo = mesh!!.getDeviceByMeshAddress(directAdr)
            // Looks up the directly connected node; for pid 769 the service goes idle first, then
            // auto connect runs either way.
            if (node.compositionData != null && node.compositionData.pid == 769) {
                MeshService.getInstance().idle(true)
            }
            MeshService.getInstance().autoConnect(AutoConnectParameters())
        }
    }

    /**
     * 开始扫描
     */
    fun startScan(timeOut: Int = 10) {
        val scanParameters = ScanParameters.getDefault(false, false)
        // The timeout is given in seconds, so the default 10 becomes 10000 milliseconds.
        scanParameters.scanTimeout = timeOut * 1000
        MeshService.getInstance().startScan(scanParameters)
    }

    /**
     * 设置本地mesh地址
     */
    fun setAppLocalMeshAddress(address: Int) {
        // The address is saved to preferences even when no mesh is loaded; only the in-memory
        // update is skipped.
        SpUtils.instance.putInt("local_mesh_address", address, "blemesh_sp")
        if (mesh == null) {
            return
        }
        mesh!!.localAddress = address
    }
}
