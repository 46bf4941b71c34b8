/*
 * Groups a device's user settings into separate objects, each read and replaced through its own
 * getter and setter. Four of them are CustomInfoBean values, counting gsensor, one is a
 * NightModeBean, and the last is a list of CustomVtWordBean entries.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

/**
 * <b>类描述： </b> 用户设置
 */
public class CustomConfigBean extends BaseBean {

    private CustomInfoBean continuousDialog;
    private CustomInfoBean wakeupSoundEffects;
    private CustomInfoBean standbyLight;
    /**
     * Only gsensor starts with an object, so getGsensor returns non-null on a fresh bean. The
     * other settings return null until they are set, and setGsensor(null) removes that guarantee.
     */
    private CustomInfoBean gsensor = new CustomInfoBean();
    private NightModeBean nightMode;
    /**
     * CustomVtWordBean.equals compares text alone, so contains or indexOf on this list finds an
     * entry by its text, whatever its py value.
     */
    private List<CustomVtWordBean> vt_words;

    public CustomInfoBean getContinuousDialog() {
        return continuousDialog;
    }

    public CustomInfoBean getGsensor() {
        return gsensor;
    }

    public NightModeBean getNightMode() {
        return nightMode;
    }

    public CustomInfoBean getStandbyLight() {
        return standbyLight;
    }

    public List<CustomVtWordBean> getVt_words() {
        return vt_words;
    }

    public CustomInfoBean getWakeupSoundEffects() {
        return wakeupSoundEffects;
    }

    public void setContinuousDialog(CustomInfoBean continuousDialog) {
        this.continuousDialog = continuousDialog;
    }

    public void setGsensor(CustomInfoBean gsensor) {
        this.gsensor = gsensor;
    }

    public void setNightMode(NightModeBean nightMode) {
        this.nightMode = nightMode;
    }

    public void setStandbyLight(CustomInfoBean standbyLight) {
        this.standbyLight = standbyLight;
    }

    public void setVt_words(List<CustomVtWordBean> vt_words) {
        this.vt_words = vt_words;
    }

    public void setWakeupSoundEffects(CustomInfoBean wakeupSoundEffects) {
        this.wakeupSoundEffects = wakeupSoundEffects;
    }

}
