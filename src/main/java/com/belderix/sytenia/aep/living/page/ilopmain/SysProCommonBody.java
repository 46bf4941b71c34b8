/*
 * Request body type that adds no fields or methods to BaseBody.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.sytenia.smarthome.zl_bg_project.bean.body.BaseBody;

public class SysProCommonBody extends BaseBody {

}
