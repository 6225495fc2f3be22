/*
 * Declares Retrofit calls for the server time, the remote app config and device registration, each
 * returning a Response wrapping BaseResponse. The two config calls use absolute URLs, which
 * Retrofit uses as given instead of resolving them against the base URL.
 */
package com.sky.apps.data.source.remote.webservice

import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.loginProfile.SendDeviceInfoReq
import com.sky.apps.data.apiDataModel.loginProfile.SendDeviceInfoRes
import com.sky.apps.data.apiDataModel.more.TimeRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT

interface DeviceWebService {

    /**
     * Retrofit adds these three values as ordinary request headers named after the timeouts.
     */
    @GET("global/v1.0/time")
    @Headers("CONNECT_TIMEOUT:3000", "READ_TIMEOUT:3000", "WRITE_TIMEOUT:3000")
    suspend fun getServerTime(): Response<BaseResponse<TimeRes>>

    @GET("https://api.example/services/config/content/v1.0")
    suspend fun getAppConfig(@Header("clientId") clientId: String = "YOUR_CLIENT_ID") : Response<BaseResponse<AppConfig>>

    @GET("https://api.example/services/config-app.json")
    suspend fun getSandboxTextAppConfig() : Response<BaseResponse<AppConfig>>

    /**
     * A new device record is posted with no id, while updateDeviceUtils sends the same request
     * type by PUT to a path that carries deviceId. In both, clientId comes first with a default,
     * so later arguments must be named to keep that default.
     */
    @POST("user/device/v1.0")
    suspend fun sendDeviceUtils(@Header("clientId") clientId: String = "YOUR_CLIENT_ID",
                                @Body sendDeviceInfoReq: SendDeviceInfoReq) : Response<BaseResponse<SendDeviceInfoRes>>

    @PUT("user/device/v1.0/{deviceId}")
    suspend fun updateDeviceUtils(@Header("clientId") clientId: String = "YOUR_CLIENT_ID",
                                  @Path("deviceId") deviceId: String,
                                  @Body sendDeviceInfoReq: SendDeviceInfoReq) : Response<BaseResponse<Any>>
}
