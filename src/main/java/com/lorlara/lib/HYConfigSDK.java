/*
 * Bridges a native configuration library to the app. The static block loads the shared library,
 * and the native methods start and stop WiFi linking, device scanning and device upgrades. Three
 * Java result methods each decode a raw byte payload into text, choose an event type from fields
 * in that text, post the event to the default EventBus and log the text. Outcomes are not returned
 * to any caller; they reach whoever subscribes to WifiConfigResultBean and
 * EventScanAndUpgradeBean.
 */
package com.lorlara.lib;

import android.util.Log;

import com.google.gson.Gson;
import com.belderix.sytenia.aep.living.page.deviceconfig.EventScanAndUpgradeBean;
import com.belderix.sytenia.aep.living.page.deviceconfig.WifiConfigResultBean;

import library.net.retrofit.util.DateJsonParseStatic;

import org.greenrobot.eventbus.EventBus;

public class HYConfigSDK
{


    /**************************************************************************************/
    /*init & unload*/
    public native int config_init();

    public native int config_unload();


    /**************************************************************************************/
    public native void config_setLogLevel(int level);


    /**************************************************************************************/
    /*wifi link*/
    public native int config_linkStart(int timeout, String ssid, String password, String ps_identity,
                                       long userData);

    public native int config_linkStop();

    /**************************************************************************************/

    /*scan*/
    public native int config_scanStart(String feature, long userData);

    public native int config_scanStop();

    /**************************************************************************************/
    public native int config_upgradeStart(String devid, String version, long userData);

    public native int config_upgradeStop();

    /**************************************************************************************/

    /*recver linkresult*/
    public void linkResult(String msgsrc, byte[] msgdata, int err, long user_data)
    {
        // new String(byte[]) decodes with the platform default charset. A null msgdata throws
        // NullPointerException before anything is posted.
        String str_result = new String(msgdata);
        // The link result is posted whatever err holds, so subscribers must check the error code
        // themselves.
        EventBus.getDefault().post(new WifiConfigResultBean(msgsrc, str_result, err, user_data));
        Log.i("linkresult", "data:" + str_result + " userData:" + user_data);
    }

    /*recver scanresult*/
    public void scanResult(String msgsrc, byte[] msgdata, int err, long user_data)
    {
        String str_result = new String(msgdata);

        // Routing uses the value getStringDate returns for the key isNewDev. "0" posts a
        // scanOldBean with event code 3, and "1" posts a scanNewBean with code 4. Any other value,
        // including null, posts nothing and only logs.
        String isNewDev = DateJsonParseStatic.getStringDate(str_result, "isNewDev");
        if ("0".equals(isNewDev))
        {
            // fromJson throws JsonSyntaxException on malformed text, which leaves the method
            // before the log line runs.
            EventScanAndUpgradeBean.scanOldBean resultbean = new Gson().fromJson(str_result, EventScanAndUpgradeBean.scanOldBean.class);
            EventBus.getDefault().post(new EventScanAndUpgradeBean(3, resultbean));
        }
        else if ("1".equals(isNewDev))
        {
            EventScanAndUpgradeBean.scanNewBean resultbean = new Gson().fromJson(str_result, EventScanAndUpgradeBean.scanNewBean.class);
            EventBus.getDefault().post(new EventScanAndUpgradeBean(4, resultbean));

        }
        Log.i("scanResult", "msgsrc:" + msgsrc + "  data:" + str_result);
    }

    /*recver upgraderesult*/
    public void upgradeResult(String msgsrc, byte[] msgdata, int err, long user_data)
    {
        String str_result = new String(msgdata);

        // Routes on isNewDev as scanResult does, but with codes 5 and 6. The "1" branch also needs
        // func to equal "upgrade", so text with isNewDev "1" and func "scan" posts no event.
        String isNewDev = DateJsonParseStatic.getStringDate(str_result, "isNewDev");
        if ("0".equals(isNewDev))
        {
            EventScanAndUpgradeBean.upgradeOldBean resultbean = new Gson().fromJson(str_result, EventScanAndUpgradeBean.upgradeOldBean.class);
            EventBus.getDefault().post(new EventScanAndUpgradeBean(5, resultbean));

        }
        else if ("1".equals(isNewDev))
        {
            String func = DateJsonParseStatic.getStringDate(str_result, "func");
            if ("upgrade".equals(func))
            {
                EventScanAndUpgradeBean.upgradeNewBean resultbean = new Gson().fromJson(str_result, EventScanAndUpgradeBean.upgradeNewBean.class);
                EventBus.getDefault().post(new EventScanAndUpgradeBean(6, resultbean));

            }

        }
        Log.i("upgradeResult", "msgsrc:" + msgsrc + "  data:" + str_result);
    }

    static
    {
        // Runs once when the class is initialized, so the library is loaded before any native
        // method of this class can be invoked. If the library cannot be found, loadLibrary throws
        // UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("HYConfigSDK_share");
    }
}
