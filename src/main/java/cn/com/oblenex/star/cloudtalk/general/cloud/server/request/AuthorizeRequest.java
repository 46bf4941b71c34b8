/*
 * Holds one field, named as ServerConstants.ENCRYPTED_KEY names it.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuthorizeRequest {
    private String authorize;
}
