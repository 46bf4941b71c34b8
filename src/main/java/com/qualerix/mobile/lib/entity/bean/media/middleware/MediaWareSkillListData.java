/*
 * Bean pairing a StatusBean status with a list of skills; SkillBean here resolves to this
 * middleware package's own class.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;
import com.qualerix.mobile.lib.xbase.httpgw.StatusBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaWareSkillListData extends BaseBean {

    private StatusBean statusResponse;

    private List<SkillBean> skillInfo;
}
