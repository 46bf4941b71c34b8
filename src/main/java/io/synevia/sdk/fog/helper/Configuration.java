/*
 * Builds the backend endpoint URLs as strings, working each one out fresh on every call. The base
 * address comes from NetContract.url, given the debug or release URL chosen by test_release. _API
 * appends "/rest" to that base, and most getters append a fixed path after it. Static scripts and
 * images use a separate OSS root, weather uses a fixed host, and update addresses depend on the
 * package name and the app key.
 */
package io.synevia.sdk.fog.helper;

import android.content.Context;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.MultData;

import library.net.retrofit.contract.NetContract;

public class Configuration {

	// Selects the debug endpoints instead of the release ones
	private static boolean test_release = false;

	/**
	 * Public and non-final, so other code may replace it; GETWEATHERPRO reads it at call time and
	 * does not pass it through NetContract.url.
	 */
	public static String _APIHOST_weather = "http://aliv8.data.moji.com";

	public static String _NEWAPI(){
		return NetContract.url(test_release?NetContract.DebugUrl: NetContract.ReleaseUrl);
	}

	/**
	 * Returns null when no app key is found, and GETAPPUPDATA passes that null on. Otherwise the
	 * key, the user id and the version code are appended as given: appKey abc and userId 42 give
	 * .../download?appKey=abc&userId=42&version= followed by the version code.
	 */
	public static String choose_APPUpdataAdress(Context context,String userId){
		String appkey = AppInfoConstans.getAPPKEY(context);
		if (appkey != null){
			return NetContract.url("https://app.smarthome.example") + "/download?" + "appKey=" + appkey + "&userId=" + userId + "&version=" + AppMessage.getVersionCode();
		} else {
			return null;
		}
	}

	private static String _API() {
		// Most endpoint getters below build on this, so their URLs take the form base + /rest +
		// path.
		return _NEWAPI() + "/rest";
	}

	private static String _APINoRest() {
		// Starts from an empty string and appends the base, which gives the same value as _NEWAPI;
		// pubAddAddressNoRest relies on it.
		String address = "";
		address += _NEWAPI();
		return address;
	}

	public static  String GETVERCODE(){ return _API()+"/oauth/sms";}
	public static  String REGISTER(){return _API()+"/oauth/register";}

	public static  String MODIFYPSD(){return _API()+"/oauth/modifyPwd";}
	public static  String AUTHENTICATION(){ return _API()+"/oauth/authentication";}
	public static  String GETUSERINFO(){return _API()+"/appUser/getAppUser";}
	public static  String _UPLOADIMG(){return _API()+"/appUser/modifyHeadImge";}
	public static  String _UPLOADLOG(){return _API()+"/tool/log";}
	public static  String _getExternalToken(){return _API()+"/oauth/getExternalToken";}
	public static  String SETUSERINFO(){return _API()+"/appUser/modifyAppUser";}
	public static  String GETGROUPLIST(){return _API()+"/appUser/listGroup";}
	public static  String GETIOTUDLIST(){return _API()+"/appUser/listIotIdByGroup";}
	public static  String SAVEIOTUDLIST(){return _API()+"/appUser/saveGroup";}
	public static  String DELETEGROUP(){return _API()+"/appUser/deleteGroup";}
	public static  String ADDTOGROUP(){return _API()+"/appUser/addGroupIot";}
	public static  String ADDHOME(){return _API()+"/appHome/createHome";}
	public static String CHANGEHOME(){return _API()+"/appHome/login";}
	public static String SCANQRCODE(){return _API()+"/login/qrcode/scan";}
	public static String SCANQRCODECONFIRM(){return _API()+"/login/qrcode/confirm";}
	public static String QUERYMESSAGE(){return _API()+"/appMsgCenter/query";}
	public static String ADDFEEDBACK(){return _API()+"/help/feedback";}
	public static String GETFAQ(){return _API()+"/help/faqlist";}
	/**
	 * Unlike its neighbours, this path hangs directly off the base, with no /rest segment.
	 */
	public static String GETAVAILABLE(){return _NEWAPI()+"/api/oc/device/door/available";}
	public static String REFRESHTOKEN(){return _API()+"/oauth/refreshToken";}
	public static String RESETPASSWORD(){return _API()+"/user/reset_password";}

	/**
	 * Uses test_release to pick the debug or release page-selection script name, then appends that
	 * name to the OSS root.
	 */
	public static String GETBONECONFIG() {
		String config = "";
		if (test_release)
		{
			config = "/pageselect_debug.js";
		}
		else
		{
			config = "/pageselect.js";
		}

		return OSSAdress() + config;
	}

	public static String GETAPPUPDATA(Context context,String userId){
		String name = AppMessage.getInstance(context).getPackageNameAndAppName(context);
		// There are three cases. If the package-and-name string matches the list entry at index 3,
		// a fixed update-info URL is returned. Otherwise a debug build gets a path under Debug
		// named by its app key, and a release build falls back to choose_APPUpdataAdress, which
		// may return null.
		if (MultData.PackageNameList[3].equals(name)) {
			return NetContract.url("https://bucket.smarthome.example") + "/updateinfo";
		}else {
			if (test_release) {
				String appkey = AppInfoConstans.getAPPKEY(context);
				return NetContract.url("https://bucket.smarthome.example") + "/App/Debug/" + appkey + "/updateinfo";
			} else {
				return choose_APPUpdataAdress(context,userId);
			}
		}
	}

	public static String GETSUBLIST() {return _API()+"/appUser/listSubDevices";}
	public static String GETGATEWAYBYSUBDEVICE() {return _API()+"/appDevice/getGatewayBySubDevice";}
	public static String TESTPUSH() {return _API()+"/tool/push";}

	public static String GETDEVICESUBPROP(){return _API()+"/appUserIot/getIotPropByiotId";}
	public static String SETDEVICENICKNAME(){return _API()+"/appUserIot/setDeviceNickName";}

 	public static String GETSHAREQRCODE(){return _API()+"/appUser/generateShareQrCode";}
	 public static String GETUSERLIST(){return _API()+"/appUser/listBindingByDev";}
	 public static String DELETEUSERFROMUSERLIST(){return _API()+"/appUser/unbindByManager";}
	 public static String BINDBYSHAREQRCODE(){return _API()+"/appUser/scanBindByShareQrCode";}
	 public static String ADDBYHOMEQRCODE(){return _API()+"/appHome/scanHomeQrCode";}


	/**
	 * The path is concatenated as it is, so it must carry its own leading slash: "/x" yields base
	 * + /rest/x.
	 */
	public static String pubAddAddress(String path) {
		return _API()+path;
	}

	public static String pubAddAddressNoRest(String path)
	{
		return _APINoRest() + path;
	}

	/**
	 * Gives the same result as pubAddAddressNoRest; both return base + path with no /rest.
	 */
	public static String newHostAddress(String path)
	{
		return _NEWAPI()+path;
	}

	public static String UPDATAScene() {
		return _API()+"/appScene/upgrade";
	}

	public static String GETWEATHERPRO() {
		return _APIHOST_weather+"/whapi/json/aliweather/condition";
	}

	public static String GETPKIMAGE() {
		// The trailing slash lets callers append an image file name directly.
		return OSSAdress()+"/images/";
	}

	public static String GETWEBJSINFO() {
		return OSSAdress()+"/webjsbridgeinfo.js";
	}
	public static String GETDEVICEMESSAGE() {return _API()+"/user/device/message";}

	public static String DEVICETYPERECORD(){return _API()+"/user/device_type_record";}

	public static String SETDEVICEPASSWD() { return _API()+"/appDevice/passwordGenerate"; }
	public static String RESETDEVICEPASSWD() { return _API()+"/appDevice/passwordInit"; }
	public static String CHECKDEVICEPASSWD() { return _API()+"/appDevice/passwordCheck"; }
	public static String GETDEVICEPASSWD() { return _API()+"/appDevice/passwordGet"; }

	/**
	 * 获取产品通过品类
	 */
	public static String GETPDBYMCODE(){return _API()+"/appProduct/getProductByMcode";}

	/**
	 * 获取产品通过PK
	 */
	public static String GETPDBYPK(){return _API()+"/appProduct/getProductByPK";}
	/**
	 * 获取场景
	 */
	public static String GETSCENELIST() {
		return _API()+"/appScene/listScene";
	}

	/**
	 * 删除场景
	 */
	public static String DELESCENE() {
		return _API()+"/appScene/deleteScene";
	}

	/**
	 * 修改场景
	 */
	public static String CHANGESCENE() {
		return _API()+"/appScene/updateScene";
	}

	/**
	 * 执行场景
	 */
	public static String FIRESCENE() {
		return _API()+"/appScene/fire";
	}
	//推送
	public static String PUSHBIND() {
		return _API()+"/user/push/bind";
	}
	//绑定设备
	public static String DEVICEBIND() {
		return _API()+"/user/device/bind";
	}
	//获取设备用户列表
	public static String GETDEVICEUSER() {
		return _API()+"/user/device_user";
	}

	//OSS地址
	public static String OSSAdress() {
		return NetContract.url("https://oss.smarthome.example");
	}
}
