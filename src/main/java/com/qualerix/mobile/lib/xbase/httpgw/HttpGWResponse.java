/*
 * Common response envelope from the gateway; its only own field is the status block, and Lombok
 * generates the getters and setters.
 */
package com.qualerix.mobile.lib.xbase.httpgw;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HttpGWResponse extends BaseBean {

    private StatusBean status;
}
