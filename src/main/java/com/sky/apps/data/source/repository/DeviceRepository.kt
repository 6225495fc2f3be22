/*
 * Wraps each device web-service call in a cold flow for callers to collect. Every flow first emits
 * Loading, then emits the web-service response passed through the inherited responseMapper. If any
 * step throws an Exception, it emits an Error built by errorMapper instead. Nothing is requested
 * until a flow is collected, and each new collection sends the request again.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.loginProfile.SendDeviceInfoReq
import com.sky.apps.data.apiDataModel.loginProfile.SendDeviceInfoRes
import com.sky.apps.data.apiDataModel.more.TimeRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.DeviceWebService
import kotlinx.coroutines.flow.flow
import unnamed.LogTags

class DeviceRepository(private val deviceWebService: DeviceWebService ,
                       private val sp: SharedPref): BaseRepository(){


    private val TAG = DeviceRepository::class.java.name


    fun getConfig() = flow {
        try {
            Log.d(TAG, "getConfig: ")
            // Loading is emitted before the request, so a collector can show progress while the
            // call suspends.
            emit(ResponseState.Loading)
            val result = responseMapper(deviceWebService.getAppConfig())
            emit(result)

            Log.d(TAG, "getConfig: send response ")

        }catch (e :Exception){
            Log.e(TAG, "getConfig: error:", e)
            e.printStackTrace()
            emit(ResponseState.Error (errorMapper(exception = e)))
        }
    }

    /**
     * Although declared suspend, this only builds the flow; the request still runs when the flow
     * is collected.
     */
    suspend fun getDeviceId(sendDeviceInfoReq: SendDeviceInfoReq) = flow {
        Log.d(TAG, "getDeviceId: ")
        try {

            emit(ResponseState.Loading)
            val result = responseMapper(deviceWebService.sendDeviceUtils(sendDeviceInfoReq = sendDeviceInfoReq))
            emit(result)
            Log.d(TAG, "getDeviceId: send response ")

        } catch (e : Exception){
            e.printStackTrace()
            Log.e(TAG, "getDeviceId: error: ", e)
            emit(ResponseState.Error (errorMapper(exception = e)))
        }
    }

    fun getServerTime() = flow {
        try {
            Log.d(TAG, "getServerTime: ")
            emit(ResponseState.Loading)
            val result = responseMapper(deviceWebService.getServerTime())
            // Logs the date only when the mapped result carries data; the result is emitted either way.
            Log.d(TAG, "getServerTime: result : ${result.data?.date}")
            emit(result)
        } catch (e:Exception){
            // This error goes to the log under the shared LogTags.TAG rather than this class's
            // TAG, so it is filtered under a different tag.
            Log.e(LogTags.TAG, "getServerTime: error ", e)
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(exception = e)))
        }
    }


    fun updateDeviceUtils(deviceId:String, deviceInfo: SendDeviceInfoReq)= flow {
        try {
            Log.d(TAG, "updateDeviceUtils: ")
            emit(ResponseState.Loading)
            // The deviceId argument is sent as the web service's userId parameter, alongside the
            // device info.
            val result = responseMapper(deviceWebService.updateDeviceUtils(userId = deviceId, sendDeviceInfoReq = deviceInfo))
            emit(result)
        }catch (e :Exception){
            // Unlike the other calls, no stack trace is printed here; the error is only logged and
            // emitted as an Error.
            Log.e(TAG, "updateDeviceUtils: error:", e)
            emit(ResponseState.Error (errorMapper(exception = e)))
        }
    }



}
