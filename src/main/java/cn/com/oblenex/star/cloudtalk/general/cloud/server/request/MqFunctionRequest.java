/*
 * Request body with token and userId, a code and value, a list of queueName strings, brocastFlag
 * and timestamp.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MqFunctionRequest {
    private String token;
    private String userId;
    private String code;
    private String value;
    private List<String> queueName;
    private String brocastFlag;
    private String timestamp;
}
