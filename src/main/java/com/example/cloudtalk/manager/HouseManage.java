/*
 * Keeps one process-wide cached copy of the user's house list, fetched asynchronously from the
 * cloud server or set directly, and answers address lookups from it. Every read and write of the
 * cached result goes through one lock object, so the asynchronous refresh callback and callers on
 * other threads never see it half-replaced. Lookups walk the cached list and join each match as
 * "building-unit-house", comma-separated, returning an empty string when nothing matches or no
 * list has arrived yet.
 */
package com.example.cloudtalk.manager;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.ICloudServerRequestCallBack;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;

import java.util.List;

import library.common.util.LogUtils;

public class HouseManage
{
    private final String TAG = HouseManage.class.getSimpleName();
    /**
     * Null until the first successful refresh or the first updateHouseList call, and every reader
     * treats null as "no houses".
     */
    private UserHouseRet userHouseRet = null;
    private static HouseManage houseManage = null;
    /**
     * Guards userHouseRet for all readers and writers, including the server callback thread.
     */
    private Object lock = new Object();

    /**
     * The refresh started here is asynchronous, so a getHouseList call made right after the first
     * getInstance may still return null until the server answers.
     */
    private HouseManage() {
        refreshHouseList();
    }

    /**
     * Takes the class lock on every call, which keeps creation single even when the first calls
     * race, at the cost of locking on each access.
     */
    public static HouseManage getInstance()
    {
        synchronized (HouseManage.class) {
            if (houseManage == null) {
                houseManage = new HouseManage();
            }
        }

        return houseManage;
    }

    //刷新房屋列表
    public void refreshHouseList()
    {
        LogUtils.i(TAG, "refreshHouseList  ");
        // The result arrives later in the callback, so this method returns before the list is
        // updated.
        CloudServerRequest.getHouseList(new ICloudServerRequestCallBack() {
            @Override
            public void onResult(boolean b, BaseRet baseRet)
            {
                if (b) {
                    synchronized (lock) {
                        // The whole result object is swapped under the lock; on failure the
                        // previous cached list is left untouched.
                        userHouseRet = (UserHouseRet)baseRet;
                    }
                }
                else {
                    LogUtils.i(TAG, "refreshHouseList fail!");
                }
            }
        });
    }

    /**
     * Creates an empty result holder when no refresh has succeeded yet, so a locally supplied list
     * can be cached before the server ever answers.
     */
    public void updateHouseList(List<HouseInfo> list)
    {
        LogUtils.i(TAG, "updateHouseList  ");

        synchronized (lock) {
            if (userHouseRet == null) {
                userHouseRet = new UserHouseRet();
            }
            userHouseRet.setList(list);
        }
    }

    /**
     * Returns null, not an empty list, while nothing has been cached yet.
     */
    public List<HouseInfo> getHouseList()
    {
        LogUtils.i(TAG, "getHouseList  ");
        synchronized (lock) {
            if (userHouseRet != null) {
                return userHouseRet.getList();
            }

            return null;
        }
    }

    //根据社区编号获取该编号下房屋的完整地址
    public String querryHouse(String communityId)
    {
        LogUtils.i(TAG, "querryHouse  communityId ： " + communityId);
        String Address = "" ;
        synchronized (lock) {
            if (userHouseRet != null) {
                if (userHouseRet.getList() != null) {
                    for (HouseInfo houseInfo : userHouseRet.getList()) {
                        if (houseInfo.getCommunityId().equals(communityId)) {
                            String strAddress = houseInfo.getBuildingName() + "-" + houseInfo.getUnitName() + "-" + houseInfo.getHouseName();
                            // Each piece always contains two dashes and so is never empty, which
                            // makes an empty accumulator a reliable sign that this is the first
                            // match and no leading comma is needed.
                            if (!"".equals(Address)) {
                                Address = Address + "," + strAddress;
                            }
                            else {
                                Address = strAddress;
                            }
                        }
                    }
                }
            }

            return Address;
        }
    }

    /**
     * Only houses whose state is exactly the string "1" are included; the result is every such
     * house in the named community, joined with commas.
     */
    public String querryHouseByCommunityName(String communityName)
    {
        LogUtils.i(TAG, "querryHouseByCommunityName  communityName ： " + communityName);
        String Address = "" ;
        synchronized (lock) {
            if (userHouseRet != null) {
                if (userHouseRet.getList() != null) {
                    for (HouseInfo houseInfo : userHouseRet.getList()) {
                        if (houseInfo.getState().equals("1") && houseInfo.getCommunityName().equals(communityName)) {
                            String strAddress = houseInfo.getBuildingName() + "-" + houseInfo.getUnitName() + "-" + houseInfo.getHouseName();
                            if (!"".equals(Address)) {
                                Address = Address + "," + strAddress;
                            }
                            else {
                                Address = strAddress;
                            }
                        }
                    }
                }
            }

            return Address;
        }
    }

    //根据社区，栋,单元名称获取这单元的所有具体地址
    public String querryHouseByCommunityName2(String communityName, String buildName, String unitName)
    {
        LogUtils.i(TAG, "querryHouseByCommunityName2  communityName ： " + communityName + "  buildName ： "
                + buildName + "  unitName ： " + unitName );
        String Address = "" ;
        synchronized (lock) {
            if (userHouseRet != null) {
                if (userHouseRet.getList() != null) {
                    for (HouseInfo houseInfo : userHouseRet.getList()) {
                        if (houseInfo.getState().equals("1") && houseInfo.getCommunityName().equals(communityName)
                                && houseInfo.getBuildingName().equals(buildName) && houseInfo.getUnitName().equals(unitName))
                        {
                            String strAddress = houseInfo.getBuildingName() + "-" + houseInfo.getUnitName() + "-" + houseInfo.getHouseName();
                            if (!"".equals(Address)) {
                                Address = Address + "," + strAddress;
                            }
                            else {
                                Address = strAddress;
                            }
                        }
                    }
                }
            }

            return Address;
        }
    }
}
