/*
 * Lombok supplies getters, setters, a builder and a package-private all-args constructor, so code
 * outside this package creates instances through builder().
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class SettingIndexBean extends BaseBean {
    private String name;
    private String iconUrl;
    private String linkUrl;
    private String type;
    /**
     * Lombok names the accessors for this field isNew() and setNew().
     */
    private boolean isNew;

}
