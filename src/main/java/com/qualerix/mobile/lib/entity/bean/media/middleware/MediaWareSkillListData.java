package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaWareSkillListData extends BaseBean {

    private String statusResponse;

    private String skillInfo;
}
