/*
 * Groups the Lechange screen's model and view contracts, each extending its shared base interface
 * without adding methods.
 */
package com.belderix.sytenia.aep.living.lechange.contract;

import com.belderix.sytenia.aep.living.page.main.IWifiConfig;
import com.belderix.sytenia.aep.living.qualerix.base.IModel;

public interface LechangeContract {

    interface ILechangeModel extends IModel {
    }

    interface ILechangeWifiConfig extends IWifiConfig.baseInterface {
    }
}
