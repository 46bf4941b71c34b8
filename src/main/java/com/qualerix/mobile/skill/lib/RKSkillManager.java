/*
 * Fetches skill discovery data and serves as the entry point to the alarm and reminder helpers.
 * Each fetch method issues a GET under /v2.1/discovery on the app service URL, read at call time,
 * and asks for UI-thread callbacks. Each request is enqueued with a response type and a callback
 * wrapper built from this manager and the caller's listener, so the methods return at once and
 * results arrive later. The static accessors only hand out the single instances of the alarm and
 * reminder classes.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillHomeResponse;
import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillItemBean;
import com.qualerix.mobile.lib.entity.bean.skill.discovery.SkillListResponse;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.skill.lib.callback.IGetSkillAllCallback;
import com.qualerix.mobile.skill.lib.callback.IGetSkillDetailCallback;
import com.qualerix.mobile.skill.lib.callback.IGetSkillHomeDataCallback;
import com.qualerix.mobile.skill.lib.callback.IGetSkillHotSearchCallback;
import com.qualerix.mobile.skill.lib.callback.IGetSkillListCallback;

public class RKSkillManager {


    private volatile static RKSkillManager instance;

    private RKSkillManager() {

    }

    public static RKSkillManager getInstance() {
        if (instance == null) {
            synchronized (RKSkillManager.class) {
                if (instance == null) {
                    instance = new RKSkillManager();
                }
            }
        }
        return instance;
    }

    public void getSkillHomeData(IGetSkillHomeDataCallback skillHomeDataCallback) {
        String basUrl = RKEnvManager.app().getAPPServiceUrl();
        // configVersion is fixed at 1.0.0. This request and every other one except hot search also
        // set jsonVersion 2.0.
        HttpRequest.get().url(basUrl +"/v2.1/discovery/index")
                .param("configVersion", "1.0.0")
                .jsonVersion(2.0)
                .callbackOnUiThread()
                .build()
                .enqueue(SkillHomeResponse.class, new SkillHomeDataCallback(this, skillHomeDataCallback));
    }

    public void getSkillDetailInfo(String skillId, IGetSkillDetailCallback skillDetailCallback) {
        String basUrl = RKEnvManager.app().getAPPServiceUrl();
        HttpRequest.get().url(basUrl + "/v2.1/discovery/skill/detail")
                .param("skillId", skillId)
                .jsonVersion(2.0)
                .callbackOnUiThread()
                .build()
                .enqueue(SkillItemBean.class, new SkillDetailCallback(this, skillDetailCallback));
    }

    public void getSkillHotSearch(IGetSkillHotSearchCallback skillHotSearchCallback) {
        String basUrl = RKEnvManager.app().getAPPServiceUrl();
        // Hot words are requested without jsonVersion and parsed as a plain String.
        HttpRequest.get().url(basUrl +"/v2.1/discovery/search/hotwords")
                .callbackOnUiThread()
                .build()
                .enqueue(String.class, new SkillHotSearchCallback(this, skillHotSearchCallback));
    }

    public void getSkillProjectData(String projectId, IGetSkillListCallback skillProjectListCallback) {
        String basUrl = RKEnvManager.app().getAPPServiceUrl();
        // Project detail always asks for the first page of 15 items; the caller has no paging
        // parameter.
        HttpRequest.get().url(basUrl +"/v2.1/discovery/card/project/detail")
                .param("id", projectId)
                .param("pageNum", String.valueOf(1))
                .param("pageSize", String.valueOf(15))
                .jsonVersion(2.0)
                .callbackOnUiThread()
                .build()
                .enqueue(SkillListResponse.class, new SkillListCallback(this, skillProjectListCallback));
    }

    public void getAllSkillData(int pageNum, int pageSize, String searchHint, IGetSkillAllCallback skillAllCallback) {
        String basUrl = RKEnvManager.app().getAPPServiceUrl();
        // searchHint is sent as the name parameter. Unlike category detail, the response type here
        // is SkillItemBean rather than SkillListResponse.
        HttpRequest.get().url(basUrl + "/v2.1/discovery/skill/list")
                .param("pageNum", String.valueOf(pageNum))
                .param("pageSize", String.valueOf(pageSize))
                .param("name", searchHint)
                .jsonVersion(2.0)
                .callbackOnUiThread()
                .build()
                .enqueue(SkillItemBean.class, new SkillAllCallback(this, skillAllCallback));
    }

    public void getSkillCategoryData(String categoryId, int pageNum, int pageSize, IGetSkillListCallback skillCategoryCallback) {
        String basUrl = RKEnvManager.app().getAPPServiceUrl();
        // Category detail uses the same response type as project detail but a different callback
        // wrapper class, and takes paging from the caller.
        HttpRequest.get().url(basUrl + "/v2.1/discovery/category/detail")
                .param("id", categoryId)
                .param("pageNum", String.valueOf(pageNum))
                .param("pageSize", String.valueOf(pageSize))
                .jsonVersion(2.0)
                .callbackOnUiThread()
                .build()
                .enqueue(SkillListResponse.class, new SkillListResponseCallback(this, skillCategoryCallback));
    }

    public static AlarmNativeHelper alarmNative() {
        return AlarmNativeHelper.getInstance();
    }

    public static AlarmCloudHelper alarmCloud() {
        return AlarmCloudHelper.getInstance();
    }

    /**
     * alarm() and remind() return the routers that choose between native and cloud helpers for
     * each device. The other four accessors each return a single implementation.
     */
    public static RKAlarmCompatHelper alarm() {
        return RKAlarmCompatHelper.getInstance();
    }

    public static RemindRequester remindNative() {
        return RemindRequester.getInstance();
    }

    public static RemindCloudHelper remindCloud() {
        return RemindCloudHelper.getInstance();
    }

    public static RKRemindCompatHelper remind() {
        return RKRemindCompatHelper.getInstance();
    }
}
