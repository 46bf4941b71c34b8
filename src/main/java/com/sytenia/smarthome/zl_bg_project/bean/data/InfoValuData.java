/*
 * Holds a nested prtcfg object whose prot, addr and dt are ints and whose sn is a string, matching
 * the sample JSON in the field notes.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class InfoValuData {
    /**
     * prtcfg : {"prot":1,"sn":"0","addr":1,"dt":1}
     */

    public PrtcfgBean prtcfg;

    public static class PrtcfgBean {
        /**
         * prot : 1
         * sn : 0
         * addr : 1
         * dt : 1
         */

        public int prot;
        public String sn;
        public int addr;
        public int dt;

    }
}
