/*
 * Declares the lock backend endpoints as suspend Retrofit calls, with bodies serialized and parsed
 * by the converters ApiHelper registers. Typed endpoints return their payload wrapped in ResBean.
 * The two generic calls take a caller-supplied URL and return loosely typed results. Each call
 * returns the parsed body on an HTTP success response and throws otherwise.
 */
package com.belderix.sytenia.aep.living.page.x7video.retrofit

import com.belderix.sytenia.aep.living.page.x7video.bean.AliKeyReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.AliKeyResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockConfirmReq
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockConfirmResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.BindLockResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.ConnectResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.GetLockOpenKeyReq
import com.belderix.sytenia.aep.living.page.x7video.bean.ResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.UnBindReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.UnBindResBean
import com.belderix.sytenia.aep.living.page.x7video.bean.WiFiConfigReqBean
import com.belderix.sytenia.aep.living.page.x7video.bean.WiFiConfigResBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiServices {
    /**
     * A path with a leading slash resolves against the host root and drops any path in the base
     * URL. Paths without the slash are appended to the base URL's path.
     */
    @POST("/v1/lock/alikey")
    suspend fun getAlikey(@Body aliKeyBean: AliKeyReqBean): ResBean<AliKeyResBean>

    @POST("/v1/lock/unbind")
    suspend fun unbind(@Body unbindbean: UnBindReqBean): ResBean<UnBindResBean>

    @POST("v1/lock/zkpKey")
    suspend fun getOpenDoorKey(@Body req: GetLockOpenKeyReq): ResBean<UnBindResBean>

    @POST("v1/lock/config")
    suspend fun lockConfig(@Body wifiReqBean: WiFiConfigReqBean): ResBean<WiFiConfigResBean>

    @POST("v1/lock/connect")
    suspend fun lockConnect(@Body connectReqBean: ConnectReqBean): ResBean<ConnectResBean>

    @POST("v1/lock/bind")
    suspend fun lockBind(@Body lockBind: BindLockReqBean): ResBean<BindLockResBean>

    /**
     * Uses the same path as lockBind but is sent as PUT, so the HTTP method is what separates the
     * two requests.
     */
    @PUT("v1/lock/bind")
    suspend fun lockBindConfirm(@Body bindConfirm: BindLockConfirmReq): ResBean<BindLockConfirmResBean>

    @GET
    suspend fun InternetGetRequest(
        @Url url: String
    ): Any

    /**
     * A RequestBody is sent as given, without going through any converter, so the caller sets its
     * own content type.
     */
    @POST
    suspend fun InternetPostRequest(
        @Url url: String, @Body reqData: RequestBody
    ): Any
}
