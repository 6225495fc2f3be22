/*
 * Wraps authentication and session calls of AuthWebService in cold flows. Nothing runs until a
 * flow is collected. Each flow emits ResponseState.Loading first and then a single result. That
 * result is the web response passed through responseMapper, or an Error built by errorMapper when
 * the call throws. No state is shared between the methods beyond the web service and the log tag.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.loginProfile.ActiveSessionReq
import com.sky.apps.data.apiDataModel.more.SessionItem
import com.sky.apps.data.model.auth.OtpRequestBody
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.entity.auth.refresh.RefreshTokenResult
import com.sky.apps.data.source.remote.entity.auth.token.TokenResult
import com.sky.apps.data.source.remote.webservice.AuthWebService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.ArrayList

class AuthRepository(private val authWebService: AuthWebService) : BaseRepository() {

    /**
     * Log tag built from the fully qualified class name and used by every method below.
     */
    private val TAG = AuthRepository::class.java.name



    /**
     * Sends activeSession with the session id and request body, then emits the mapped response.
     * Any Exception thrown inside the try, including one from emit, becomes an Error emission.
     */
    fun activateSession(id : String , activeSessionReq : ActiveSessionReq) : Flow<ResponseState<Any>> = flow {
        try{
            Log.d(TAG, "extendSession: ")
            // Loading is emitted before the network call so a collector can show progress while
            // the request waits.
            emit(ResponseState.Loading)
            val response = authWebService.activeSession(id , activeSessionReq);
            emit(responseMapper(response))
        }catch (ex : Exception){

            Log.e(TAG, "extendSession: exception : $ex", )
            ex.printStackTrace()
            emit(ResponseState.Error(errorMapper(ex)))

        }


    }

    /**
     * Marked suspend, so the flow can only be obtained inside a coroutine, yet the call to
     * endOtherSessions still waits until collection.
     */
    suspend fun endOtherSessions(id : String) : Flow<ResponseState<Any>> = flow {

        try{
            emit(ResponseState.Loading)
            val response = authWebService.endOtherSessions(id)
            emit(responseMapper(response))
            Log.d(TAG, "endOtherSessions: ")
        }catch (ex : Exception){
            Log.e(TAG, "endOtherSessions: exception : $ex", )
            ex.printStackTrace()
            emit(ResponseState.Error(errorMapper(ex)))

        }

    }

    /**
     * Same Loading, call, mapped result pattern, applied to ending the single session with this
     * id.
     */
    suspend fun endSession(id : String) : Flow<ResponseState<Any>> = flow {

        try{
            emit(ResponseState.Loading)
            val response = authWebService.endSession(id)
            emit(responseMapper(response))
            Log.d(TAG, "endSession: ")
        }catch (ex : Exception){
            Log.e(TAG, "endSession: exception : " )
            ex.printStackTrace()
            emit(ResponseState.Error(errorMapper(ex)))


        }


    }


    /**
     * Unlike the others, the Error is emitted before the exception is logged, and no stack trace
     * is printed.
     */
    fun extendsSession(sessionId : String) : Flow<ResponseState<Any>> = flow {
        try{
            emit(ResponseState.Loading)

            val response = authWebService.extendsSession(sessionId);
            emit(responseMapper(response))
            Log.d(TAG, "extendsSession: ")

        }catch (ex : Exception){
            emit(ResponseState.Error(errorMapper(ex)))
            Log.e(TAG, "extendSession: exception : $ex", )

        }

    }


    /**
     * The three values are passed by name to loginUser, so their order here does not have to match
     * its parameter order.
     */
    fun getTokenAndLogin(
        mobileNumber: String, deviceId: String, verifyCode: String
    ) : Flow<ResponseState<TokenResult>> = flow {
        try{
            emit(ResponseState.Loading)

            // The first three parameters of loginUser keep their defaults
            val response = authWebService.loginUser(
                mobileNumber = mobileNumber,
                deviceId = deviceId,
                verifyCode = verifyCode
            )

            emit(responseMapper(response))

            // Logs the whole raw response, and only after the mapped state has already been
            // emitted.
            Log.d(TAG, "getTokenAndLogin ${response}")

        }catch(ex : Exception){
            Log.e(TAG, "getTokenAndLogin: error happened: $ex")
            emit(ResponseState.Error(errorMapper(ex)))
        }

    }

    /**
     * The session list type is nullable, so a collector must handle a Success carrying null.
     */
    suspend fun getUserSessions() : Flow<ResponseState<ArrayList<SessionItem>?>> = flow {
        try{

            Log.d(TAG, "getUserSessions: ")
            emit(ResponseState.Loading)
            val response = authWebService.getUserSessions();

            emit(responseMapper(response))
        }catch (ex : Exception){

            Log.e(TAG, "getUserSessions: exception : ")
            ex.printStackTrace()
            emit(ResponseState.Error(errorMapper(ex)))

        }

    }

    /**
     * The try is used as an expression yielding the state, so only the web call and the mapping
     * are guarded.
     */
    fun refreshToken(refreshToke : String) : Flow<ResponseState<RefreshTokenResult>> = flow {

        Log.d(TAG, "refreshToken: ")
        emit(ResponseState.Loading)
        val state : ResponseState<RefreshTokenResult> = try{
            val response = authWebService.refreshToken(refreshToke);
            responseMapper(response).also { Log.d(TAG, "refreshToken: refresh token  : Success ") }

        }catch (ex : Exception){
            // Only the web call is inside try; cancellation is passed on and values are emitted
            // outside it.
            if (ex is CancellationException) throw ex
            ex.printStackTrace()
            Log.e(TAG, "refreshToken: refresh token : Error ")
            ResponseState.Error(errorMapper(ex))

        }
        // Because this emit sits outside the try, an exception thrown by a downstream collector is
        // not turned into an Error.
        emit(state)

    }


    fun requestForOtp(
        otpRequestBody: OtpRequestBody,
    ): Flow<ResponseState<Any>> = flow {

        try {
            Log.d(TAG, "requestForOtp: ")
            emit(ResponseState.Loading)
            val response = authWebService.getOtp(otpRequestBody = otpRequestBody)
            emit(responseMapper(response))
        } catch (e: Exception) {
            // Passing e as the throwable writes its stack trace into the log instead of calling
            // printStackTrace.
            Log.e(TAG, "requestForOtp: EXCEPTION ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }

    }


}
