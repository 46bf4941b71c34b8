package com.belderix.sytenia.aep.living.lechange.model;

import android.content.Context;

import com.belderix.sytenia.aep.living.lechange.contract.LechangeContract;
import com.belderix.sytenia.aep.living.qualerix.base.BaseModel;

/**
 * Model of the Lechange Wi-Fi pairing screen; the pairing steps run in the activity over the
 * Lechange SDK, so the model only holds the context.
 */
public class LechangeWifiConfigModel extends BaseModel implements LechangeContract.ILechangeModel {
    private Context mContext;

    public LechangeWifiConfigModel(Context context) {
        mContext = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mContext = null;
    }
}
