/*
 * Holds a random key and a token, both null until set.
 */
package com.lorlara.module.splash.bean

class ResBody {
    var randomKey: String? = null
    var token: String? = null
}
