/*
 * Checks that ClearEditText can be built in code from the application context alone, with no XML
 * attributes or right drawable, and keeps the text set on it.
 */
package library.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearEditTextTest {

    @Test
    public void aFieldWithoutARightDrawableOpensAndTakesText() {
        ClearEditText field = new ClearEditText(RuntimeEnvironment.getApplication());
        field.setText("13800138000");

        assertEquals("13800138000", field.getText().toString());
    }
}
