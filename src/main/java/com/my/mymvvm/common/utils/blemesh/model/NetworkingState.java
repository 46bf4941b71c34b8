package com.my.mymvvm.common.utils.blemesh.model;

/**
 * Stage of a device being added to the mesh.
 */
public enum NetworkingState {
    IDLE, PROVISIONING
}
