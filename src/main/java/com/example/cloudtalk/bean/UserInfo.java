package com.example.cloudtalk.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The logged-in intercom user kept in the local database.
 */
@Getter
@Setter
public class UserInfo {
    private String phoneNo;
    private String loginToken;
    private String userId;
    private String token;
}
