/*
 * Request body of token, userId, unlock_log_id and file_type, with is_delete as the one int field.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RecordSnapRequest {
    private String token;
    private String userId;
    private String unlock_log_id;
    private String file_type;
    private int is_delete;
}
