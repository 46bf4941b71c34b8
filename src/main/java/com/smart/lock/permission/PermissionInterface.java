package com.smart.lock.permission;

/**
 * 用户权限申请的回调方法
 */
public interface PermissionInterface {

    //设置需要请求的权限
    String[] getPermissions();

    //请求权限成功
    void requestPermissionsSuccess(int requestCode);

    //请求权限失败
    void requestPermissionsFail(int requestCode);
}
