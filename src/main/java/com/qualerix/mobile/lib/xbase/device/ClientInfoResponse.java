/*
 * Lombok bean that wraps the list of ClientInfo entries, each a device id and an online flag.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClientInfoResponse extends BaseBean {

    private List<ClientInfo> clients;
}
