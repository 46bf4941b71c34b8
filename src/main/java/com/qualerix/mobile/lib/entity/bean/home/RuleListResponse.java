/*
 * Wraps a list of AsrErrorCorrectBean rules, each with an id, an origin text and a target text.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RuleListResponse extends BaseBean {

    private List<AsrErrorCorrectBean> rules;
}
