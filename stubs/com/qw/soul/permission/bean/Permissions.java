// Stand-in for SoulPermission's list of permission names to check.
package com.qw.soul.permission.bean;

public class Permissions {
    private final String[] names;

    private Permissions(String[] names) {
        this.names = names;
    }

    public static Permissions build(String... names) {
        return new Permissions(names);
    }

    public String[] getPermissionsString() {
        return names.clone();
    }
}
