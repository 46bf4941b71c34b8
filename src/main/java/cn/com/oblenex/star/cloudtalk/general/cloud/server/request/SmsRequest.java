/*
 * Request body of phoneNo, phoneNo_t, prefix, clock and type, all strings.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SmsRequest {
    private String phoneNo;
    private String phoneNo_t;
    private String prefix;
    private String clock;
    private String type;
}
