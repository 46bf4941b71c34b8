/*
 * Wraps a single AsrErrorCorrectBean under the field name rule.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RuleResponse extends BaseBean {

    private AsrErrorCorrectBean rule;
}
