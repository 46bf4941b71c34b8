/*
 * Groups a LoginInfo, a SysProCommonInfo, a zone list and an auth code into one result object.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.belderix.sytenia.aep.living.page.ilopmain.SysProCommonInfo;
import com.my.mymvvm.common.bean.BaseInfo;

public class LoginSuccessInfo extends BaseInfo {
    public LoginInfo userInfo;
    public SysProCommonInfo commonInfo;
    public SearchZoneListInfo zoneListInfo;
    public GetAuthCodeInfo authCodeInfo;
}
