/*
 * The three connection states: WIFI, GPRS or NONE.
 */
package library.common.util.entity;

public enum NetWorkState {

    WIFI, GPRS, NONE

}
