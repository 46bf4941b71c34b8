/*
 * Device service call request built from a RequestBean, which holds the platform, and a
 * ParamsBean, which holds the target iotId, the service identifier and an arguments object of any
 * type. Two argument shapes are provided as nested classes inside ParamsBean, one carrying a Time
 * value and one carrying an unlockCmd string.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class InvokeDeviceServiceBody extends BaseBody {

    private RequestBean request;
    /**
     * Declared with the raw ParamsBean type, so the outer body keeps no record of the argument
     * type.
     */
    private ParamsBean params;

    public InvokeDeviceServiceBody(RequestBean request, ParamsBean params) {
        this.request = request;
        this.params = params;
    }

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class RequestBean {
        private String platform;

        public RequestBean(String platform) {
            this.platform = platform;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }

    /**
     * T is whatever object the caller passes as args, for example a ParamsBean.ArgsBean or a
     * ParamsBean.ArgsBeanUnLock. There is no setter, so args can only be set through the
     * constructor.
     */
    public static class ParamsBean<T> {

        private String iotId;
        private String identifier;
        private T args;   //泛型，可以传入动态对象

        public ParamsBean(String iotId, String identifier, T args) {
            this.iotId = iotId;
            this.identifier = identifier;
            this.args = args;
        }


        /**
         * 传入 Time
         */
        public static class ArgsBean {
             /**
              * The field name keeps the capital T as written, and it can only be set through the
              * constructor.
              */
             private int Time;

            public ArgsBean(int time) {
                Time = time;
            }
        }

        /**
         * 传入 unlockCmd
         */
        public static class ArgsBeanUnLock {

             /**
              * Set only through the constructor, with no getter.
              */
             private String unlockCmd;

            public ArgsBeanUnLock(String unlockCmd) {
                this.unlockCmd = unlockCmd;
            }
        }
    }
}
