/*
 * Gson-mapped record of a third-party OAuth login, holding the token, refresh token, openId,
 * unionId, profile data and a user link. Each property reads the JSON key of the same name through
 * @SerializedName.
 */
package com.qualerix.mobile.lib.entity.bean.auth

import com.google.gson.annotations.SerializedName
import com.qualerix.mobile.lib.entity.BaseBean

class ThirdOauthToken : BaseBean() {

    /**
     * The two time fields are Long and stay 0 when the key is absent; expiresIn is kept as a
     * String.
     */
    @SerializedName("createTime") var createTime: Long = 0
    @SerializedName("expiresIn") var expiresIn: String? = null
    @SerializedName("imageUrl") var imageUrl: String? = null
    @SerializedName("lastType") var lastType: String? = null
    @SerializedName("nickname") var nickname: String? = null
    @SerializedName("openId") var openId: String? = null
    @SerializedName("refreshToken") var refreshToken: String? = null
    @SerializedName("token") var token: String? = null
    @SerializedName("type") var type: String? = null
    @SerializedName("unionId") var unionId: String? = null
    @SerializedName("updateTime") var updateTime: Long = 0
    @SerializedName("userId") var userId: String? = null
    @SerializedName("username") var username: String? = null

}
