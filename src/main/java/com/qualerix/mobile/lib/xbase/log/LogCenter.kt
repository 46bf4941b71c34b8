/*
 * Sends log records to a remote log service through a LogClient built from temporary STS
 * credentials. upload and uploadCrashLog hand work to the thread pool, where uploadLog asks
 * getLogClient for a usable client. getLogClient either reuses the current client or fetches new
 * credentials through STSHelper, then builds a new client and a new session id. Each record
 * bundles session, account, app and phone info with the caller's type and content. Debug builds
 * send to a store name with "_dev" appended. When no client is usable, the record is saved to a
 * local database instead of being sent.
 */
package com.qualerix.mobile.lib.xbase.log

import com.qualerix.mobile.lib.BaseLibrary
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper
import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.base.util.UUIDUtils
import com.qualerix.mobile.lib.logservice.client.LogClient
import com.qualerix.mobile.lib.logservice.client.LogClientConfig
import com.qualerix.mobile.lib.logservice.client.LogClientException
import com.qualerix.mobile.lib.logservice.client.auth.credential.StsCredentialProvider
import com.qualerix.mobile.lib.logservice.client.model.LogEntry
import com.qualerix.mobile.lib.logservice.client.model.LogGroup
import com.qualerix.mobile.lib.logservice.client.request.LogUploadRequest
import com.qualerix.mobile.lib.database.entity.AliLog
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter
import com.qualerix.mobile.lib.xbase.app.AppCenter
import com.qualerix.mobile.lib.xbase.httpgw.STSHelper
import com.qualerix.mobile.lib.xbase.httpgw.bean.STSResult
import com.qualerix.mobile.lib.xbase.httpgw.callback.IGetSTSInfoCallback
import com.qualerix.mobile.lib.xbase.phone.PhoneCenter
import com.qualerix.mobile.lib.xbase.storage.AliLogDbHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogCenter private constructor() {
    private var logClient: LogClient? = null
    private val endpoint = "https://cn-hangzhou.log.aliyuncs.com"
    /**
     * Public and mutable, and read at each upload, so callers can redirect later records to
     * another project or store.
     */
    var logProject = "mobile-sdk"
    var logStore = "alliance"
    private val logStoreSuffix = "_dev"
    private val logStore_crash = "crash"
    /**
     * Stays empty until the first successful credential fetch; every fetch creates a new value, so
     * records sent after a refresh carry a different session id.
     */
    private var sessionId = ""

    companion object {
        val instance: LogCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LogCenter() }
    }

    init {
        // Starts a credential fetch as soon as the singleton is created and ignores the result, so
        // an early upload may find a client already built.
        getLogClient {  }
    }

    /**
     * Reports through complete whether upload can go ahead. The existing client is reused only
     * when one exists and isStsInfoValid() returns true; otherwise credentials are fetched and a
     * new client replaces it.
     */
    private fun getLogClient(complete: (status: Boolean) -> Unit) {
        if (logClient != null
            && STSHelper.instance.isStsInfoValid()) {
            complete.invoke(true)
            return
        }
        STSHelper.instance.fetchStsInfo(object : IGetSTSInfoCallback {
            override fun onSucceed(bean: STSResult.StsInfoBean?) {
                if (bean == null) {
                    complete.invoke(false)
                    return
                }
                try {
                    val credentialProvider =
                        StsCredentialProvider(bean.accessKeyId, bean.accessKeySecret, bean.token)
                    val conf = LogClientConfig()
                    // Timeouts are 15 seconds each (1000 * 15 ms), with at most 5 concurrent
                    // requests and 3 retries on error.
                    conf.setConnectionTimeout(1000 * 15)
                    conf.setSocketTimeout(1000 * 15)
                    conf.setMaxConcurrentRequest(5)
                    conf.setMaxErrorRetry(3)
                    conf.setCacheEnabled(true)
                    //日志上传策略
                    conf.setNetworkPolicy(LogClientConfig.NetworkPolicy.WWAN_OR_WIFI)
                    logClient = LogClient(
                        BaseLibrary.getInstance().context,
                        endpoint,
                        credentialProvider,
                        conf
                    )
                } catch (e: NoClassDefFoundError) {
                    Logger.w("Not find the log.")
                } catch (e: ClassNotFoundException) {
                    Logger.w("Not find the log.")
                }
                sessionId = UUIDUtils.generateUUID()
                complete.invoke(true)
            }

            override fun onFailed(code: String?, message: String?) {
                // A failed fetch and a null bean both report false, which makes uploadLog save the
                // record locally.
                complete.invoke(false)
            }

        })
    }

    /**
     * Returns at once; the record is built and sent on a pool thread, and type defaults to an
     * empty string.
     */
    fun upload(topic: LogTopic, type: String = "", content: String) {
        ThreadPoolHelper.getInstance().threadExecute {
            uploadLog(logStore, topic, type, content)
        }
    }

    fun uploadCrashLog(type: String = "", content: String) {
        ThreadPoolHelper.getInstance().threadExecute {
            // Crash reports always go to the crash store under the CRASH topic, whatever logStore
            // currently holds.
            uploadLog(logStore_crash, LogTopic.CRASH, type, content)
        }
    }

    private fun uploadLog(logStore: String, topic: LogTopic, type: String, content: String) {
        // When credentials must be fetched, this block runs from STSHelper's callback rather than
        // directly from here.
        getLogClient {
            val logGroup = LogGroup(topic.value, "Android")
            val log = LogEntry()
            // The record is built before the client status is checked, so the same group can be
            // either posted or saved.
            log.putContent("Session Id:", sessionId)
            log.putContent("Account Info", RKAccountCenter.getInstance().getUser()?.toJson())
            log.putContent("App Info", AppCenter.info.toString())
            log.putContent("Phone Info", PhoneCenter.info.toString())
            log.putContent("Type", type)
            log.putContent("Content", content)
            log.putContent(
                "Current Time",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            )
            logGroup.addLog(log)

            var tempLogStore = logStore
            if (AppCenter.info.debug) {
                // For example, "alliance" becomes "alliance_dev" and "crash" becomes "crash_dev".
                tempLogStore += logStoreSuffix
            }

            if (!it) {
                // Keeps the target project, store and endpoint together with the group's JSON and
                // a millisecond timestamp.
                val aliLog = AliLog()
                aliLog.project = logProject
                aliLog.store = tempLogStore
                aliLog.endPoint = endpoint
                aliLog.jsonString = logGroup.toJsonString()
                aliLog.timestamp = Date().time
                AliLogDbHelper.getInstance().insertAliLog(aliLog)

                Logger.e("The log client is invalid.")
            } else {
                try {
                    val request = LogUploadRequest(logProject, tempLogStore, logGroup)

                    // The outcome goes to LogUploadCallback, which only logs it; if logClient is
                    // still null, nothing is sent and nothing is saved.
                    logClient?.postLog(request, LogUploadCallback())
                } catch (e: LogClientException) {
                    Logger.w("Not find the log.")
                }
            }
        }
    }
}
