// Stand-in for SoulPermission's permission result: the name, whether granted, and whether to explain it.
package com.qw.soul.permission.bean;

public class Permission {
    public final String permissionName;
    public final int grantResult;
    private final boolean shouldRationale;

    public Permission(String permissionName, int grantResult, boolean shouldRationale) {
        this.permissionName = permissionName;
        this.grantResult = grantResult;
        this.shouldRationale = shouldRationale;
    }

    /** True when the user refused before and may be told why the permission is needed. */
    public boolean shouldRationale() {
        return shouldRationale;
    }
}
