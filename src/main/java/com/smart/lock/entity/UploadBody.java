/*
 * Builds a remote upload directory path from an underscore-separated name.
 */
package com.smart.lock.entity;

import com.smart.lock.utils.LogUtil;

public class UploadBody {

    public String filePath = "";

    public String getFilePath() {
        return filePath;
    }

    /**
     * Needs at least three underscore parts, e.g. "A_B_C&D_E" gives "iot/B/CD/config/A/"; with
     * fewer parts filePath stays empty.
     */
    public UploadBody(String lockNo) {
        LogUtil.i(" fileName : "+lockNo);
        String[] split = lockNo.split("_");
        if (split.length>=3){
            filePath = "iot/"+split[1]+"/"+split[2].replaceAll("&","")+"/config/"+split[0]+"/";
        }
        LogUtil.i("修改后的路径："+filePath);
    }
}
