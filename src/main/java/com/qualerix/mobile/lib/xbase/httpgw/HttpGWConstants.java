/*
 * Holds the full URL of each gateway service as a string constant, made by appending a service
 * path to the gateway base URL. The base URL is read from the environment manager once, when each
 * nested interface is first initialized. A later environment switch therefore does not change
 * these values within the same process.
 */
package com.qualerix.mobile.lib.xbase.httpgw;

import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * Addresses of the API gateway's services, on the gateway of the environment current when the
 * class is first used.
 */
public interface HttpGWConstants {

    interface Api {
        /**
         * Api and Media_Middleware_Api each read the base URL on their own first use, so the two
         * can hold different hosts if the environment changes between those moments.
         */
        String BASE = RKEnvManager.app().getHttpGWUrl();

        String CREATE_ASR_ERROR = BASE + "/v1/asr/AsrErrorService/CreateAsrError";
        String FIND_ASR_ERROR = BASE + "/v1/asr/AsrErrorService/FindAsrError";
        String LIST_ASR_ERROR = BASE + "/v1/asr/AsrErrorService/ListAsrError";
        String UPDATE_ASR_ERROR = BASE + "/v1/asr/AsrErrorService/UpdateAsrError";
        String DELETE_ASR_ERROR = BASE + "/v1/asr/AsrErrorService/DeleteAsrError";
        String CUSTOM_CONFIG = BASE + "/v1/device/CustomConfigService/GetCustomConfig";
        String SAVE_WAKEUP = BASE + "/v1/device/CustomConfigService/SaveWakeup";
        String DELETE_WAKEUP = BASE + "/v1/device/CustomConfigService/DeleteWakeup";
        String UPDATE_WAKEUP_CONFIG = BASE + "/v1/device/CustomConfigService/UpdateWakeupConfig";
        String GET_DEFAULT_SKILL_BY_DOMAINID = BASE + "/v1/skill/DefaultSkillService/GetDefaultSkillByDomainId";
        String SET_DEFAULT_SKILL = BASE + "/v1/skill/DefaultSkillService/SetDefaultSkill";
        String GET_SUPPORT_DEVICETYPE = BASE + "/v1/skill/DefaultSkillService/GetSupportDeviceType";
        String MEDIA_PLAYINFO = BASE + "/v1/media/MediaService/GetPlayInfo";
    }

    /**
     * These paths sit under the media-middleware service, on the same gateway host as Api.
     */
    interface Media_Middleware_Api {
        String BASE = RKEnvManager.app().getHttpGWUrl();

        String GET_SKILL = BASE + "/v1/media-middleware/MediaService/GetSkill";
        String MEDIA_CONTROL = BASE + "/v1/media-middleware/MediaService/Control";
        String MEDIA_DISPLAY = BASE + "/v1/media-middleware/MediaService/Display";
    }
}
