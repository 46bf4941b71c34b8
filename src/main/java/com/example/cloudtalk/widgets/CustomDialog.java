/*
 * Shows a short toast with the given text.
 */
package com.example.cloudtalk.widgets;

import android.content.Context;
import android.widget.Toast;

public class CustomDialog {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
