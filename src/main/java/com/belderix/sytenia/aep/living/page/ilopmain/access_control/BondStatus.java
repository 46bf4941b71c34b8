/*
 * Translates a two-character status code into a BondStatusEum value, which carries the code and a
 * display label.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

/**
 * 绑定状态信息获取
 */
public class BondStatus {
    /**
     * Checks every value and keeps the last exact, case-sensitive match; an unknown or null code
     * yields ERROR. For example, "00" gives BOND_NONE, while "01" or "FF" give ERROR.
     */
    public static BondStatusEum getBondStatus(String code) {
        BondStatusEum bondStatusEum = BondStatusEum.ERROR;
        for (BondStatusEum status : BondStatusEum.values()) {
            if (status.getmCode().equals(code)) {
                bondStatusEum = status;
            }
        }
        return bondStatusEum;
    }

    public enum BondStatusEum {

        BOND_NONE("00", "未绑定"),
        ERROR("ff", "设备异常");


        private String mCode;
        private String mBondStr;

        BondStatusEum(String code, String bondStatusStr) {
            mCode = code;
            mBondStr = bondStatusStr;

        }

        public String getmCode() {
            return mCode;
        }

        public String getmBondStr() {
            return mBondStr;
        }

    }

}
