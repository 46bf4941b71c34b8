/*
 * Holds an int code, which WeatherBean inherits; the no-argument constructor leaves it 0.
 */
package io.synevia.sdk.fog.mxchipfile;

public class BaseBean {
    private int code;

    public BaseBean() {
    }

    public BaseBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
