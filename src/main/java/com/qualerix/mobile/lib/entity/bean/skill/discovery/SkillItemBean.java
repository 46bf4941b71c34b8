/*
 * Describes one skill that Gson reads from JSON; Lombok generates accessors, a builder and
 * no-argument and all-argument constructors.
 */
package com.qualerix.mobile.lib.entity.bean.skill.discovery;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SkillItemBean extends BaseBean {

    /**
     * Gson reads either id or skillId into this field but writes it as id; the other alternate
     * names below work the same way.
     */
    @SerializedName(value = "id", alternate = "skillId")
    private String id;
    @SerializedName(value = "name", alternate = "skillName")
    private String name;
    @SerializedName(value = "iconUrl", alternate = "skillIcon")
    private String iconUrl;
    private String summary;
    private String title;
    private String description;
    @SerializedName(value = "accountId", alternate = "developerId")
    private String accountId;
    @SerializedName(value = "accountName", alternate = "developerName")
    private String accountName;
    /**
     * Both fields map to sampleWords, and Gson picks between them by the version given to
     * setVersion: at version 2.0 it uses the list, and at 1.0 it uses the string.
     */
    @Since(value = 2.0)
    @SerializedName(value = "sampleWords")
    private List<String> sampleWordList;
    @Until(value = 1.9)
    @SerializedName(value = "sampleWords")
    private String sampleWordsAll; //maybe string or array
    private String linkUrl;
}
