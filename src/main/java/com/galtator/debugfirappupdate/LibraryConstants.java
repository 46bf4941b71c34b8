/*
 * Shared string constants: the preferences file and the keys that PingSupported uses to persist
 * log settings, two debug endpoints, and the values stored under LOGSTATUS.
 */
package com.galtator.debugfirappupdate;

public class LibraryConstants {

    public static final String SP_FILE = "kiss_library_data";
    public static final String LOGPATH = "logpath";
    public static final String LOGSTATUS = "logstatus";
    public static final String LOGWRITE = "logwrite";
    public static final String Random_IMEI = "random_imei";
	
	//debug 接口
	public static final String debugAppUpdateUrl = "http://app.example:10088/";
	public static final String debugFileUploadUrl = "http://files.example:10088/";

    /**
     * Values written under LOGSTATUS; anything other than LOGOPEN is treated as closed when
     * logging is set up.
     */
    public class LogStatus {
        public static final String LOGOPEN = "1";
        public static final String LOGCLOSE = "0";
    }
}
