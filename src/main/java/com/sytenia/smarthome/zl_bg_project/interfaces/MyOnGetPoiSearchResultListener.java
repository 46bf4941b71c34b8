/*
 * Adapts the Baidu map POI search listener so that a subclass implements only loadEnd. Each of the
 * four search callbacks logs which one fired and then calls loadEnd, while the result object
 * itself is ignored. A subclass therefore learns that a search answer arrived, but not its content
 * or kind.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

public abstract class MyOnGetPoiSearchResultListener implements OnGetPoiSearchResultListener {
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        LogPlus.i(" poiResult : onGetPoiResult");
        loadEnd();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        LogPlus.i(" poiResult : onGetPoiDetailResult");
        loadEnd();
    }

    /**
     * Second detail-result overload; it logs the same text as the first, so the log does not tell
     * the two apart.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        LogPlus.i(" poiResult : onGetPoiDetailResult");
        loadEnd();
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        LogPlus.i(" poiResult : onGetPoiIndoorResult");
        loadEnd();
    }


    /**
     * Called once for every callback delivered, whether the answer is a list, detail or indoor
     * result.
     */
    public abstract void loadEnd();
}
