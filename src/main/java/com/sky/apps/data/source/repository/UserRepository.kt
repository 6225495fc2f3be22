/*
 * Wraps each user-related web service call in a cold Flow that emits Loading first, then the
 * response passed through responseMapper. If the call fails, it emits an Error holding the
 * errorMapper result. Nothing runs until a flow is collected, and each collection issues a fresh
 * request. The methods share only the web service and the log tag, so they may be called in any
 * order. getProfile handles failures with the catch operator, while the other methods use
 * try/catch inside the flow builder.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.google.gson.JsonObject
import com.sky.apps.data.apiDataModel.SpecialResp
import com.sky.apps.data.apiDataModel.buynow.BuynowRes
import com.sky.apps.data.apiDataModel.club.ClubRegister
import com.sky.apps.data.apiDataModel.more.SimCardCreditRes
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.UserWebService
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserRepository(private val userWebService: UserWebService) : BaseRepository() {

    /**
     * Evaluates to the simple class name, so every log line from these methods is tagged with it.
     */
    val TAG = UserRepository::class.java.simpleName

    /**
     * Collecting this flow twice sends two profile requests, because the builder body re-runs per
     * collector.
     */
    fun getProfile(): Flow<ResponseState<ProfileRes>> = flow {
        Log.d(TAG, "getProfile: ")
        // A failure downstream while Loading or the result is delivered passes on to the
        // collector; only a failure of the request or its mapping becomes an Error emission.
        emit(ResponseState.Loading)
        val profile = userWebService.getProfile()
        emit(responseMapper(profile))
    }.catch { e ->
        Log.e(TAG, "getProfile: error: ", e)
        // catch receives any Throwable, but only an Exception is mapped into an Error emission.
        // Anything else is rethrown to the collector.
        emit(ResponseState.Error(errorMapper(e as? Exception ?: throw e)))
    }

    fun updateProfile(profileData: JsonObject): Flow<ResponseState<Any>> = flow {
        // The try block encloses both emissions, so the Loading state is always delivered before
        // the request starts.
        try {
            Log.d(TAG, "updateProfile: ")
            emit(ResponseState.Loading)
            val response = userWebService.updateProfile(profileData)
            emit(responseMapper(response))
        } catch (e: Exception) {
            Log.e(TAG, "updateProfile: error: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }


    /**
     * The map is handed to the web service unchanged; the repository adds no keys and does no
     * validation.
     */
    fun updateProfileAttributes(profileData: Map<String ,Any>): Flow<ResponseState<Any>> = flow {
        try {
            Log.d(TAG, "updateProfileAttributes: ")
            emit(ResponseState.Loading)
            val response = userWebService.updateProfileAttributes( profileData)
            emit(responseMapper(response))
        } catch (e: Exception) {
            Log.e(TAG, "updateProfileAttributes: error: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

    fun openBuynow(serial: String): Flow<ResponseState<BuynowRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = userWebService.openBuynow(serial)
            emit(responseMapper(response))
            // This debug log is written only after the emission has returned, so a failed request
            // skips it and logs the error instead.
            Log.d(TAG, "openBuynow: ")
        } catch (e: Exception) {
            Log.e(TAG, "openBuynow: error: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

    fun registerClub(clubRegister: ClubRegister): Flow<ResponseState<Any>> = flow {
        try {
            emit(ResponseState.Loading)
            // The first parameter of the web service call keeps its default value
            val response = userWebService.registerClub(register = clubRegister)
            emit(responseMapper(response))
            Log.d(TAG, "registerClub: ")
        } catch (e: Exception) {
            Log.e(TAG, "registerClub: error: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

    /**
     * The list type is java.util.ArrayList, the same class the Kotlin ArrayList alias refers to.
     */
    fun getSpecialList(): Flow<ResponseState<ArrayList<SpecialResp>>> = flow {
        try {
            emit(ResponseState.Loading)
            val specialList = userWebService.getSpecialList()
            emit(responseMapper(specialList))
            Log.d(TAG, "getSpecialList: ")
        } catch (e: Exception) {
            Log.e(TAG, "getSpecialList: error: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

    /**
     * The call takes no arguments, so the target of the deletion is left entirely to the web
     * service.
     */
    fun deleteClub(): Flow<ResponseState<Any>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = userWebService.deleteClub()
            emit(responseMapper(response))
            Log.d(TAG, "deleteClub: ")
        } catch (e: Exception) {
            Log.e(TAG, "deleteClub: error: ", e)
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

    fun getSimCredit(): Flow<ResponseState<SimCardCreditRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val simCredit = userWebService.getSimCredit()
            emit(responseMapper(simCredit))
            Log.d(TAG, "getSimCredit: ")
        } catch (e: Exception) {
            // Here the Error is emitted before the failure is logged, which is the reverse of the
            // order used in the other methods.
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getSimCredit")
        }
    }

}
