/*
 * Builds display labels for houses and devices that depend on the app locale's language. For
 * Chinese, building, unit and house parts keep or gain their Chinese suffix characters and are
 * joined directly. For other languages, those characters are removed or replaced and the parts are
 * joined with hyphens.
 */
package com.example.cloudtalk.utils;

import android.content.Context;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineInfo;

import com.sytenia.smarthome.R;

import java.util.Locale;

public class LocalShowUtils {
    /**
     * Community "A", building "3", unit "2", house "101" gives "A 3栋2单元101号" in Chinese and "A
     * 3-2-101" otherwise. An empty house name leaves a trailing hyphen ("A 3-2-"), and the
     * community is always followed by a space.
     */
    public static String getHouseLocalName(Context context, HouseInfo houseInfo) {
        String name = "";
        Locale locale = MultiLanguageUtil.getAppLocale(context);
        if (!CheckUtils.isNullOrEmpty(houseInfo.getCommunityName())) {
            name += houseInfo.getCommunityName() + " ";
        }
        if (locale.getLanguage().equals("zh")) {
            if (!CheckUtils.isNullOrEmpty(houseInfo.getBuildingName())) {
                // The suffix is appended only when it is absent, so "3栋" stays "3栋" and does not
                // become "3栋栋".
                if (houseInfo.getBuildingName().indexOf("栋") != -1) {
                    name += houseInfo.getBuildingName();
                } else {
                    name += houseInfo.getBuildingName() + "栋";
                }
            }
            if (!CheckUtils.isNullOrEmpty(houseInfo.getUnitName())) {
                if (houseInfo.getUnitName().indexOf("单元") != -1) {
                    name += houseInfo.getUnitName();
                } else {
                    name += houseInfo.getUnitName() + "单元";
                }
            }
            if (!CheckUtils.isNullOrEmpty(houseInfo.getHouseName())) {
                if (houseInfo.getHouseName().indexOf("号") != -1) {
                    name += houseInfo.getHouseName();
                } else {
                    name += houseInfo.getHouseName() + "号";
                }
            }
        } else {
            if (!CheckUtils.isNullOrEmpty(houseInfo.getBuildingName())) {
                name += houseInfo.getBuildingName().replace("栋", "") + "-";
            }
            if (!CheckUtils.isNullOrEmpty(houseInfo.getUnitName())) {
                name += houseInfo.getUnitName().replace("单元", "") + "-";
            }
            if (!CheckUtils.isNullOrEmpty(houseInfo.getHouseName())) {
                name += houseInfo.getHouseName().replace("号", "");
            }
        }
        return name;
    }

    /**
     * The device name is appended in both branches with no empty check. Outside Chinese, building
     * "3栋", unit "2单元" and device "1号" become "3-2-1", but a building "3" without the suffix gets
     * no hyphen.
     */
    public static String getDeviceLocalName(Context context, MachineInfo machineInfo) {
        String name = "";
        Locale locale = MultiLanguageUtil.getAppLocale(context);
        if (locale.getLanguage().equals("zh")) {
            if (!CheckUtils.isNullOrEmpty(machineInfo.getBuildingName())) {
                name += machineInfo.getBuildingName();
            }
            if (!CheckUtils.isNullOrEmpty(machineInfo.getUnitName())) {
                name += machineInfo.getUnitName();
            }
            name += machineInfo.getDeviceName();
        } else {
            if (!CheckUtils.isNullOrEmpty(machineInfo.getBuildingName())) {
                name += machineInfo.getBuildingName().replace("栋", "-");
            }
            if (!CheckUtils.isNullOrEmpty(machineInfo.getUnitName())) {
                name += machineInfo.getUnitName().replace("单元", "-");
            }
            name += machineInfo.getDeviceName().replace("号", "");
        }
        return name;
    }

    public static String getLocalDeviceTypeName(Context context, MachineInfo machineInfo) {
        String result;
        // Only the exact type name "门口机" selects device_os; every other type name gets the
        // device_weiqiangji label.
        if (machineInfo.getDeviceTypeName().equals("门口机")) {
            result = context.getResources().getString(R.string.device_os);
        } else {
            result = context.getResources().getString(R.string.device_weiqiangji);
        }
        return result;
    }
}
