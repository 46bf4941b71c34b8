package cn.com.oblenex.star.cloudtalk.general.cloud.talkback;

import lombok.Getter;
import lombok.Setter;

/**
 * The far end of a call: its key (userId) and address (destAddr).
 */
@Getter
@Setter
public class CloudRemoteInfo {
    private String userId;
    private String destAddr;
}
