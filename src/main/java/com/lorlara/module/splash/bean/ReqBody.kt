package com.lorlara.module.splash.bean

/**
 * Body of rest/oauth/refreshToken: the stored user and the token to renew.
 */
class ReqBody(var userId: String?, var token: String?)
