/*
 * Orders internal apps by ascending sequence value.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;

import java.util.Comparator;

/**
 * @ClassName: InternalAppSequenceComparator
 */

class InternalAppSequenceComparator implements Comparator<InternalAppBean> {

    final AppConfigHelper helper;

    InternalAppSequenceComparator(AppConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public int compare(InternalAppBean o1, InternalAppBean o2) {
        // Uses explicit comparisons instead of subtraction, so extreme sequence values cannot
        // overflow; e.g. sequences 3 and 5 give -1, and equal sequences give 0.
        return o1.getSequence() > o2.getSequence() ? 1 : (o1.getSequence() < o2.getSequence() ? -1 : 0);
    }
}
