package com.qualerix.mobile.lib.database.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * The device a user has selected (table SELECT_DEVICE).
 */
@Getter
@Setter
public class SelectDevice {

    private Long id;
    private String deviceId;
    private String user;
}
