/*
 * Checks on creation whether the cached web bridge bundle is older than the remote one and, if so,
 * starts downloading it. initData reads the local version from version.js under the external
 * webjsbridgecache directory, then asks WebJsUpdataManager for the remote info. The success
 * callback compares the two versions and posts the URL to the handler, which calls show_updata and
 * so doDownLoadWork. The overridden hooks delete the extracted folder or the zip, or unpack
 * webjsbridge.zip into that same cache directory.
 */
package com.belderix.sytenia.aep.living.utils.DownloadManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.logtofile.FileUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.my.module.jsbridge.pluginManager.FilesDeleteUtils;

import java.io.File;
import java.io.IOException;

public class TestDownloadAndZip extends BaseActivity {

        private final String TAG = "TestDownloadAndZip";

        /**
         * Message code that carries the remote download URL from the info callback to the handler.
         */
        private static final int NEED_UPDATE = 100;


        private WebJsUpdataManager mWebJsUpdataManager;

        private DateJsonParse mDateJsonParse;

        /**
         * Stays 0 when version.js is missing or unreadable, so any positive remote version
         * triggers an update.
         */
        private int localversion;




        /**
         * With no Looper argument, this Handler binds to the thread that constructs the activity,
         * so the download is started from that thread.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case NEED_UPDATE:{
                        // msg.obj is the URL string that initData passes to BaseUtils.sendMessage.
                        String Path = (String) msg.obj;
                        show_updata(Path);
                    }
                    break;
                }
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            initData();
        }


        private void show_updata(String hwrl) {
            doDownLoadWork(hwrl);
        }

        private void initData() {
            mWebJsUpdataManager = new WebJsUpdataManager(this);
            mDateJsonParse = new DateJsonParse();
            //获取本地版本
            localversion = getlocalversion();
            //获取webjsbridge信息
                mWebJsUpdataManager.getwebjsbridgeinfo(new getwebjsbridgeresult() {
                    @Override
                    public void getsuccess(String js_info) {
                        int web_version = mDateJsonParse.getIntDate(js_info,"version");
                        String url = mDateJsonParse.getStringDate(js_info,"url");
                        LogUtils.i(TAG, "local_version:" + localversion+"webversion:"+web_version);
                        // Only a strictly newer remote version updates; for example, local 3
                        // against web 4 sends NEED_UPDATE, while 4 against 4 does nothing.
                        if (localversion < web_version) {
                            //本地的版本号小于web上的版本号，更新
                            BaseUtils.sendMessage(handler,NEED_UPDATE,url);
                        }
                    }

                    // Failures are ignored, so no download and no retry happen.
                    @Override
                    public void getfaild(int code, String errmsg) {

                    }
                });
        }


        //获取并读取本地信息，获取本地版本号，如果本地文件不存在或读取失败，返回0
        private int getlocalversion() {

            // This is the same folder that deletefload removes and that extraction into the cache
            // root is expected to fill.
            String filepath = getExternalFilesDir("webjsbridgecache").getPath() + "/webjsbridge";

            LogUtils.i(TAG, "got_version_dir:" + filepath + "/version.js");
            if(fileIsExists(filepath+ "/version.js")){
                LogUtils.i(TAG, "got_version");
                try {
                    String version_js_data =  FileUtils.readFile(filepath + "/version.js");
                    // Null content falls through to the final return 0.
                    if (version_js_data != null) {
                        return mDateJsonParse.getIntDate(version_js_data, "version");
                    }
                } catch (IOException e) {
                    // A read error also yields version 0.
                    e.printStackTrace();
                }
            }
            return 0;
        }

        //判断文件是否存在
        @Override
        public boolean fileIsExists(String strFile) {
            // Any exception while checking is treated as the file being absent.
            try {
                File f = new File(strFile);
                if (!f.exists()) {
                    return false;
                }

            } catch (Exception e) {
                return false;
            }
            return true;
        }


        //删除文件夹
        @Override
        public void deletefload(){
            String filepath = getExternalFilesDir("webjsbridgecache").getPath() + "/webjsbridge";
            FilesDeleteUtils.DeleteFolder(filepath);
        }
        //删除压缩包
        @Override
        public void deletezipfile(){
            String filepath = getExternalFilesDir("webjsbridgecache").getPath() + "/webjsbridge.zip";
            // The folder-deleting utility is also used for this single zip file.
            FilesDeleteUtils.DeleteFolder(filepath);
        }
        //解压缩
        @Override
        public void doZipExtractorWork(){
            String absolutePath = getExternalFilesDir("webjsbridgecache").getPath();
            String zipFilePath = absolutePath + "/webjsbridge.zip";
            // Extraction target is the directory that holds the zip itself.
            String targetPath = absolutePath;
            new ZipExtractorTask(zipFilePath, targetPath, this, true).execute();

        }
                //下载
        private void doDownLoadWork(String url) {
            String filepath = getExternalFilesDir("webjsbridgecache").getPath();
            // doZipExtractorWork and deletezipfile look for webjsbridge.zip in this same
            // directory.
            new DownLoaderTask(url, filepath , this).execute();
        }
    }
