package com.belderix.sytenia.aep.living.utils.logtofile;

/**
 * File helpers of the log-to-file package under this package's name; the work is done by the shared ones.
 */
public class FileUtils extends com.galtator.debugfirappupdate.LogUtils.logtofile.FileUtils {
}
