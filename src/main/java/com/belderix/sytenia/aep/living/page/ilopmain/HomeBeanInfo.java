/*
 * Response model extending BaseInfo whose `array` field carries the list of HomeInfoBean entries.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.belderix.sytenia.aep.utils.HomeInfoBean;
import com.my.mymvvm.common.bean.BaseInfo;

import java.util.List;

public class HomeBeanInfo extends BaseInfo {
    /**
     * array
     */
    public List<HomeInfoBean> array;
}
