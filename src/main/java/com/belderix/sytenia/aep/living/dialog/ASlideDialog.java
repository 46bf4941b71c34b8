package com.belderix.sytenia.aep.living.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/**
 * Menu dialog that sits at the bottom of the screen.
 */
public class ASlideDialog extends Dialog {

    public ASlideDialog(Context context) {
        super(context);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
