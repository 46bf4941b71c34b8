/*
 * Has no methods; the access-control screen implements it and is handed to its presenter.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

public interface AccessControlView {
}
