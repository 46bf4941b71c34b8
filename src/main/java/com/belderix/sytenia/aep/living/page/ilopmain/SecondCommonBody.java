/*
 * Subclass of BaseBody that adds no fields or behavior of its own.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.sytenia.smarthome.zl_bg_project.bean.body.BaseBody;

public class SecondCommonBody extends BaseBody {
}
