/*
 * Keeps web page plugins on disk current. checkPathAndDownload decides whether a plugin folder is
 * present, getPluginDownloadPath asks the device server for the plugin's entries and caches them
 * under PageList, checkVersion compares the default entry with the version stored under
 * PageVersion, and downloadAndUnzip starts a download task into the web script folder. Progress
 * and outcome are posted as EventUpdatePluginBean events carrying the plugin key. init must run on
 * the singleton before any path work, since the folder is resolved from its stored context.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginManager {
    private static PluginManager mInstance = null;
    private String TAG = "PluginManager";
    private Context mContext = null;

    public static synchronized PluginManager getInstance() {
        if (mInstance == null) {
            mInstance = new PluginManager();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void getPluginDownloadPath(String pluginKey) {
        getPluginDownloadPath(pluginKey, false);
    }

    public void getPluginDownloadPath(String pluginKey, boolean isForce) {
        UserDeviceServer.getInstance().getPluginDownloadAddress(pluginKey, new UserDeviceServerCallBack() {
            @Override
            public void reqsuccess(int code, String message) {
                LogPlus.i("网页插件下载成功 sourceExist :  reqsuccess:" + message);
                JSONArray data = DateJsonParseStatic.getJSONArray(message, "data");
                // An empty entry list posts code -3 and stops; otherwise the whole list is cached
                // before the default entry is looked for.
                if (data.length() <= 0) {
                    EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, -3, false));
                } else {
                    SharedPrefsUtil.getInstance().putValue("PageList", pluginKey, data.toString());
                    // Only the first entry with defaultHtml true is checked. If no entry has it,
                    // no event is posted and nothing is downloaded.
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            JSONObject jsonObject = data.getJSONObject(i);
                            boolean defaultHtml = DateJsonParseStatic.getBoolean(jsonObject.toString(), "defaultHtml");
                            if (defaultHtml) {
                                checkVersion(pluginKey, jsonObject.toString(), isForce);
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void reqfaild(int code, String message) {
                // Failure codes are negated for the event, so server code 404 is posted as -404.
                EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, 0 - code, false));
                LogUtils.i(TAG, "getPluginDownloadPath faild:" + message);
            }
        });
    }

    public void checkVersion(String pluginKey, String json, boolean isForce) {
        String pluginPackage = DateJsonParseStatic.getStringDate(json, "pluginPackage");
        String pluginVersion = DateJsonParseStatic.getStringDate(json, "pluginVersion");
        String pluginPath = DateJsonParseStatic.getStringDate(json, "pluginPath");
        String pluginIndex = DateJsonParseStatic.getStringDate(json, "pluginIndex");
        String pluginMd5 = DateJsonParseStatic.getStringDate(json, "md5");

        // An empty stored value means no version is known, so the else branch downloads right
        // away.
        String value = SharedPrefsUtil.getInstance().getValue("PageVersion", pluginPackage, "");
        if (!"".equals(value)) {
            String StringversionHY = DateJsonParseStatic.getStringDate(value, "pluginVersion");
            // Any difference counts, not only a newer number: a stored 1.2 against 1.1 from the
            // server still downloads.
            if (!StringversionHY.equals(pluginVersion)) {
                //解压下载文件
                downloadAndUnzip(pluginKey, pluginPath, pluginMd5);
            } else {
                LogUtils.i(TAG, pluginPackage + " already the newest");
                EventBus.getDefault().post(new EventUpdatePluginBean(pluginKey, 100, true));
            }

            // Forcing downloads even when the versions match, after the up-to-date event has been
            // posted.
            if (isForce) {
                //强制更新
                downloadAndUnzip(pluginKey, pluginPath, pluginMd5);
            }
        } else {
            //解压下载文件
            downloadAndUnzip(pluginKey, pluginPath, pluginMd5);
        }
    }

    //更新本地记录的默认插件版本
    public void updateLocalDefaultHtmlPageVersion(String pluginKey) {
        // Copies the cached default entry into PageVersion, keyed by its package, so the next
        // checkVersion sees it as installed. Empty or invalid cached JSON leaves PageVersion
        // unchanged.
        String panelHtml = SharedPrefsUtil.getInstance().getValue("PageList", pluginKey, "");
        JSONArray pluginListArray = null;
        try {
            pluginListArray = new JSONArray(panelHtml);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null != pluginListArray && pluginListArray.length() > 0) {
            for (int i = 0; i < pluginListArray.length(); i++) {
                try {
                    JSONObject jsonObject = pluginListArray.getJSONObject(i);
                    boolean defaultHtml = DateJsonParseStatic.getBoolean(jsonObject.toString(), "defaultHtml");
                    if (defaultHtml) {
                        String pluginPackage = DateJsonParseStatic.getStringDate(jsonObject.toString(), "pluginPackage");
                        SharedPrefsUtil.getInstance().putValue("PageVersion", pluginPackage, jsonObject.toString());
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void downloadAndUnzip(String unzipPath, String downloadUrl, String pluginMd5) {
        LogPlus.i(TAG, "HtmlAdapter 开始解压缩 unzipPath : " + unzipPath + " downloadUrl : " + downloadUrl + " pluginMd5 : " + pluginMd5);

        String unzip = new ManagerLocalAdress(mContext).getWebjsadress();
        // The base package source unzips straight into the web script folder, and every other key
        // gets its own subfolder. For example, key panel gives base/panel and pathEx
        // base/panel/panel, while source gives base and base/source.
        if (!unzipPath.equals("source")) {
            //不同的插件包名的插件，解压后的js路径是用包名拼接在目录名
            unzip = unzip + "/" + unzipPath;
        }

        // Code 0 tells listeners that the download has started.
        EventBus.getDefault().post(new EventUpdatePluginBean(unzipPath, 0, false));

        String pathEx = unzip + "/" + unzipPath;
        HYSupport.DownLoaderTask mDownLoaderTask = new HYSupport.DownLoaderTask(downloadUrl, new ManagerLocalAdress(mContext).getWebjsadress(), unzip, pathEx, pluginMd5);
        mDownLoaderTask.setPluginKey(unzipPath);
        mDownLoaderTask.execute();
    }

    public void checkPathAndDownload(String pluginKey) {
        checkPathAndDownload(pluginKey, false);
    }

    public void checkPathAndDownload(String pluginKey, boolean isForce) {

        // The source pack comes first: its stored version is cleared so that checkVersion will
        // download it, and the requested plugin is not fetched in this call.
        if (!isWebPathExists("source")) {
            SharedPrefsUtil.getInstance().putValue("PageVersion", "source", "");
            //如果资源包不存在，先直接调取网络接口获取默认插件
            getPluginDownloadPath("source");
            return;
        }

        if (!isWebPathExists(pluginKey)) {
            //如果插件包不存在，从网络接口请求页面版本
            String panelHtml = SharedPrefsUtil.getInstance().getValue("PageList", pluginKey, "");
            // With no cached list, the server must supply the entries first.
            if ("".equals(panelHtml)) {
                getPluginDownloadPath(pluginKey);
            } else {
                JSONArray data = null;
                try {
                    data = new JSONArray(panelHtml);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the cached list cannot be parsed, data is null and nothing is requested.
                if (data != null) {

                    //清空本地记录的默认插件版本
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            JSONObject jsonObject = data.getJSONObject(i);
                            boolean defaultHtml = DateJsonParseStatic.getBoolean(jsonObject.toString(), "defaultHtml");
                            if (defaultHtml) {
                                String pluginPackage = DateJsonParseStatic.getStringDate(jsonObject.toString(), "pluginPackage");
                                SharedPrefsUtil.getInstance().putValue("PageVersion", pluginPackage, "");
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    getPluginDownloadPath(pluginKey, true);
                }
            }
        } else {
            // The folder exists, so the normal version check decides, using the caller's force
            // flag.
            getPluginDownloadPath(pluginKey, isForce);
        }
    }

    //查询文件夹是否存在
    public boolean isWebPathExists(String pathName_web) {
        // Checks base/name under the web script folder, for example base/source for the base pack.
        String pathEx = new ManagerLocalAdress(mContext).getWebjsadress() + "/" + pathName_web;
        return HYSupport.getInstance().fileIsExists(pathEx);
    }
}
