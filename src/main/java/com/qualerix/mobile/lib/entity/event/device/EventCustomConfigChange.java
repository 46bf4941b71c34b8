/*
 * BaseBean event holding a list of RCCustomVtWordBean entries in vt_words, whose Lombok accessors
 * are getVt_words and setVt_words.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCCustomVtWordBean;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventCustomConfigChange extends BaseBean {

    private List<RCCustomVtWordBean> vt_words;
}
