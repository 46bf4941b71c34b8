/*
 * Visitor request payload: most fields are public and assigned directly, while visitorGender is
 * private and only set through setVisitorGender, which stores the Gender's code letter;
 * toVisitorId is read from share_data key mbaseUserId when the object is built.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class VisitorRequestBody extends BaseBody {
    /**
     * visitorName : String
     * visitorGender : String
     * visitorMobile : 0
     * isDriver : true
     * plateNumber : String
     * visitorNumber : 0
     * visitTime : 2019-08-19 09:53:22
     * toVisitorId : String
     */

    public String visitorName;
    private String visitorGender;
    public String visitorMobile;
    public boolean isDriver;
    public String plateNumber;
    public int visitorNumber;
    public long visitTime;
    public String toVisitorId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId","");


    /**
     * Stores visitorGender.getGender(), so Man becomes "M" and Woman "F"; a null argument throws
     * NullPointerException.
     */
    public void setVisitorGender(Gender visitorGender) {
        this.visitorGender = visitorGender.getGender();
    }

    @Override
    public String toString() {
        return "VisitorRequestBody{" +
                "visitorName='" + visitorName + '\'' +
                ", visitorGender='" + visitorGender + '\'' +
                ", visitorMobile='" + visitorMobile + '\'' +
                ", isDriver=" + isDriver +
                ", plateNumber='" + plateNumber + '\'' +
                ", visitorNumber=" + visitorNumber +
                ", visitTime='" + visitTime + '\'' +
                ", toVisitorId=" + toVisitorId +
                '}';
    }

    /**
     * Each constant fixes the one-letter code that setVisitorGender copies into the body.
     */
    public enum Gender {
        Man("M"),
        Woman("F");
        private String gender;

        Gender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }
    }
}
