/*
 * Runs device sends on AsyncTask background threads and reports each outcome through an
 * AsyncTaskCallBack. The callback's onPreExecute fires before the work, and its onPostExecute
 * fires afterwards with the device and the result. OldModleSendDataTask routes the payload through
 * DataPassthroughtUnit, which picks legacy or length-framed sending by device type. SaveTimerTask
 * instead calls BLNetworkUnit.sendData directly, with fixed timeouts and no header. Both tasks use
 * the BLNetworkUnit set up in the constructor, which DataPassthroughtUnit also wraps.
 */
package com.norvidor.datapassthroughv2;

import android.os.AsyncTask;

import cn.com.broadlink.blnetworkunit.BLNetworkUnit;
import cn.com.broadlink.blnetworkunit.SendDataResultInfo;

import com.norvidor.datapassthroughv2.data.AsyncTaskCallBack;
import com.norvidor.datapassthroughv2.data.ManageDevice;
import com.belderix.sytenia.aep.living.DemoApplication;

/*
* 局域控
* */

public class OldModuleNetUnit {

    private DataPassthroughtUnit mDataPassthroughtUnit;
    public BLNetworkUnit mBlNetworkUnit;

    public OldModuleNetUnit() {
        if (mBlNetworkUnit == null) {
            // 初始化BLNetworkUnit
            mBlNetworkUnit = BLNetworkUnit.getInstanceBlNetworkUnit(DemoApplication.getInstance(),
                    "imei");
        }
        // Must follow the lines above, since DataPassthroughtUnit keeps the reference it is given
        // and would otherwise hold null.
        mDataPassthroughtUnit = new DataPassthroughtUnit(mBlNetworkUnit);
    }



    public void sendData(ManageDevice deivce, byte[] data, AsyncTaskCallBack listener) {
        sendData(deivce, data, (short) 0x65, listener);
    }

    /**
     * A new task is built for each call because an AsyncTask instance can be executed only once.
     * The device is passed as the execute argument.
     */
    public void sendData(ManageDevice deivce, byte[] data, short protocol, AsyncTaskCallBack listener) {
        OldModleSendDataTask oldModleSendDataTask = new OldModleSendDataTask(listener, data);
        oldModleSendDataTask.execute(deivce);
    }



    public void saveTime(ManageDevice deivce, byte[] data, AsyncTaskCallBack listener) {
        SaveTimerTask saveTimerTask = new SaveTimerTask(listener, data);
        saveTimerTask.execute(deivce);
    }

    // 保存定时任务
    class SaveTimerTask extends AsyncTask<ManageDevice, Void, SendDataResultInfo> {
        private ManageDevice manageDevice;
        private AsyncTaskCallBack mOnAuthLisnter;
        private byte[] data;

        public SaveTimerTask(AsyncTaskCallBack mOnAuthLisnter, byte[] data) {
            super();
            this.mOnAuthLisnter = mOnAuthLisnter;
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mOnAuthLisnter.onPreExecute();
        }

        @Override
        protected SendDataResultInfo doInBackground(ManageDevice... devices) {
            // Kept in a field so onPostExecute can hand it back. With a null device nothing is
            // sent, and the callback receives null for both the device and the result.
            this.manageDevice = devices[0];
            if (manageDevice == null) {
                return null;
            }
            SendDataResultInfo respInf = null;

            // Fixed values that setNetWorkParam does not affect: local timeout 2, remote timeout
            // 3, three repeats.
            int localnetovertime = 2; // 超时时间
            int remotenetovertime = 3;

            int repeatTime = 3; // 重复次数

            // 调用接口发送数据
            respInf = mBlNetworkUnit.sendData(manageDevice.getDeviceMac(), data,
                    localnetovertime, remotenetovertime, repeatTime);

            return respInf;
        }

        @Override
        protected void onPostExecute(SendDataResultInfo respInf) {
            super.onPostExecute(respInf);
            // AsyncTask runs onPostExecute on the UI thread, so the callback runs there too.
            mOnAuthLisnter.onPostExecute(manageDevice, respInf);

        }

    }

    /**
     * 数据透传（局域控数据）
     *
     */
    class OldModleSendDataTask extends AsyncTask<ManageDevice, Void, SendDataResultInfo> {
        private ManageDevice manageDevice;
        private AsyncTaskCallBack mOnAuthLisnter;
        private byte[] data;

        public OldModleSendDataTask(AsyncTaskCallBack mOnAuthLisnter, byte[] data) {
            super();
            this.mOnAuthLisnter = mOnAuthLisnter;
            this.data = data;
        }

        @Override
        protected void onPostExecute(SendDataResultInfo respInf) {
            super.onPostExecute(respInf);
            mOnAuthLisnter.onPostExecute(manageDevice, respInf);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mOnAuthLisnter.onPreExecute();
        }

        @Override
        protected SendDataResultInfo doInBackground(ManageDevice... devices) {
            // Same null handling as SaveTimerTask: a missing device skips sending and reports
            // null.
            this.manageDevice = devices[0];
            if (manageDevice == null) {
                return null;
            }
            SendDataResultInfo respInf = null;
            // 调用接口发送数据

            respInf= mDataPassthroughtUnit.sendData(manageDevice.getDeviceMac(),
                    manageDevice.getDeviceType(),data);

            return respInf;
        }

    }
}
