package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Common reply of the intercom server: resultCode "10000" means success.
 */
@Getter
@Setter
public class BaseRet {
    private String resultCode;
}
