// Stand-in for the Tuya SDK's user record (SDK not served).
package com.tuya.smart.android.user.bean;

public class User {
    public String uid;
    public String username;
    public String phoneCode;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
