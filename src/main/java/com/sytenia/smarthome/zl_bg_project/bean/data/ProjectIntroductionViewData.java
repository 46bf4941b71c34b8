/*
 * Gathers the strings shown on a project introduction view: name, image URL, price, operator
 * company, and that company's phone and address.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class ProjectIntroductionViewData {

    public String mProjectName;//项目的名称
    /**
     * No constructor sets this field, so it stays null unless it is assigned directly.
     */
    public String mProjectItemId;//项目Id
    public String mXCRoundRectImageViewUrl;//项目的图片路径
    public String mPrice;//项目的价格
    public String mCompanyName;//项目的运营公司
    public String mIntroductionPhone;//项目的运营公司联系电话
    public String mIntroductionAddress;//项目的运营公司联系地址


    public ProjectIntroductionViewData() {
    }

    /**
     * The first parameter goes into mProjectName. The price is kept as a String, so no number
     * formatting happens here.
     */
    public ProjectIntroductionViewData(String mProjectItemName, String mXCRoundRectImageViewUrl,
                                       String mPrice, String mCompanyName, String mIntroductionPhone,  String mIntroductionAddress) {
        this.mProjectName = mProjectItemName;
        this.mXCRoundRectImageViewUrl = mXCRoundRectImageViewUrl;
        this.mPrice = mPrice;
        this.mCompanyName = mCompanyName;
        this.mIntroductionPhone = mIntroductionPhone;
        this.mIntroductionAddress = mIntroductionAddress;
    }
}
