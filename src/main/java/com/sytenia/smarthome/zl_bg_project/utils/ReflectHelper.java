/*
 * Sets an int on one of fourteen device-property types: an instanceof chain picks the type, then
 * the value is written straight to the field that has the same name as the class. No
 * java.lang.reflect call is made; the writes are plain assignments to fields that are public,
 * since they are reached from another package.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import com.belderix.sytenia.aep.living.utils.ContactState;
import com.belderix.sytenia.aep.living.utils.CurrentGasState;
import com.belderix.sytenia.aep.living.utils.CurtainOperation;
import com.belderix.sytenia.aep.living.utils.CurtainOperation_1;
import com.belderix.sytenia.aep.living.utils.GasSensorState;
import com.belderix.sytenia.aep.living.utils.LightSwitch;
import com.belderix.sytenia.aep.living.utils.LockState;
import com.belderix.sytenia.aep.living.utils.MotionAlarmState;
import com.belderix.sytenia.aep.living.utils.MusicPlayControl;
import com.belderix.sytenia.aep.living.utils.PowerSwitch;
import com.belderix.sytenia.aep.living.utils.PowerSwitch_1;
import com.belderix.sytenia.aep.living.utils.SmokeSensorState;
import com.belderix.sytenia.aep.living.utils.TargetTemperature;
import com.belderix.sytenia.aep.living.utils.WaterSensorState;

public class ReflectHelper {





    /**
     * Changes object in place and returns the same reference, so the return value only tells the
     * caller whether the type was handled. Example: a LightSwitch with values 1 gets
     * light.LightSwitch set to 1, and that same LightSwitch is returned.
     */
    public static Object setFieldValue(Object object ,int values){
        // Branches are tested top to bottom and the first instanceof match wins. The int is stored
        // as given, with no range check.
        if(object instanceof PowerSwitch){
            PowerSwitch powerSwitch =(PowerSwitch)object;
            powerSwitch.PowerSwitch=values;
            return powerSwitch;
        }else if (object instanceof PowerSwitch_1){

            PowerSwitch_1 powerSwitch_1=(PowerSwitch_1)object;
            powerSwitch_1.PowerSwitch_1=values;
            return powerSwitch_1;
        }
        else if (object instanceof LightSwitch){
            LightSwitch light=(LightSwitch)object;
            light.LightSwitch=values;
            return light;
        }
        else if (object instanceof CurtainOperation){
            CurtainOperation curtain=(CurtainOperation)object;
            curtain.CurtainOperation=values;
            return  curtain;
        }
        else if (object instanceof CurtainOperation_1){
            CurtainOperation_1 curtain=(CurtainOperation_1)object;
            curtain.CurtainOperation_1=values;
            return  curtain;
        }
        else if (object instanceof MusicPlayControl){
            MusicPlayControl musicPlayControl =(MusicPlayControl)object;
            musicPlayControl.MusicPlayControl=values;
            return  musicPlayControl;
        }else if (object instanceof LockState) {
            LockState lockState = (LockState) object;
            lockState.LockState = values;

            return lockState;
        }
        else if (object instanceof WaterSensorState) {
            WaterSensorState lockState = (WaterSensorState) object;
            lockState.WaterSensorState = values;

            return lockState;
        }
        else if (object instanceof MotionAlarmState) {
            MotionAlarmState lockState = (MotionAlarmState) object;
            lockState.MotionAlarmState =values;

            return lockState;
        }
        else if (object instanceof GasSensorState) {
            GasSensorState lockState = (GasSensorState) object;
            lockState.GasSensorState = values;

            return lockState;
        }
        else if (object instanceof ContactState) {
            ContactState lockState = (ContactState) object;
            lockState.ContactState = values;

            return lockState;
        }
        else if (object instanceof SmokeSensorState) {
            SmokeSensorState lockState = (SmokeSensorState) object;
            lockState.SmokeSensorState = values;

            return lockState;
        }
        else if (object instanceof CurrentGasState) {
            CurrentGasState lockState = (CurrentGasState) object;
            lockState.CurrentGasState = values;

            return lockState;
        }
        else if (object instanceof TargetTemperature) {
            // TargetTemperature receives the raw int too, with no scaling or unit conversion.
            TargetTemperature lockState = (TargetTemperature) object;
            lockState.TargetTemperature = values;

            return lockState;
        }

        // Reached for any type not listed above and for a null object, since instanceof is false
        // for null; the object is left untouched.
        return null;
    }


}
