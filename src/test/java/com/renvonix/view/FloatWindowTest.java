/*
 * Sets up FloatWindowUtils on the application, then starts Robolectric activities. It checks that
 * the FloatWindow view sits in the content view of the current activity and that the layer's two
 * buttons switch it between folded and open.
 */
package com.renvonix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.belderix.sytenia.aep.living.view.floatwindows.FloatWindowUtils;
import com.sytenia.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatWindowTest {

    /** The floating layer follows the shown screen; its first button opens the panel, the second folds it again. */
    @Test
    public void floatingLayerOnTheScreenOpensAndFolds() {
        // Given the application before any screen exists.
        FloatWindowUtils.getInstance().init(RuntimeEnvironment.getApplication());
        // Called before the first activity is built; that activity's content view then holds the
        // layer.
        FloatWindowUtils.getInstance().setListener();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        View layer = FloatWindow.get().getView();
        // The layer is a direct child of the screen's android.R.id.content view.
        assertSame(screen.findViewById(android.R.id.content), layer.getParent());
        // It starts folded, with the panel hidden.
        assertEquals(View.GONE, layer.findViewById(R.id.expanded_view).getVisibility());

        layer.findViewById(R.id.test_button_1).performClick();
        assertEquals(View.VISIBLE, layer.findViewById(R.id.expanded_view).getVisibility());
        // Opening the panel also hides the button that opened it.
        assertEquals(View.GONE, layer.findViewById(R.id.test_button_1).getVisibility());

        layer.findViewById(R.id.test_button_2).performClick();
        assertEquals(View.GONE, layer.findViewById(R.id.expanded_view).getVisibility());
        assertEquals(View.VISIBLE, layer.findViewById(R.id.test_button_1).getVisibility());

        // the next screen takes the layer over
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // The same view object moves over to the new screen rather than a new layer being built
        // for it.
        assertSame(next.findViewById(android.R.id.content), layer.getParent());
    }
}
