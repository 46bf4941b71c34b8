/*
 * Feedback record of six strings. Lombok generates getters, setters, a no-args constructor, an
 * all-args constructor that takes the fields in declaration order, and a builder.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class FeedbackModel extends BaseBean {
    private String type;
    private String content;
    private String accountInfo;
    private String deviceInfo;
    private String appInfo;
    private String phoneInfo;
}
