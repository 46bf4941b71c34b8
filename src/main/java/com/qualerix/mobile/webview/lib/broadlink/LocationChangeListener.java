/*
 * Receives location fixes for a LocationManager and decides whether to report a fix, restart
 * location, or report failure. Each callback first stops location, then does nothing more once the
 * manager's timeout timer has been cancelled. Outcomes go to the manager's mHandler: arg1 0 with
 * the Location for a fix, or message what 1 for failure. The manager's retry field is shared
 * state, read and reset here.
 */
package com.qualerix.mobile.webview.lib.broadlink;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;

import com.qualerix.mobile.lib.base.util.Logger;

class LocationChangeListener implements LocationListener {
    final LocationManager locationManager;

    LocationChangeListener(LocationManager manager) {
        this.locationManager = manager;
    }

    /**
     * Stopping first means each startLocation below begins a fresh request rather than overlapping
     * this one.
     */
    public void onLocationChanged(Location location) {
        this.locationManager.stopLocate();
        // A cancelled timer means the request already ended, so late fixes are ignored.
        if(!this.locationManager.isTimerKillerCanceled()) {
            Logger.d("LocationManager onLocationChanged status:" + (location == null?"-1":location.toString()));
            // A reading counts only if both latitude and longitude exceed 0.05 in magnitude. Zero
            // coordinates are treated like a missing fix.
            if(location != null && Math.abs(location.getLatitude()) > 0.05D && Math.abs(location.getLongitude()) > 0.05D) {
                // Cancelling the timer and clearing retry mark this request as settled.
                this.locationManager.cancelTimerKiller();
                this.locationManager.retry = 0;
                Logger.d("LocationManager location: " + location.getLongitude() + "," + location.getLatitude());
                //传递结果
                Message message = this.locationManager.mHandler.obtainMessage();
                message.arg1 = 0;
                message.obj = location;
                this.locationManager.mHandler.sendMessage(message);
            } else if(this.locationManager.retry < 2) {
                this.locationManager.startLocation();
            } else {
                // Giving up resets retry so the next request starts from zero, then sends message
                // what 1 with no location.
                this.locationManager.retry = 0;
                this.locationManager.mHandler.sendMessage(this.locationManager.mHandler.obtainMessage(1));
            }
        }
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onProviderDisabled(String provider) {
    }
}
