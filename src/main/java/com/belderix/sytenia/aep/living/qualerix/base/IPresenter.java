/*
 * Two lifecycle hooks; BasePresenter calls onStart from each constructor.
 */
package com.belderix.sytenia.aep.living.qualerix.base;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
