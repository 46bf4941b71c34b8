/*
 * Presenter of the Lechange Wi-Fi pairing screen that only passes its model and view on to
 * BasePresenter, adding no behaviour of its own.
 */
package com.belderix.sytenia.aep.living.lechange.presenter;

import com.belderix.sytenia.aep.living.lechange.contract.LechangeContract;
import com.belderix.sytenia.aep.living.qualerix.base.BasePresenter;

public class LechangeWifiConfigPresenter extends BasePresenter<LechangeContract.ILechangeModel, LechangeContract.ILechangeWifiConfig> {

    public LechangeWifiConfigPresenter(LechangeContract.ILechangeModel model, LechangeContract.ILechangeWifiConfig rootView) {
        super(model, rootView);
    }
}
