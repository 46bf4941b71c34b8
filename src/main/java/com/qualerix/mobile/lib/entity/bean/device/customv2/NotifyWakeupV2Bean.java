/*
 * Message model that carries an action, a type and a list of wake-up sounds. Code outside the
 * package has to build it through NotifyWakeupV2BeanBuilder, which gathers the three values and
 * passes them to the package-private constructor. Any value never set on the builder stays null.
 */
package com.qualerix.mobile.lib.entity.bean.device.customv2;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class NotifyWakeupV2Bean extends BaseBean {

    private String action;

    private String type;

    private List<WakeUpSoundBeanV2> wakeupSoundEffects;

    /**
     * Stores the list reference as given without copying it. Later changes to the caller's list
     * therefore show up in this bean.
     */
    NotifyWakeupV2Bean(String action, String type, List<WakeUpSoundBeanV2> wakeupSoundEffects) {
        this.action = action;
        this.type = type;
        this.wakeupSoundEffects = wakeupSoundEffects;
    }

    public static NotifyWakeupV2BeanBuilder builder() {
        return new NotifyWakeupV2BeanBuilder();
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public List<WakeUpSoundBeanV2> getWakeupSoundEffects() {
        return wakeupSoundEffects;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWakeupSoundEffects(List<WakeUpSoundBeanV2> wakeupSoundEffects) {
        this.wakeupSoundEffects = wakeupSoundEffects;
    }


    /**
     * Each setter returns the builder itself, so calls can be chained. The values are kept until
     * build is called.
     */
    public static class NotifyWakeupV2BeanBuilder {
        private String action;
        private String type;
        private List<WakeUpSoundBeanV2> wakeupSoundEffects;

        NotifyWakeupV2BeanBuilder() {
        }

        public NotifyWakeupV2BeanBuilder action(String action) {
            this.action = action;
            return this;
        }

        public NotifyWakeupV2BeanBuilder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public String toString() {
            return "NotifyWakeupV2Bean.NotifyWakeupV2BeanBuilder(action=" + this.action + ", type=" + this.type + ", wakeupSoundEffects=" + this.wakeupSoundEffects + ")";
        }

        /**
         * Makes a new bean on every call. Beans built from the same builder share one list
         * instance.
         */
        public NotifyWakeupV2Bean build() {
            return new NotifyWakeupV2Bean(this.action, this.type, this.wakeupSoundEffects);
        }

        public NotifyWakeupV2BeanBuilder wakeupSoundEffects(List<WakeUpSoundBeanV2> wakeupSoundEffects) {
            this.wakeupSoundEffects = wakeupSoundEffects;
            return this;
        }
    }
}
