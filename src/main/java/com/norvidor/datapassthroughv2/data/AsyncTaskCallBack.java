/*
 * Callback run before a device operation and afterward with that device and its send result.
 */
package com.norvidor.datapassthroughv2.data;

import cn.com.broadlink.blnetworkunit.SendDataResultInfo;

public interface AsyncTaskCallBack {
	public void onPreExecute();

	public void onPostExecute(ManageDevice deviceInfo, SendDataResultInfo result);
}
