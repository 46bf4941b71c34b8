package com.belderix.sytenia.aep.living.utils.logtofile;

/**
 * The app's log-to-file logger under this package's name; the work is done by the shared one.
 */
public class LogUtils extends com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils {
}
