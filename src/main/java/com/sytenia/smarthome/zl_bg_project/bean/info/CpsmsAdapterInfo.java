/*
 * One list row. It holds a type label, a name and a code, together with the LbsBean groups from
 * CpsmsFindInfo and a WjmsBean file list that is set separately through setWjms.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;

public class CpsmsAdapterInfo extends MultipleItem {

    public String mTextViewType; //类型名
    public String mTextViewName; //名称
    public String mTextViewCode; //code
    public List<CpsmsFindInfo.ArrayBean.LbsBean> lbsBeans;
    public List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean> wjms;

    /**
     * Stores the given list reference as passed, without copying it. wjms is not set here and
     * stays null until setWjms is called.
     */
    public CpsmsAdapterInfo(String mTextViewType, String mTextViewName,String mTextViewCode, List<CpsmsFindInfo.ArrayBean.LbsBean> lbsBeans) {
        this.mTextViewType = mTextViewType;
        this.mTextViewName = mTextViewName;
        this.mTextViewCode = mTextViewCode;
        this.lbsBeans = lbsBeans;
    }


    /**
     * Returns the stored list itself, so changes made through the result also change this row's
     * data.
     */
    public List<CpsmsFindInfo.ArrayBean.LbsBean> getLbsBeans() {
        return lbsBeans;
    }

    public List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean> getWjms() {
        return wjms;
    }

    public void setWjms(List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean> wjms) {
        this.wjms = wjms;
    }
}
