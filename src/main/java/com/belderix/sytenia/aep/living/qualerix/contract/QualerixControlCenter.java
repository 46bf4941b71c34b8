/*
 * Routes one web-page request, given as an action path plus a JSON body string, to the matching
 * method of the presenter passed in. dealCenter trims one pair of enclosing quotes from the body
 * and reads each field by key through DateJsonParseStatic. For the three actions that carry a
 * nested object it builds an SDKAlarm or NightModeBean with Gson. It then makes at most one
 * presenter call and returns nothing. The static deviceId is written by two actions and kept
 * across calls.
 */
package com.belderix.sytenia.aep.living.qualerix.contract;

import com.google.gson.Gson;
import com.belderix.sytenia.aep.living.qualerix.presenter.QualerixWebControlPresenter;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.sdk.bean.SDKAlarm;

import library.net.retrofit.util.DateJsonParseStatic;

public class QualerixControlCenter {
    private static String TAG = "QualerixControlCenter";
    /**
     * Set only by the updateLocation and updateNickName branches and read only by the branch that
     * just wrote it; as a static, its last value is shared by every caller of dealCenter.
     */
    private static String deviceId;

    /**
     * Both action and body must be non-null, because switching on a null String or calling
     * startsWith on a null body throws NullPointerException. Action matching is exact and
     * case-sensitive, since a String switch compares with equals.
     */
    public static void dealCenter(String action, String body, QualerixWebControlPresenter presenter) {
        // 去掉整体包裹的引号
        if (body.startsWith("\"") && body.endsWith("\"")) {
            // Only the outer pair is removed: a 4-character body made of a quote, {, } and a quote
            // becomes {} through substring(1, 3). Backslash-escaped quotes inside stay escaped.
            body = body.substring(1, body.length() - 1);
        }
        // A fresh Gson is made on each call, and only the alarm add, alarm update and setNightMode
        // branches use it.
        Gson gson = new Gson();
        switch (action) {
            case "/appDevice/qualerix/skill/alarm/getList":
                String deviceIdForAlarmList = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.getAlarmList(deviceIdForAlarmList);
                break;
            case "/appDevice/qualerix/skill/alarm/delete":
                String deviceIdForDeleteAlarm = DateJsonParseStatic.getStringDate(body, "deviceId");
                String alarmIdForDeleteAlarm = DateJsonParseStatic.getStringDate(body, "alarmId");
                presenter.deleteAlarmData(deviceIdForDeleteAlarm, alarmIdForDeleteAlarm);
                break;
            case "/appDevice/qualerix/skill/alarm/add":
                // The alarm value is itself parsed as JSON into an SDKAlarm. If that value is
                // null, Gson returns null and the getter calls on the next lines throw
                // NullPointerException.
                SDKAlarm sdkAlarm = gson.fromJson(DateJsonParseStatic.getStringDate(body, "alarm"), SDKAlarm.class);
                String deviceIdForAddAlarm = DateJsonParseStatic.getStringDate(body, "deviceId");
                // The alarm is split into year, month, day, hour, minute and repeat type, the same
                // shape that the model's QualerixAdddDeviceAlarm takes.
                presenter.addAlarm(deviceIdForAddAlarm, sdkAlarm.getYear(), sdkAlarm.getMonth(), sdkAlarm.getDay(), sdkAlarm.getHour(), sdkAlarm.getMinute(), sdkAlarm.getRepeatType());
                break;
            case "/appDevice/qualerix/skill/alarm/update":
                // The id of the alarm to replace comes from the parsed updateAlarm object itself,
                // not from a separate alarmId key as in the delete branch.
                SDKAlarm updateAlarm = gson.fromJson(DateJsonParseStatic.getStringDate(body, "updateAlarm"), SDKAlarm.class);
                String deviceIdForUpdateAlarm = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.updateAlarm(deviceIdForUpdateAlarm, updateAlarm.getAlarmId(), updateAlarm);
                break;
            case "/appDevice/qualerix/device/getNightMode":
                String deviceIdForNightModel = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.getNightModel(deviceIdForNightModel);
                break;
            case "/appDevice/qualerix/skill/cloudRemind/getList":
                String deviceIdForRemindList = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.getCloudRemind(deviceIdForRemindList);
                break;
            case "/appDevice/qualerix/skill/cloudRemind/delete":
                String deviceIdForRemind = DateJsonParseStatic.getStringDate(body, "deviceId");
                // Remind deletion reads its id from the alarmId key, the same key the alarm delete
                // branch uses.
                String stringIdForRemind = DateJsonParseStatic.getStringDate(body, "alarmId");
                presenter.deleteCloudRemind(deviceIdForRemind, stringIdForRemind);
                break;
            case "/appDevice/qualerix/device/getLocation":
                String deviceIdForLocation = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.getDeviceLocation(deviceIdForLocation);
                break;
            case "/appDevice/qualerix/device/updateLocation":
                deviceId = DateJsonParseStatic.getStringDate(body, "deviceId");
                // The whole body is passed on, not a parsed location, so the location fields reach
                // the presenter still in JSON form.
                presenter.updateLocation(deviceId, body);
                break;
            case "/appDevice/qualerix/device/getVersionInfo":
                String deviceIdForVersionInfo = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.getSysVersionInfo(deviceIdForVersionInfo);
                break;
            case "/appDevice/qualerix/skill/vui/sendData":
                String dataType = DateJsonParseStatic.getStringDate(body, "dataType");
                // Only the exact strings asr and tts lead to a call; any other dataType, null
                // included, makes none, because equals is invoked on the literal.
                if ("asr".equals(dataType)) {
                    presenter.sendAsr(DateJsonParseStatic.getStringDate(body, "deviceId"), DateJsonParseStatic.getStringDate(body, "data"));
                } else if ("tts".equals(dataType)) {
                    presenter.sendTts(DateJsonParseStatic.getStringDate(body, "deviceId"), DateJsonParseStatic.getStringDate(body, "data"));
                }


                break;
            case "/appDevice/qualerix/device/pingDevice":
                String pingDeivceId = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.pingDevice(pingDeivceId);
                break;
            case "/appDevice/qualerix/device/startSystemUpdate":
                String startSystemUpdateDeviceId = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.startSystemUpdate(startSystemUpdateDeviceId);
                break;
            case "/appDevice/qualerix/device/setNightMode":
                // Parsed the same way as the alarm branches. Its action, start time and end time
                // are then passed as separate strings, in the argument order of the model's
                // QualerixUpdateNightModel.
                NightModeBean nightModeBean = gson.fromJson(DateJsonParseStatic.getStringDate(body, "nightModeBean"), NightModeBean.class);
                String deviceIdForUpdateNightModel = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.updateNightModel(deviceIdForUpdateNightModel, nightModeBean.getAction(), nightModeBean.getStartTime(), nightModeBean.getEndTime());
                break;
            case "/appDevice/qualerix/skill/media/getList":
                presenter.getQualerixSkill();
                break;
            case "/appDevice/qualerix/skill/media/getGroupList":
                String skillIdForGroupList = DateJsonParseStatic.getStringDate(body, "skillId");
                String groupIdForGroupList = DateJsonParseStatic.getStringDate(body, "groupId");
                String linkUrl = DateJsonParseStatic.getStringDate(body, "linkUrl");
                int startIndexForGroupList = DateJsonParseStatic.getIntDate(body, "startIndex");
                int endIndexForGroupList = DateJsonParseStatic.getIntDate(body, "endIndex");
                String exTend = DateJsonParseStatic.getStringDate(body, "extend");
                // A parsed index equal to -1000000000 is sent as 0, and any other value is sent
                // unchanged: startIndex -1000000000 with endIndex 20 becomes 0 and 20. The linkUrl
                // is passed before the two indexes.
                presenter.getGroupListData(skillIdForGroupList, groupIdForGroupList, linkUrl, startIndexForGroupList == -1000000000 ? 0 : startIndexForGroupList, endIndexForGroupList == -1000000000 ? 0 : endIndexForGroupList, exTend);
                break;
            case "/appDevice/qualerix/skill/media/getGroupDetail":
                String skillIdForGroupDetail = DateJsonParseStatic.getStringDate(body, "skillId");
                String groupIdForGroupDetail = DateJsonParseStatic.getStringDate(body, "groupId");
                String extend = DateJsonParseStatic.getStringDate(body, "extend");
                String order = DateJsonParseStatic.getStringDate(body, "order");
                int startIndexForGroupDetail = DateJsonParseStatic.getIntDate(body, "startIndex");
                int endIndexForGroupDetail = DateJsonParseStatic.getIntDate(body, "endIndex");
                // Applies the same index rule as the group list, but the third argument is the
                // order value rather than a link.
                presenter.getGroupDetail(skillIdForGroupDetail, groupIdForGroupDetail, order, startIndexForGroupDetail == -1000000000 ? 0 : startIndexForGroupDetail, endIndexForGroupDetail == -1000000000 ? 0 : endIndexForGroupDetail, extend);
                break;
            case "/appDevice/qualerix/skill/media/wareControl":
                String skillIdForControl = DateJsonParseStatic.getStringDate(body, "skillId");
                String controlType = DateJsonParseStatic.getStringDate(body, "controlType");
                String idForControl = DateJsonParseStatic.getStringDate(body, "id");
                // Only play passes the id; pause, resume, previous, next and getPlayInfo send just
                // the skill id. Any other controlType, null included, makes no call.
                if ("play".equals(controlType)) {
                    presenter.playMedia(skillIdForControl, idForControl);
                } else if ("pause".equals(controlType)) {
                    presenter.pauseMedia(skillIdForControl);
                } else if ("resume".equals(controlType)) {
                    presenter.resumeMedia(skillIdForControl);
                } else if ("previous".equals(controlType)) {
                    presenter.previousMedia(skillIdForControl);
                } else if ("next".equals(controlType)) {
                    presenter.nextMedia(skillIdForControl);
                } else if ("getPlayInfo".equals(controlType)) {
                    presenter.playInfoMedia(skillIdForControl);
                }
                break;
            case "/appDevice/qualerix/device/updateNickName":
                // Overwrites the static deviceId left by any earlier updateLocation or
                // updateNickName request.
                deviceId = DateJsonParseStatic.getStringDate(body, "deviceId");
                String s = DateJsonParseStatic.getStringDate(body, "newNick");
                presenter.setDeviceNickName(deviceId, s);
                break;
            case "/appDevice/qualerix/device/resetDevice":
                String resetDeviceId = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.resetDevice(resetDeviceId);
                break;

            case "/appDevice/qualerix/skill/vui/getCardList":
                // Unlike the group branches, these two ints go to the presenter exactly as parsed,
                // with no -1000000000 to 0 mapping.
                int maxDbId = DateJsonParseStatic.getIntDate(body, "maxDbId");
                int pageSize = DateJsonParseStatic.getIntDate(body, "pageSize");
                presenter.getCardList(maxDbId, pageSize);
                break;
            case "/appDevice/qualerix/skill/media/getSkillInfo":
                presenter.getSkillHomePage(DateJsonParseStatic.getStringDate(body, "skillId"));
                break;
            case "/appDevice/qualerix/device/unbindDevice":
                String unbindDeviceId = DateJsonParseStatic.getStringDate(body, "deviceId");
                presenter.releaseDevice(unbindDeviceId);
                break;
            case "/appDevice/qualerix/device/getDeviceList":
                presenter.getQualerixDeviceList();
                break;
            case "/appDevice/qualerix/device/getCurrentDeviceInfo":
                presenter.getCurrentDevice();
                break;
            case "/appDevice/qualerix/device/getVolume":
                presenter.getDeviceVolume(DateJsonParseStatic.getStringDate(body, "deviceId"));
                break;
            case "/appDevice/qualerix/device/changeVolume":
                // The volume int is passed through with no range check or index mapping here.
                presenter.changeDeviceVolume(DateJsonParseStatic.getStringDate(body, "deviceId"), DateJsonParseStatic.getIntDate(body, "volume"));
                break;
            case "/appDevice/qualerix/device/setInitDeviceNickPrefix":
                // Reads no deviceId, only the prefix, matching the single argument of the model's
                // QualerixSetDeviceNickPrefix.
                presenter.setDeviceNickPrefix(DateJsonParseStatic.getStringDate(body, "nickPrefix"));
                break;
            case "/appDevice/qualerix/skill/qualerixPage":
                presenter.goQualerixH5Page(DateJsonParseStatic.getStringDate(body, "loadUrl"), DateJsonParseStatic.getStringDate(body, "title"));
                break;
            // Unknown actions are dropped silently, with nothing logged or reported.
            default:
                break;
        }
    }
}
