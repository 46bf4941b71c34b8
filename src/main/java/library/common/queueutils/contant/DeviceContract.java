/*
 * String action names built from a base name plus a success or error suffix, for example
 * "action_connect_success".
 */
package library.common.queueutils.contant;

public class DeviceContract {
    public final static String SuccessTag = "_success";
    public final static String ErrorTag = "_error";
    public final static String ACTION_CONNECT_SUCC = "action_connect" + SuccessTag;
    /**
     * Uses the literal "_error", which has the same value as ErrorTag.
     */
    public final static String ACTION_CONNECT_FAIL = "action_connect" + "_error";


    public final static String ACTION_LOCKOPEN_SUCCESS = "lockopen" + SuccessTag;
    public final static String ACTION_LOCKOPENFAIL = "lockopen" + ErrorTag;


    public final static String ACTION_WRITECALLBACK_SUCCESS = "action_write" + SuccessTag;
    public final static String ACTION_WRITECALLBACK_FAIL = "action_write" + ErrorTag;

    //接收通周
    public final static String ACTION_NOTIFYCALLBACK_SUCCESS = "action_notifycallback" + SuccessTag;
    public final static String ACTION_NOTIFYCALLBACK_FAIL = "action_notifycallback" + ErrorTag;

    /**
     * Disconnection has only an error-suffixed form.
     */
    public final static String ACTION_DISCONNECTED = "action_disconnected" + ErrorTag;


}
