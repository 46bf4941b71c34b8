/*
 * Orders internal apps by ascending sequence value, giving the same result as
 * InternalAppSequenceComparator.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;

import java.util.Comparator;

/**
 * @ClassName: InternalAppSequenceOrderComparator
 */

class InternalAppSequenceOrderComparator implements Comparator<InternalAppBean> {

    final AppConfigHelper helper;

    InternalAppSequenceOrderComparator(AppConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public int compare(InternalAppBean o1, InternalAppBean o2) {
        // Returns 1, -1 or 0 from direct comparisons; e.g. sequence 7 against 2 gives 1, placing 7
        // after 2.
        return o1.getSequence() > o2.getSequence() ? 1 : (o1.getSequence() < o2.getSequence() ? -1 : 0);
    }
}
