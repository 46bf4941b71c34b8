// Lets the framework's own TabHost run under Robolectric (its legacy ShadowTabHost puts the tab indicators outside the TabWidget).
package com.belderix.sytenia.aep.living.view;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** No @Implementation member: every TabHost call runs the real code. */
@Implements(TabHost.class)
public class ShadowFrameworkTabHost extends ShadowViewGroup {

    /** The same for the tabs' specs (tag, indicator, content). */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowFrameworkTabSpec {
    }
}
