/*
 * Base fragment for pages that open a plugin entry. Given an AppPluginData, it either opens an H5
 * page in BananH5Activity, appending the stored token, the project id and a tenant code to the
 * plugin path, or passes an Android page path to AppPluginInfo.CheckAndroidPage. The token and
 * project id are read from the "share_data" preferences at the moment of each call.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Intent;
import android.os.Bundle;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.zl_bg_project.bean.data.AppPluginData;
import com.sytenia.smarthome.zl_bg_project.views.activitys.BananH5Activity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.base.mvp.presenter.BasePresenter;
import library.base.mvp.v.fragment.BaseFragment;
import library.common.other.SharedPrefsUtil;

public abstract class ToChoosePageFragement<P extends BasePresenter> extends BaseFragment<P> {

    /**
     *  根据插件数据打开原生页面或 H5 页面。
     *
     * @param object
     */


    public void toChoosePage(Object object) {

        // 只处理 AppPluginData
        if(object instanceof AppPluginData){

            // Both values are read on every call and default to empty strings when nothing is
            // stored.
            String localToken =  SharedPrefsUtil.getInstance().getValue("share_data","mToken","");
            String localProId = SharedPrefsUtil.getInstance().getValue("share_data","projectid_id","");
            AppPluginData pluginData = (AppPluginData)object;
            LogPlus.i("pluginData : "+pluginData.toString());

            // Open types other than WEBPage and AndroidPage do nothing, as do objects that are not
            // AppPluginData.
            switch(pluginData.mOpenType) {
                case WEBPage: // url 跳转的时候，跳转到某一个界面上去。
                    // 按包名确定 tenantCode
                    String scsc ="";
                    AppMessage appMessage = AppMessage.getInstance(mContext);  //传递上下文
                    String packageNameAndAppName = appMessage.getPackageNameAndAppName(mContext);
                    // The first three entries of MultData.PackageNameList each pick a tenant code.
                    // The fourth entry, or any other package, leaves it empty.
                    if (packageNameAndAppName.equals(MultData.PackageNameList[0])) {
                        scsc = "lorlara";
                    } else if (packageNameAndAppName.equals(MultData.PackageNameList[1])) {
                        scsc = "scsc";
                    } else if (packageNameAndAppName.equals(MultData.PackageNameList[2])) {
                        scsc = "default";
                    } else if (packageNameAndAppName.equals(MultData.PackageNameList[3])) {
                        // tenantCode 保持为空
                    }
                    // 这里需要对是否存在 "?" 标识进行判断判断。
                    String bgstring = "?";
                    // Picks the separator so the token either starts a query or extends one: a
                    // path containing "?" gets "&token=", otherwise "?token=". Example: path a/b
                    // with token T, project 5 and tenant scsc gives
                    // a/b?token=T&projectId=5&tenantCode=scsc.
                    if(pluginData.mPath.contains("?")){
                       bgstring  ="&";
                    }
                    String futureUrl = pluginData.mPath;
                    String token = localToken;
                    String tokenString =  bgstring +String.format("token=%s",token);
                    String projectIdstring = String.format("&projectId=%s",localProId);
                    String scscstring = String.format("&tenantCode=%s",scsc);
                    String url   = futureUrl+tokenString+projectIdstring+scscstring;
                    //这里是你想要打开或者跳转的H5页面
                    Intent intent = new Intent(getActivity(), BananH5Activity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString(BananH5Activity.BANAN_H5,url);
                    if(pluginData.mName.contains("巡更")) {
                        bundle.putBoolean(BananH5Activity.BANAN_ONENBLUETOOTH,true);  // 名称包含巡更时开启蓝牙
                    }else{
                        bundle.putBoolean(BananH5Activity.BANAN_ONENBLUETOOTH,false);  // 默认为 false
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Logs only the plugin path, without the appended token and ids.
                    LogPlus.i("BananH5Activity 获取导航界面 url : "+ futureUrl);

                    break;
                case AndroidPage:
                    // Only the path is passed here; the name check and bluetooth flag apply to H5
                    // pages alone.
                    AppPluginInfo.CheckAndroidPage(getActivity(),pluginData.mPath);
                    break;
                default:
                    break;
            }
        }
    }
}
