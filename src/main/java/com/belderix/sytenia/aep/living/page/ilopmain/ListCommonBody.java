/*
 * Paging request body extending BaseBody; defaults ask for page 1 holding 10 items.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.sytenia.smarthome.zl_bg_project.bean.body.BaseBody;

public class ListCommonBody extends BaseBody {

    public String pageNo="1";
    public String pageSize="10";


}
