/*
 * Callback for submitting a sum and reporting a select-all checkbox state.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public interface PaymentPayListener {
        void paymentSubmit(int sum);

        void isCheckAll(boolean checked);

}
