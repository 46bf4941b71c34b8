/*
 * Carries up to four extra key/value pairs that a UTRequestData holds in its extraKvs field.
 * Values are set through UTRequestExtraBuilder, whose setters store one string each and whose
 * build() passes all eight positionally to the package-private constructor. Lombok adds public
 * getters and setters, so a built object can still be changed, and any pair left unset stays null.
 */
package com.qualerix.mobile.lib.xbase.ut.bean;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class UTRequestExtra {

    private String extraKey1; // 附加信息key1
    private String extraValue1; // 附加信息value1
    private String extraKey2; // 附加信息key2
    private String extraValue2; // 附加信息value2
    private String extraKey3; // 附加信息key3
    private String extraValue3; // 附加信息value3
    private String extraKey4; // 附加信息key4
    private String extraValue4; // 附加信息value4

    /**
     * Key and value arguments alternate, key1 then value1 up to key4 then value4. build() must
     * keep that order, since all eight are Strings and a swap would still compile.
     */
    UTRequestExtra(String extraKey1, String extraValue1, String extraKey2, String extraValue2, String extraKey3, String extraValue3, String extraKey4, String extraValue4) {
        this.extraKey1 = extraKey1;
        this.extraValue1 = extraValue1;
        this.extraKey2 = extraKey2;
        this.extraValue2 = extraValue2;
        this.extraKey3 = extraKey3;
        this.extraValue3 = extraValue3;
        this.extraKey4 = extraKey4;
        this.extraValue4 = extraValue4;
    }

    /** 构建自定义请求参数构造器 */
    public static UTRequestExtraBuilder builder() {
        return new UTRequestExtraBuilder();
    }

    /**
     * Each setter overwrites its field and returns the builder, so a later extraKey1 call replaces
     * an earlier one.
     */
    public static class UTRequestExtraBuilder {
        private String extraKey1;
        private String extraValue1;
        private String extraKey2;
        private String extraValue2;
        private String extraKey3;
        private String extraValue3;
        private String extraKey4;
        private String extraValue4;

        UTRequestExtraBuilder() {
        }

        public UTRequestExtraBuilder extraKey1(String extraKey1) {
            this.extraKey1 = extraKey1;
            return this;
        }

        public UTRequestExtraBuilder extraValue1(String extraValue1) {
            this.extraValue1 = extraValue1;
            return this;
        }

        public UTRequestExtraBuilder extraKey2(String extraKey2) {
            this.extraKey2 = extraKey2;
            return this;
        }

        public UTRequestExtraBuilder extraValue2(String extraValue2) {
            this.extraValue2 = extraValue2;
            return this;
        }

        public UTRequestExtraBuilder extraKey3(String extraKey3) {
            this.extraKey3 = extraKey3;
            return this;
        }

        public UTRequestExtraBuilder extraValue3(String extraValue3) {
            this.extraValue3 = extraValue3;
            return this;
        }

        public UTRequestExtraBuilder extraKey4(String extraKey4) {
            this.extraKey4 = extraKey4;
            return this;
        }

        public UTRequestExtraBuilder extraValue4(String extraValue4) {
            this.extraValue4 = extraValue4;
            return this;
        }

        /**
         * Each call returns a new UTRequestExtra from the current values, so one builder can yield
         * several objects.
         */
        public UTRequestExtra build() {
            return new UTRequestExtra(extraKey1, extraValue1, extraKey2, extraValue2, extraKey3, extraValue3, extraKey4, extraValue4);
        }

        @Override
        public String toString() {
            // Field names are shortened here, so a builder with extraKey1 "a" prints "ek1=a".
            return "UTRequestExtra.UTRequestExtraBuilder(ek1=" + this.extraKey1 + ", ev1=" + this.extraValue1 + ", ek2=" + this.extraKey2 + ", ev2=" + this.extraValue2 + ", ek3=" + this.extraKey3 + ", ev3=" + this.extraValue3 + ", ek4=" + this.extraKey4 + ", ev4=" + this.extraValue4 + ")";
        }
    }
}
