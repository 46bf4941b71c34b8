/*
 * Suspending GET and POST calls to full caller-supplied URLs. Results are untyped, so their shape
 * comes from the Retrofit converter.
 */
package com.my.module.jsbridge.jsbridge.net

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface BridgeNoBaseUrlRequest {
    @POST
    suspend fun InternetPostRequest(
        @Url url: String?,
        @Body reqData: RequestBody?
    ): Any?

    @GET
    suspend fun InternetGetRequest(@Url url: String?): Any?
}
