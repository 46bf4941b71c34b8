/*
 * Receives scan results from the fragment's RemoteView and forwards the first code's original
 * value, or a failure, to ScanManager listeners.
 */
package com.lorlara.whitelist.view;

import com.lorlara.whitelist.ScanManager;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;

public class FragmentResultCallback implements OnResultCallback {
    public final CustomScanFragment fragment;

    public FragmentResultCallback(CustomScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public void onResult(HmsScan[] results) {
        if (results != null && results.length > 0) {
            ScanManager.getInstance().dispatchResult(true, results[0].getOriginalValue());
            // Pausing after a success stops continuous scanning from dispatching further results;
            // CustomScanFragment.resumeScan restarts it.
            fragment.remoteView.pauseContinuouslyScan();
        }else{
            ScanManager.getInstance().dispatchResult(false, "无法识别二维码");
        }
    }
}
