/*
 * Lombok gives it a builder and a no-argument constructor, which SelectDeviceDao.readEntity uses
 * before filling each column through the setters.
 */
package com.qualerix.mobile.lib.database.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The device a user has selected (table SELECT_DEVICE).
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SelectDevice {

    private Long id;
    private String deviceId;
    private String user;
    private String qualerixNick;
}
