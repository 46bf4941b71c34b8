/*
 * Collects the absolute paths of files in one directory whose name prefix matches a given tag,
 * then announces completion over the default EventBus. getAllFiles fills the list and posts a
 * "getxmimagesuccess" EventMessage. Callers then read the result through getFilePath, which hands
 * back the same list object that the next scan clears.
 */
package com.belderix.sytenia.aep.living.utils;

import android.util.Log;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import library.common.util.RxFileTool;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/******
 * 获取文件列表 通过标识词
 */
public class GetPathFileNameAndPath {
    private ArrayList<String> file_path=new ArrayList<>();

    /**
     * 初始化file_path
     * 将文件名标识匹配的文件路径保存到集合中
     * @param path “文件路径”
     * @param suffix “文件后缀”
     * @param onlyIdentify "文件命名标识"
     */
    public void getAllFiles(String path, String suffix, String onlyIdentify , boolean isSystemOrNormal) {
        // The list is cleared first, so a missing directory or a null listing leaves it empty, and
        // in those cases no event is posted.
        file_path.clear();
        File dir = new File(path);
        if (dir.exists())
        {
            LogPlus.i ("判断路径是否存在   存在");
        }else
        {
            LogPlus.i("判断路径是否存在   不存在");
            return;
        }
        List<File> files= RxFileTool.listFilesInDir(dir.getPath(),isSystemOrNormal);
        if(files==null) {
            LogPlus.i("files   == null ");
            return;
        }
        for (File f:files) {
            LogPlus.i("遍历图片： "+f.getName());
            if (f.isFile()) {
                if (f.getName().endsWith(suffix)) {
                    String name=f.getName();
                    String filePath=f.getAbsolutePath();
                    // The last four characters are removed whatever suffix is, so with suffix
                    // ".jpg" the name "cam01-3.jpg" becomes "cam01-3".
                    String  fileName=f.getName().substring(0,name.length()-4);
                    Log.i("LOGCAT","fileName:"+fileName);
                    Log.i("LOGCAT","filePath:"+filePath);
                    int position = BaseUtils.getPosition(fileName,"-",1);
                    String identify = null;
                    // A position of 0 or below leaves identify null, and such files are never
                    // added; otherwise identify is the text of fileName before that position.
                    if (position > 0)
                    {
                        identify = fileName.substring(0,position);
                    }
                    try {
                        // A null onlyIdentify matches nothing, so the list stays empty.
                        if (onlyIdentify != null && identify != null) {
                            if (identify.equals(onlyIdentify))
                            {
                                JSONObject data=new JSONObject();
                                data.put("name",fileName);
                                data.put("path",filePath);

                                file_path.add(filePath);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        // Posted after every scan that reaches the end of the loop, even one that added no paths.
        EventBus.getDefault().post(new EventMessage("getxmimagesuccess"));
    }
    //获取匹配的文件路径列表
    public ArrayList<String> getFilePath()
    {
        // Returns the field itself, so the caller's reference changes when getAllFiles runs again.
        return  file_path;
    }
}
