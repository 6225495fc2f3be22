/*
 * Declares the calls that register a device's info and later update it by deviceId; both send a
 * clientId header.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST

interface DeviceWebService {

    /**
     * Callers that omit clientId send the default constant in the header. Because clientId comes
     * before the body, callers must name the deviceInfo argument in order to skip it.
     */
    @POST("user/device/v1.0")
    suspend fun sendDeviceUtils(
        @Header("clientId") clientId : String = "CLIENT_ID_PLACEHOLDER",
        @Body deviceInfo: SendDeviceInfoReq
    ):Response<BaseResponse<SendDeviceInfoResp>>

    @PUT("user/device/v1.0/{deviceId}")
    suspend fun updateDeviceUtils(
        @Header("clientId") clientId : String = "CLIENT_ID_PLACEHOLDER",
        @Path("deviceId") deviceId : String,
        @Body deviceInfo: SendDeviceInfoReq
    ):Response<BaseResponse<Any>>


}
