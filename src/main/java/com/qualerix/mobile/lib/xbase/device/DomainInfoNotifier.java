/*
 * Runnable posted to the UI thread, one for each entry that has a domain, that reports that entry
 * to the dispatcher's callback.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.entity.bean.device.skill.DomainBean;
import com.qualerix.mobile.lib.entity.bean.device.skill.DomainInfoBean;

class DomainInfoNotifier implements Runnable {
    final DefaultSkillDispatchCallback dispatcher;
    final DomainBean domain;
    final DomainInfoBean domainInfo;

    DomainInfoNotifier(DefaultSkillDispatchCallback dispatcher, DomainBean domainBean, DomainInfoBean domainInfoBean) {
        this.dispatcher = dispatcher;
        this.domain = domainBean;
        this.domainInfo = domainInfoBean;
    }

    @Override
    public void run() {
        // The requested domainId is compared with equals. A matching entry produces a success
        // carrying its whole DomainInfoBean, and any other entry produces a failure with code -1.
        if (this.dispatcher.domainId.equals(this.domain.getDomainId())) {
            this.dispatcher.callback.onGetDefaultSkillByDomainSuccess(this.domainInfo);
        } else {
            this.dispatcher.callback.onGetDefaultSkillByDomainFailed("-1", "not found domainInfo");
        }
    }
}
