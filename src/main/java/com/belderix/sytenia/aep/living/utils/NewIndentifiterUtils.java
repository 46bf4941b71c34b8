/*
 * Turns one device's property entries into the single IdentifierData shown for it in the device
 * list, which holds a display type, a value code, a message, an optional switch value and an
 * attribute object. getIdentifier collects the property names and reads the Status code. For
 * online devices on a listed platform it then runs a fixed sequence of property checks, and each
 * later match overwrites fields an earlier one set, so the order of the blocks decides the result.
 * getObjectAttribute finds an entry by name, getObjectValue and getObjectDoubleValue turn its
 * loosely typed value into a number, and fifteCo2 grades PM2.5, TVOC and CO2 into an air quality
 * word. Every call builds a fresh result; the only state shared across calls is the public strings
 * array.
 */
package com.belderix.sytenia.aep.living.utils;

import android.text.TextUtils;

import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.bean.EnvironmentalrData;
import com.sytenia.smarthome.zl_bg_project.bean.IdentifierData;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo;
import com.smart.lock.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 根据设备属性生成设备列表显示用的数据
 */
public class NewIndentifiterUtils {

    /**
     * Platform codes that get property-based display. An online device whose platform is not one
     * of these returns at once as OTHER, with value code 1 and a blank message. The array is
     * public and not final, so its contents at call time are what is checked.
     */
    public static String[] strings = {"1", "5", "10"};

    /**
     * Builds the display data for one device from its live entries in arrayBeanList and the
     * model's declared names in tslProperties. tslProperties must be non-null whenever
     * arrayBeanList is, because addAll throws on null. A null device, a null entry list or an
     * empty platform returns the offline result without any property checks.
     */
    public static IdentifierData getIdentifier(UserDevicesBean userDevicesBean, List<GetDevicePropertiesInfo.ArrayBean> arrayBeanList, List<String> tslProperties) {

        // Names of the entries that actually arrived. The PowerSwitch_2 test and the inner
        // CurtainOperation_1 test read only this list, so a name declared only in tslProperties
        // does not satisfy them.
        List<String> productAttributes = new ArrayList<>();  // 设备真实的属性

        // Union of live and model names, with duplicates kept. Most blocks test membership here,
        // so a block can switch on for a name that exists only in the model and then find no
        // entry, leaving the fields it does not set at their earlier values.
        List<String> attribute2 = new ArrayList<>();
        // Collects PM2.5, TVOC and CO2 across the sensor block so that each fifteCo2 call grades
        // every reading stored so far.
        EnvironmentalrData environmentalrData = new EnvironmentalrData();  //环境检测
        // Starting state that is kept when no later branch changes it. The type OTHER and the
        // message 设备离线 match what the offline branches write.
        IdentifierData identifierData = new IdentifierData(UserDevicesBean.DeviceType.OTHER, 0, "设备离线", "");

        // The name lists and the status code are built only when entries exist; with a null list
        // the main test below fails and the offline result is returned.
        if (arrayBeanList != null) {
            for (GetDevicePropertiesInfo.ArrayBean arrayBean : arrayBeanList) {
                if (arrayBean.attribute != null) {
                    productAttributes.add(arrayBean.attribute);
                }
            }

            attribute2.addAll(productAttributes);
            attribute2.addAll(tslProperties);

            // statusCode is written only here, and no later block or branch touches it, so it
            // survives into both the online and the offline results. Worked: a value of "2" gives
            // statusCode 2, while 3 or an unparsable string gives 0. If Status is only in
            // tslProperties, no entry is found and statusCode keeps whatever the constructor gave
            // it.
            if (attribute2.contains("Status")) {
                LogPlusMult.i(" Status 后期所有设备都有这个属性，会影响到设备列表界面，右上角的红点 在离线都要显示");
                GetDevicePropertiesInfo.ArrayBean arrayBean = getObjectAttribute(arrayBeanList, "Status");
                if (arrayBean != null) {
                    int status = getObjectValue(arrayBean, "Status");
                    if (1 == status) {
                        identifierData.statusCode = 1;
                    } else if (2 == status) {
                        identifierData.statusCode = 2;
                    } else {
                        identifierData.statusCode = 0;
                    }
                }

            }
        }

        if (userDevicesBean != null && arrayBeanList != null && !TextUtils.isEmpty(userDevicesBean.getPlatform())) {

            // Online means a state of exactly 在线 or "1". Any other state, including null, takes
            // the offline branch, which resets type, code, message and attribute but still reaches
            // the final log and return.
            if ("在线".equals(userDevicesBean.getIsOnlineState()) || "1".equals((userDevicesBean.getIsOnlineState()))) {

                // This early return skips every property block. Unlike the offline result, the
                // type here is OTHER with value code 1.
                if (!Arrays.asList(strings).contains(userDevicesBean.getPlatform())) {
                    identifierData.type = UserDevicesBean.DeviceType.OTHER;
                    identifierData.valueCode = 1;
                    identifierData.valueMessage = "  ";
                    identifierData.attribute = null;
                    return identifierData;
                }


                LogPlusMult.e("++++++++++++++++++++++++++++++++     devicesBean :" + userDevicesBean.toString() +
                        "\n 物理模型属性 : " + Arrays.asList(tslProperties) +
                        "\n 设备真实属性 " + Arrays.asList(productAttributes) +
                        " \n : 所有属性合计：" + Arrays.asList(attribute2));

                // Baseline for online devices: with no matching block the result is REAL_NULL,
                // code 1, a blank message and no attribute. The blocks below are separate ifs, not
                // else-ifs, so several can match and the last one that writes a field decides it.
                identifierData.type = UserDevicesBean.DeviceType.REAL_NULL;
                identifierData.valueCode = 1;
                identifierData.valueMessage = "  ";
                identifierData.attribute = null;


                // 开关
                if (attribute2.contains("PowerSwitch") || attribute2.contains("LightSwitch") || attribute2.contains("PowerSwitch_1") || attribute2.contains("SwitchAll")) {
                    // Entries are applied in the fixed order PowerSwitch, LightSwitch,
                    // PowerSwitch_1, SwitchAll, ChildLockSwitch, and each present one replaces
                    // attribute, code and message, so the last present one wins. Worked:
                    // PowerSwitch 0 with SwitchAll 1 ends as code 1, 开启, with a PowerSwitch_1
                    // attribute. If none of these entries exist, only the type changes to SWITCH.
                    identifierData.type = UserDevicesBean.DeviceType.SWITCH;
                    LogPlusMult.i(" PowerSwitch || LightSwitch || PowerSwitch_1 || SwitchAll");
                    GetDevicePropertiesInfo.ArrayBean arrayBean = getObjectAttribute(arrayBeanList, "PowerSwitch");
                    GetDevicePropertiesInfo.ArrayBean arrayBean1 = getObjectAttribute(arrayBeanList, "LightSwitch");
                    GetDevicePropertiesInfo.ArrayBean arrayBean2 = getObjectAttribute(arrayBeanList, "PowerSwitch_1");
                    GetDevicePropertiesInfo.ArrayBean arrayBeanSwitchAll = getObjectAttribute(arrayBeanList, "SwitchAll");
                    GetDevicePropertiesInfo.ArrayBean arrayBeanChildLockSwitch = getObjectAttribute(arrayBeanList, "ChildLockSwitch");

                    if (arrayBean != null) {
                        identifierData.attribute = new PowerSwitch();
                        if (1 == getObjectValue(arrayBean, "PowerSwitch")) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "开启";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "关闭";
                        }
                    }
                    if (arrayBean1 != null) {
                        identifierData.attribute = new LightSwitch();
                        if (1 == getObjectValue(arrayBean1, "LightSwitch")) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "开启";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "关闭";
                        }
                    }

                    if (arrayBean2 != null) {
                        identifierData.attribute = new PowerSwitch_1();
                        if (1 == getObjectValue(arrayBean2, "PowerSwitch_1")) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "开启";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "关闭";
                        }
                    }
                    if (arrayBeanSwitchAll != null) {
                        identifierData.attribute = new PowerSwitch_1();
                        if (1 == getObjectValue(arrayBeanSwitchAll, "SwitchAll")) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "开启";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "关闭";
                        }
                    }

                    // The child lock sets the attribute and, only when its value is 1, replaces
                    // the message with 童锁开. The value code stays as the previous switch entry left
                    // it, and a lock value of 0 leaves the message unchanged.
                    if (arrayBeanChildLockSwitch != null) {
                        identifierData.attribute = new PowerSwitch();
                        if (1 == getObjectValue(arrayBeanChildLockSwitch, "ChildLockSwitch")) {
                            identifierData.valueMessage = "童锁开";
                        }

                    }


                }

                // 有 PowerSwitch_2 但没有 SwitchAll 时不显示开关状态
                if (productAttributes.contains("PowerSwitch_2") && !productAttributes.contains("SwitchAll")) {
                    // This test uses live names only and returns every field the switch block set
                    // to the REAL_NULL baseline. It runs before the curtain and later blocks, so
                    // they can still apply their own values.
                    LogPlusMult.i(" PowerSwitch_2 + SwitchAll  ");
                    identifierData.type = UserDevicesBean.DeviceType.REAL_NULL;
                    identifierData.valueCode = 1;
                    identifierData.valueMessage = "  ";
                    identifierData.attribute = null;


                }


                //窗帘
                if (attribute2.contains("CurtainOperation")) {
                    LogPlusMult.i(" CurtainOperation  ");
                    // Value mapping: 1 gives code 1 and 打开, 2 gives code 2 and 暂停, and any other
                    // value, or no entry at all, gives code 0 and 关闭. The attribute is set even
                    // when no entry is found.
                    identifierData.type = UserDevicesBean.DeviceType.CURTAIN;
                    identifierData.attribute = new CurtainOperation();
                    GetDevicePropertiesInfo.ArrayBean CurtainOperation = getObjectAttribute(arrayBeanList, "CurtainOperation");

                    if (!attribute2.contains("CurtainOperation")) {
                        identifierData.valueCode = 0;
                        identifierData.valueMessage = "关闭";

                    } else {
                        identifierData.valueCode = 0;
                        identifierData.valueMessage = "关闭";
                        if (CurtainOperation != null) {
                            int value = getObjectValue(CurtainOperation, "CurtainOperation");
                            if (1 == value) {
                                identifierData.valueCode = 1;
                                identifierData.valueMessage = "打开";
                            } else if (2 == value) {
                                identifierData.valueCode = 2;
                                identifierData.valueMessage = "暂停";
                            } else {
                                identifierData.valueCode = 0;
                                identifierData.valueMessage = "关闭";
                            }
                        }
                    }
                }

                //窗帘
                if (attribute2.contains("CurtainOperation_1")) {
                    LogPlusMult.i("  CurtainOperation_1 ");
                    // Runs after the CurtainOperation block, so a device reporting both names
                    // shows this channel. The inner test reads live names only, so a name that
                    // exists only in tslProperties yields 0 and 关闭 without a lookup.
                    identifierData.type = UserDevicesBean.DeviceType.CURTAIN;
                    identifierData.attribute = new CurtainOperation_1();
                    GetDevicePropertiesInfo.ArrayBean CurtainOperation_1 = getObjectAttribute(arrayBeanList, "CurtainOperation_1");

                    if (!productAttributes.contains("CurtainOperation_1")) {
                        identifierData.valueCode = 0;
                        identifierData.valueMessage = "关闭";

                    } else {
                        identifierData.valueCode = 0;
                        identifierData.valueMessage = "关闭";
                        if (CurtainOperation_1 != null) {
                            int value = getObjectValue(CurtainOperation_1, "CurtainOperation_1");
                            if (1 == value) {
                                identifierData.valueCode = 1;
                                identifierData.valueMessage = "打开";
                            } else if (2 == value) {
                                identifierData.valueCode = 2;
                                identifierData.valueMessage = "暂停";
                            } else {
                                identifierData.valueCode = 0;
                                identifierData.valueMessage = "关闭";
                            }
                        }
                    }
                }


                //音乐播放控制
                if (attribute2.contains("MusicPlayControl")) {
                    LogPlusMult.i(" MusicPlayControl ");
                    // The type stays REAL_NULL and the message stays blank; only the attribute and
                    // the code change (1 when the entry is 1, otherwise 0). If there is no entry,
                    // the code keeps its earlier value.
                    identifierData.type = UserDevicesBean.DeviceType.REAL_NULL;
                    identifierData.attribute = new MusicPlayControl();
                    GetDevicePropertiesInfo.ArrayBean MusicPlayControl = getObjectAttribute(arrayBeanList, "MusicPlayControl");
                    if (MusicPlayControl != null) {
                        if (1 == getObjectValue(MusicPlayControl, "MusicPlayControl")) {
                            identifierData.valueCode = 1;

                            identifierData.valueMessage = "  ";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "  ";
                        }
                    }
                }

                //漏电保护器 S_RCBO
                if (attribute2.contains("S_RCBO")) {
                    LogPlusMult.i(" S_RCBO ");
                    // Sets type REAL_NULL and a MusicPlayControl attribute object. An entry value
                    // of 1 shows 通电 with code 1, and any other value shows 断电 with code 0.
                    identifierData.type = UserDevicesBean.DeviceType.REAL_NULL;
                    identifierData.attribute = new MusicPlayControl();
                    GetDevicePropertiesInfo.ArrayBean S_RCBO = getObjectAttribute(arrayBeanList, "S_RCBO");
                    if (S_RCBO != null) {
                        LogPlusMult.i("S_RCBO : " + S_RCBO.toString());

                        if (1 == getObjectValue(S_RCBO, "S_RCBO")) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "通电";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "断电";
                        }
                    }
                }


                // 传感器
                if (attribute2.contains("MotionAlarmState")
                        || attribute2.contains("CurrentTemperature")
                        || attribute2.contains("PM25")
                        || attribute2.contains("TVOC")
                        || attribute2.contains("CO2")
                        || attribute2.contains("GasSensorState")
                        || attribute2.contains("BatteryPercentage")
                        || attribute2.contains("ContactState")
                        || attribute2.contains("SmokeSensorState")
                        || attribute2.contains("CurrentGasState")
                        || attribute2.contains("LockState")
                        || attribute2.contains("WaterSensorState")) {
                    LogPlusMult.i(" MotionAlarmState CurrentTemperature BatteryPercentage GasSensorState ContactState");
                    // Entries are applied in the order battery, temperature, PM2.5, TVOC, CO2,
                    // gas, contact, water, motion, smoke, lock, gas state. Each present entry
                    // overwrites code, message and switchValue, so the last present one wins: a
                    // door sensor that also reports battery shows the door state. If no entry
                    // exists, only the type changes to NOWNULL.
                    identifierData.type = UserDevicesBean.DeviceType.NOWNULL;

                    GetDevicePropertiesInfo.ArrayBean MotionAlarmState = getObjectAttribute(arrayBeanList, "MotionAlarmState");
                    GetDevicePropertiesInfo.ArrayBean CurrentTemperature = getObjectAttribute(arrayBeanList, "CurrentTemperature");
                    GetDevicePropertiesInfo.ArrayBean PM25 = getObjectAttribute(arrayBeanList, "PM25");
                    GetDevicePropertiesInfo.ArrayBean TVOC = getObjectAttribute(arrayBeanList, "TVOC");
                    GetDevicePropertiesInfo.ArrayBean CO2 = getObjectAttribute(arrayBeanList, "CO2");
                    GetDevicePropertiesInfo.ArrayBean GasSensorState = getObjectAttribute(arrayBeanList, "GasSensorState");
                    GetDevicePropertiesInfo.ArrayBean BatteryPercentage = getObjectAttribute(arrayBeanList, "BatteryPercentage");
                    GetDevicePropertiesInfo.ArrayBean ContactState = getObjectAttribute(arrayBeanList, "ContactState");
                    GetDevicePropertiesInfo.ArrayBean SmokeSensorState = getObjectAttribute(arrayBeanList, "SmokeSensorState");
                    GetDevicePropertiesInfo.ArrayBean WaterSensorState = getObjectAttribute(arrayBeanList, "WaterSensorState");
                    GetDevicePropertiesInfo.ArrayBean LockState = getObjectAttribute(arrayBeanList, "LockState");

                    GetDevicePropertiesInfo.ArrayBean CurrentGasState = getObjectAttribute(arrayBeanList, "CurrentGasState");

                    //电池电量
                    if (BatteryPercentage != null) {
                        LogPlusMult.i(" mBatteryPercentage ");
                        int value = getObjectValue(BatteryPercentage, "BatteryPercentage");
                        // The code is 1 whatever the level. switchValue is the truncated integer
                        // plus a percent sign, so a Double of 87.6 shows 87%.
                        identifierData.valueCode = 1;
                        identifierData.valueMessage = "电池电量";
                        identifierData.switchValue = value + "%";
                        identifierData.attribute = null;
                    }

                    // 当前温度
                    if (CurrentTemperature != null) {
                        LogPlusMult.i(" CurrentTemperature ");
                        // Unlike the other readings, this one keeps the fraction: 21.5 shows as
                        // 21.5°C, and an Integer 25 shows as 25.0°C because a double is
                        // concatenated.
                        double value = getObjectDoubleValue(CurrentTemperature, "CurrentTemperature");

                        identifierData.valueCode = 1;
                        identifierData.valueMessage = "当前温度";
                        identifierData.attribute = null;
                        identifierData.switchValue = value + "°C";
                    }


                    if (PM25 != null) {
                        LogPlusMult.i(" PM25 ");
                        int value = getObjectValue(PM25, "PM25");
                        // Each reading is stored before grading, so the CO2 step, which comes
                        // last, grades all three together. With only PM2.5 present, the grade
                        // combines that reading with whatever the other two fields held when
                        // EnvironmentalrData was built.
                        environmentalrData.iPM25 = value;
                        identifierData.valueCode = 1;
                        identifierData.valueMessage = "环境指数";
                        identifierData.switchValue = fifteCo2(environmentalrData);
                        identifierData.attribute = null;
                    }

                    if (TVOC != null) {
                        LogPlusMult.i(" TVOC ");
                        int value = getObjectValue(TVOC, "TVOC");
                        environmentalrData.iTVOC = value;
                        identifierData.valueCode = 1;
                        identifierData.valueMessage = "环境指数";
                        identifierData.switchValue = fifteCo2(environmentalrData);
                        identifierData.attribute = null;
                    }

                    if (CO2 != null) {
                        LogPlusMult.i(" CO2 ");
                        int value = getObjectValue(CO2, "CO2");
                        environmentalrData.iCO2 = value;
                        identifierData.valueCode = 1;
                        identifierData.valueMessage = "环境指数";
                        identifierData.switchValue = fifteCo2(environmentalrData);
                        identifierData.attribute = null;
                    }

                    // 显示 燃气事件
                    if (GasSensorState != null) {
                        LogPlusMult.i(" GasSensorState ");
                        int value = getObjectValue(GasSensorState, "GasSensorState");

                        // From here on each present sensor sets an attribute object, while the
                        // battery, temperature and air quality steps above clear it to null; the
                        // last present entry decides which applies.
                        identifierData.attribute = new GasSensorState();
                        if (1 == value) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "燃气检测状态";
                            identifierData.switchValue = "燃气泄漏";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "燃气检测状态";
                            identifierData.switchValue = "正常";
                        }
                    }

                    // 显示 门磁 事件
                    if (ContactState != null) {
                        LogPlusMult.i(" ContactState ");
                        int value = getObjectValue(ContactState, "ContactState");

                        identifierData.attribute = new ContactState();
                        if (1 == value) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "门磁状态";
                            identifierData.switchValue = "打开";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "门磁状态";
                            identifierData.switchValue = "关闭";

                        }
                    }


                    // 水浸
                    if (WaterSensorState != null) {
                        LogPlusMult.i(" WaterSensorState ");
                        int value = getObjectValue(WaterSensorState, "WaterSensorState");

                        identifierData.attribute = new WaterSensorState();
                        if (1 == value) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "水浸检测状态";
                            identifierData.switchValue = "有水浸入";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "水浸检测状态";
                            identifierData.switchValue = "正常";

                        }
                    }


                    // 显示 红外 事件
                    if (MotionAlarmState != null) {
                        LogPlusMult.i(" MotionAlarmState ");
                        int value = getObjectValue(MotionAlarmState, "MotionAlarmState");
                        identifierData.attribute = new MotionAlarmState();
                        if (1 == value) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "红外检测状态";
                            // getProductName must be non-null here, or contains throws. For names
                            // containing 双向 the values read as directions (1 gives 有人从外到内, 0 gives
                            // 有人从内到外); for other names they read as presence (有人, 无人).
                            if (userDevicesBean.getProductName().contains("双向")) {
                                identifierData.switchValue = "有人从外到内";
                            } else {
                                identifierData.switchValue = "有人";
                            }

                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "红外检测状态";
                            if (userDevicesBean.getProductName().contains("双向")) {
                                identifierData.switchValue = "有人从内到外";
                            } else {
                                identifierData.switchValue = "无人";
                            }
                        }
                    }

                    // 显示 烟雾 事件
                    if (SmokeSensorState != null) {
                        LogPlusMult.i(" SmokeSensorState ");
                        int value = getObjectValue(SmokeSensorState, "SmokeSensorState");
                        identifierData.attribute = new SmokeSensorState();
                        if (1 == value) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "烟雾检测状态";
                            identifierData.switchValue = "检测到烟雾";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "烟雾检测状态";
                            identifierData.switchValue = "正常";

                        }
                    }

                    // 显示 LockState 事件
                    if (LockState != null) {
                        LogPlusMult.i(" LockState ");
                        int value = getObjectValue(LockState, "LockState");
                        identifierData.attribute = new LockState();
                        if (1 == value) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "门锁状态";
                            identifierData.switchValue = "打开";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "门锁状态";
                            identifierData.switchValue = "关闭";
                        }
                    }

                    // 显示 CurrentGasState 事件
                    if (CurrentGasState != null) {
                        LogPlusMult.i(" CurrentGasState ");
                        int value = getObjectValue(CurrentGasState, "CurrentGasState");
                        identifierData.attribute = new CurrentGasState();
                        // As the last sensor step, a present CurrentGasState replaces whatever
                        // gas, contact, motion or other state was set above: 1 gives 报警 with code
                        // 1, and anything else gives 合格 with code 0.
                        if (1 == value) {
                            identifierData.valueCode = 1;
                            identifierData.valueMessage = "GAS状态";
                            identifierData.switchValue = "报警";
                        } else {
                            identifierData.valueCode = 0;
                            identifierData.valueMessage = "GAS状态";
                            identifierData.switchValue = "合格";
                        }
                    }

                }


                //温控
                if (attribute2.contains("PowerSwitch") && attribute2.contains("TargetTemperature") && attribute2.contains("CurrentTemperature")) {
                    // Runs after the sensor block, so a thermostat first gets NOWNULL there. This
                    // block then replaces type, attribute and switchValue but keeps the
                    // valueMessage left earlier, such as 当前温度. Worked: PowerSwitch 1 with
                    // TargetTemperature "26.5" gives code 1 and 26°C; PowerSwitch 0 gives code 0
                    // and 电源关. Without a power entry, code and switchValue stay as they were.
                    LogPlusMult.i(" PowerSwitch + TargetTemperature + CurrentTemperature ");
                    GetDevicePropertiesInfo.ArrayBean PowerSwitch = getObjectAttribute(arrayBeanList, "PowerSwitch");
                    GetDevicePropertiesInfo.ArrayBean TargetTemperature = getObjectAttribute(arrayBeanList, "TargetTemperature");
                    identifierData.type = UserDevicesBean.DeviceType.TEMPERATURE;
                    identifierData.attribute = new TargetTemperature();
                    identifierData.TemperaturePowerSwitch = new PowerSwitch();
                    if (PowerSwitch != null) {
                        if (1 == getObjectValue(PowerSwitch, "PowerSwitch")) {
                            identifierData.valueCode = 1;
                            if (TargetTemperature != null) {
                                int value = getObjectValue(TargetTemperature, "TargetTemperature");
                                identifierData.switchValue = value + "°C";
                            }

                        } else {
                            identifierData.valueCode = 0;
                            identifierData.switchValue = "电源关";
                        }
                    }
                }


                //虚拟设备
                if ("VIRTUAL".equals(userDevicesBean.getThingType()) || "虚拟".equals(userDevicesBean.getThingType()) || userDevicesBean.getProductName().contains("空调转换器多通道".toString()) ) {
                    // Applied after all property blocks, so it overrides their type and message,
                    // but attribute and switchValue keep what those blocks set. productName must
                    // not be null here. The first test is true only for exactly "VIRTUAL".
                    LogPlusMult.i("设备 虚拟设备 ");
                    identifierData.type = UserDevicesBean.DeviceType.REAL_NULL;
                    identifierData.valueCode = 1;
                    identifierData.valueMessage = "在线";
                }


                //需要特殊处理的产品
                if (Arrays.asList(ConstantUtil.ZXStrings).contains(userDevicesBean.getProductKey())) {
                    // The last online check, so for a product key listed in ConstantUtil.ZXStrings
                    // the type, code and message end as REAL_NULL, 1 and 在线 whatever the
                    // properties were. Attribute and switchValue keep what earlier blocks set.
                    LogPlusMult.i("设备 致炫X2，需要特殊处理 ");
                    identifierData.type = UserDevicesBean.DeviceType.REAL_NULL;
                    identifierData.valueCode = 1;
                    identifierData.valueMessage = "在线";
                }


            } else {
                // Not an early return: control goes on to the final log and the shared return, and
                // statusCode from the Status step is kept.
                LogPlusMult.i(" 设备离线 OTHER ");
                LogPlusMult.i(" 设备离线 : " + userDevicesBean.getIsOnlineState());
                identifierData.type = UserDevicesBean.DeviceType.OTHER;
                identifierData.valueCode = 0;
                identifierData.valueMessage = "设备离线";
                identifierData.attribute = null;
            }

        } else {
            // Reached for a null device, a null entry list or an empty platform. The device may be
            // null here, hence the guarded read, and the method returns before the final log.
            LogPlusMult.i(" 设备离线 : " + (userDevicesBean != null ? userDevicesBean.getIsOnlineState() : null));
            identifierData.type = UserDevicesBean.DeviceType.OTHER;
            identifierData.valueCode = 0;
            identifierData.valueMessage = "设备离线";
            identifierData.attribute = null;
            return identifierData;
        }


        // Only paths through the main branch reach this point, and that branch requires a non-null
        // device.
        if (userDevicesBean != null) {
            LogPlusMult.e("--------------------------------- devicesBean  " + userDevicesBean.toString() + " identifierData：" + identifierData.toString());
        }

        return identifierData;
    }


    /**
     * Returns 0 when the bean's name differs, when value is null, empty or of another type, and
     * when a string fails to parse. Doubles truncate toward zero (1.9 -> 1, -1.5 -> -1). Decimal
     * strings truncate the same way, so "1.0" yields 1.
     */
    private static int getObjectValue(GetDevicePropertiesInfo.ArrayBean arrayBean, String attribute) {
        // Each caller in this file passes an entry found by getObjectAttribute under the same
        // name, so the name test passes for those calls. The type tests are separate ifs, but
        // Double, String and Integer are distinct classes, so at most one of them applies.
        int value = 0;
        if (attribute.equals(arrayBean.attribute)) {
            Object objValue = arrayBean.value;
            if (objValue instanceof Double) {
                value = (((Double) objValue).intValue());
            }
            if (objValue instanceof String) {
                String valueStr = (String) objValue;
                if (!TextUtils.isEmpty(valueStr)) {
                    try {
                        // Parsing through double is what lets decimal strings work. The cast to
                        // int saturates, so "3e10" gives Integer.MAX_VALUE instead of wrapping.
                        value = (int) Double.parseDouble(valueStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    value = Integer.parseInt("0");
                }
            }

            if (objValue instanceof Integer) {
                value = ((int) objValue);
            }
        }
        return value;
    }


    /**
     * Follows the same rules as getObjectValue but keeps the fraction: a Double 21.5 or the string
     * "21.5" gives 21.5, and an Integer 25 gives 25.0. A name mismatch, another type, or an empty
     * or unparsable string gives 0.0. The primitive is boxed on return, so the result is never
     * null.
     */
    private static Double getObjectDoubleValue(GetDevicePropertiesInfo.ArrayBean arrayBean, String attribute) {
        double value = 0;
        if (attribute.equals(arrayBean.attribute)) {
            Object objValue = arrayBean.value;
            if (objValue instanceof Double) {
                value = ((Double) objValue);
            }

            if (objValue instanceof String) {
                String  valueStr = (String) objValue;
                if (!TextUtils.isEmpty(valueStr)) {
                    try {
                        value = Double.parseDouble(valueStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    valueStr = "0";
                    value = Double.parseDouble(valueStr);
                }
            }

            if (objValue instanceof Integer) {
                value = ((int) objValue);
            }
        }


        return value;
    }


    /**
     * 获取属性列表中指定属性的详细内容，有多个时取最后一个
     *
     * @param arrayBeanList 设备属性集合
     * @param attribute     需要的属性
     * @return 找到的属性，没有时为 null
     */
    public static GetDevicePropertiesInfo.ArrayBean getObjectAttribute(List<GetDevicePropertiesInfo.ArrayBean> arrayBeanList, String attribute) {
        // arrayBeanList and attribute must both be non-null, and entries whose name is null never
        // match. The loop scans the whole list without stopping early, which is how the last
        // duplicate ends up as the result.
        GetDevicePropertiesInfo.ArrayBean arrayBeanResult = null;
        for (GetDevicePropertiesInfo.ArrayBean arrayBean : arrayBeanList) {
            if (attribute.equals(arrayBean.attribute)) {
                arrayBeanResult = arrayBean;
            }
        }
        return arrayBeanResult;
    }


    /**
     * 根据 TVOC、PM2.5、CO2 计算环境指数，取三者中最差的等级
     *
     * @param environmentalrData 环境检测数据
     * @return 环境指数描述
     */
    private static String fifteCo2(EnvironmentalrData environmentalrData) {
        int iTVOC = environmentalrData.iTVOC;
        int iPM25 = environmentalrData.iPM25;
        int iCO2 = environmentalrData.iCO2;
        LogPlusMult.i(" environmentalrData : " + environmentalrData.toString());
        int tvcoIndex = 0;
        int ipm25Index = 0;
        // co2Index starts at 6 because the CO2 chain has no branch that matches 1900 or more. A
        // reading of 2000 fails every test below, keeps 6, and is graded 严重污染.
        int co2Index = 6;


        // TVOC bands: up to 70 is 1, 71–149 is 2, 150–249 is 3, 250–349 is 4, 350–449 is 5, and
        // 450 or more is 6. Negative readings fall into band 1.
        if (iTVOC <= 70) {
            tvcoIndex = 1;
        } else if (iTVOC < 150) {
            tvcoIndex = 2;
        } else if (iTVOC < 250) {
            tvcoIndex = 3;
        } else if (iTVOC < 350) {
            tvcoIndex = 4;
        } else if (iTVOC < 450) {
            tvcoIndex = 5;
        } else if (iTVOC >= 450) {
            tvcoIndex = 6;
        }

        // PM2.5 bands: up to 35 is 1, 36–74 is 2, 75–114 is 3, 115–149 is 4, 150–249 is 5, and 250
        // or more is 6.
        if (iPM25 <= 35) {
            ipm25Index = 1;
        } else if (iPM25 < 75) {
            ipm25Index = 2;
        } else if (iPM25 < 115) {
            ipm25Index = 3;
        } else if (iPM25 < 150) {
            ipm25Index = 4;
        } else if (iPM25 < 250) {
            ipm25Index = 5;
        } else if (iPM25 >= 250) {
            ipm25Index = 6;
        }

        // CO2 bands: up to 550 is 1, 551–699 is 2, 700–999 is 3, 1000–1399 is 4, and 1400–1899 is
        // 5; anything higher keeps the starting 6.
        if (iCO2 <= 550) {
            co2Index = 1;
        } else if (iCO2 < 700) {
            co2Index = 2;
        } else if (iCO2 < 1000) {
            co2Index = 3;
        } else if (iCO2 < 1400) {
            co2Index = 4;
        } else if (iCO2 < 1900) {
            co2Index = 5;
        } else if (iCO2 < 1900) {
            co2Index = 0;
        }


        String valueMessage = "";
        // The worst band wins. Worked: TVOC 100 gives 2, PM2.5 80 gives 3 and CO2 600 gives 2, so
        // i is 3 and the result is 轻度污染.
        int i = Math.max(Math.max(tvcoIndex, ipm25Index), co2Index);

        switch (i) {
            case 0:
                valueMessage = "--";
                break;
            case 1:
                valueMessage = "优";
                break;
            case 2:
                valueMessage = "良";
                break;
            case 3:
                valueMessage = "轻度污染";
                break;
            case 4:
                valueMessage = "中度污染";
                break;
            case 5:
                valueMessage = "重度污染";
                break;
            case 6:
                valueMessage = "严重污染";
                break;
        }
        return valueMessage;

    }
}
