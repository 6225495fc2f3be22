/*
 * Turns Retrofit responses into ResponseState values for repositories that extend this class, and
 * maps failures to LocalException. responseMapper unwraps result.data on success. A 500 status
 * gets a fixed message. Any other failure has its error body parsed with Gson, mapped by the
 * two-argument errorMapper, and logged to Firebase Analytics under an event name built by
 * getEndpoint. If the body cannot be parsed, the one-argument errorMapper is used instead. context
 * must be assigned before any failure is logged; if it is not, logFbEvent swallows the exception
 * and the event is lost.
 */
package com.sky.apps.data.source.repository

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.telnorio.ewano.core.data.repository.BaseRepository.ErrorMessages
import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.entity.error.ErrorBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException
import com.telnorio.ewano.core.IO_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_HOST_EXCEPTION

open class BaseRepository {
    /**
     * Always the BaseRepository class name, even when a subclass is running.
     */
    private val TAG = BaseRepository::class.java.name
    /**
     * Matches path segments shaped as five hyphen-joined groups of 8, 4, 4, 4 and 12 characters,
     * which getEndpoint replaces with ACL_ID.
     */
    private val aclIdPattern =
        "([a-z-A-Z-0-9]){8}-([a-z-A-Z-0-9]){4}-([a-z-A-Z-0-9]){4}-([a-z-A-Z-0-9]){4}-([a-z-A-Z-0-9]){12}".toRegex()

    /**
     * Accessing either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharePref: SharedPref
    lateinit var context: Context

    @SuppressLint("LogNotTimber")
    private fun getEndpoint(url: String): String {
        val tokens: List<String> = url.trim().split("/")
        var apiEndPoint: String = ""
        for (token in tokens) {
            if (token.isNotEmpty())
                // Any all-digit segment becomes MOBILE, whatever the number stands for, so every
                // request to one route logs under a single event name.
                apiEndPoint += if (TextUtils.isDigitsOnly(token)) "/MOBILE"
                else if (token.matches(aclIdPattern)) "/ACL_ID"
                else "/$token"
        }

        if (apiEndPoint.startsWith("/services"))
            apiEndPoint = apiEndPoint.replace("/services", "")
        if (apiEndPoint.startsWith("/"))
            // indexOf is 0 here, so this drops only the leading slash.
            apiEndPoint = apiEndPoint.replaceRange(apiEndPoint.indexOf("/"), 1, "")

        apiEndPoint = apiEndPoint.replace("/", "_")
        apiEndPoint = apiEndPoint.replace("-", "_")
        apiEndPoint = apiEndPoint.replace(".", "")

        Log.d(TAG, "getEndpoint: $apiEndPoint")
        return apiEndPoint
    }

    /**
     * In the HTTP case the result carries the raw status code, the message ErrorMessages gives for
     * the body's status code, and that status code itself; other exception types get fixed codes
     * and ignore errorBody.
     */
    private fun errorMapper(exception: Exception, errorBody: ErrorBody): LocalException {

        return if (exception is HttpException) {
            Log.e(TAG, "errorMapper: Error Code :  " + exception.code())
            LocalException(exception.response()!!.raw().code,ErrorMessages.messageFor(errorBody.result.status.code.toString()),errorBody.result.status.code)
        } else if (exception is UnknownHostException) {
            // UnknownHostException is a subclass of IOException, so this branch must come before
            // the IOException check or it could never be reached.
            Log.e(TAG, "errorMapper: UNKNOWN_HOST_EXCEPTION ")
            LocalException(UNKNOWN_HOST_EXCEPTION)
        } else if (exception is IOException) {
            Log.e(TAG, "errorMapper: IO_EXCEPTION ")
            LocalException(IO_EXCEPTION)
        } else {
            Log.e(TAG, "errorMapper: UNKNOWN_EXCEPTION")
            LocalException(UNKNOWN_EXCEPTION)
        }
    }


    /**
     * Every exception is caught here, including an unassigned context, so a failed analytics call
     * never breaks the response mapping that called it.
     */
    @SuppressLint("MissingPermission")
    fun logFbEvent(endpoint: String, localException: LocalException?) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent(
                endpoint,
                getErrorCodeForFbEvent(endpoint, localException)
            )
        } catch (e: Exception) {
            Log.e(TAG, "logFbEvent: ", e)
        }
    }

    /**
     * ITEM_NAME prefers localCode over httpCode; for example, localCode -1 with httpCode 404 gives
     * "404", both -1 gives "-1", and a null exception gives "-3" through the elvis.
     */
    private fun getErrorCodeForFbEvent(itemCategory: String, localException: LocalException?): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME, when {
                localException == null -> null
                localException.localCode == -1 && localException.httpCode == -1 -> "-1"
                localException.localCode != -1 && localException.httpCode != -1 -> "${localException.localCode}"
                localException.localCode == -1 && localException.httpCode != -1 -> "${localException.httpCode}"
                localException.localCode != -1 && localException.httpCode == -1 -> "${localException.localCode}"
                else -> "-2"
            } ?: "-3"
        )
        return bundle
    }


    /**
     * A successful response must have a body, or the !! throws NullPointerException; only failures
     * are logged to Firebase.
     */
    fun <T> responseMapper(response: Response<BaseResponse<T>>): ResponseState<T> {

        Log.d(TAG, "responseMapper: Request Url : " + response.raw().request.url.encodedPath)

        return if (response.isSuccessful) {
            Log.d(TAG, "responseMapper:  Successful")
            Log.i(TAG, "responseMapper: Successful, result:  " + response.body()!!.result)
            Log.i(TAG, "responseMapper: Successful, data:  " + response.body()!!.result.data)


            val data = response.body()!!.result.data

            // The cast is unchecked because of type erasure, so a data value of the wrong type
            // only fails later, where the caller uses it.
            ResponseState.Success(data as T)
        } else {
            Log.e(TAG, "responseMapper:  NOT Successful")
            // A 500 status skips reading the body and logging, and returns fixed codes 500 and 503
            // with a fixed message.
            if (response.raw().code == 500) {
                ResponseState.Error(
                    LocalException(
                        500,
                        "کاربر گرامی، تعداد درخواست های شما بیش از حد مجاز است.\nلطفا دقایقی دیگر مراجعه فرمایید.",
                        503
                    )
                )
            } else {
                // errorBody() is read once here; the stream cannot be read again. A body that does
                // not parse to ErrorBody with a result and status is mapped as a plain HTTP error.
                try {
                val jsonError = response.errorBody()!!.string()

                val gson = Gson()
                Log.e(TAG, "responseMapper:  NOT Successful json : $jsonError")
                val errorBody = gson.fromJson(jsonError, ErrorBody::class.java)
                Log.d(TAG, "responseMapper: errorBody : $errorBody")
                Log.d(
                    TAG,
                    "responseMapper: errorBody : " + errorBody.result.status.code.toString()
                )

                // The HttpException is built only so errorMapper can take its HTTP code from the
                // response; it is never thrown.
                val exception = HttpException(response)
                val itemCategory = getEndpoint(response.raw().request.url.encodedPath)
                // errorMapper runs twice, once for the logged event and once for the returned
                // error; both calls get the same inputs.
                logFbEvent(itemCategory, errorMapper(exception, errorBody))
                ResponseState.Error(
                    errorMapper(
                        exception,
                        errorBody
                    )
                )
                } catch (e: Exception) {
                    Log.e(TAG, "responseMapper: error body not parsed", e)
                    // The fallback message is the one ErrorMessages gives for "0", with the raw
                    // HTTP code kept.
                    val localException = errorMapper(HttpException(response))
                    logFbEvent(getEndpoint(response.raw().request.url.encodedPath), localException)
                    ResponseState.Error(localException)
                }

            }
        }
    }

    /**
     * Maps exceptions from calls that throw instead of returning Response; an HTTP 500 gets the
     * fixed message with code 0, and any other HTTP status gets the raw code with the message for
     * "0".
     */
    fun errorMapper(exception: Exception): LocalException {
        Log.e(TAG, "errorMapper: exception :$exception")
        return if (exception is HttpException) {
            Log.e(TAG, "errorMapper: Error Code :  " + exception.code())
            if (exception.code() == 500)
                LocalException(
                    500,
                    "کاربر گرامی، تعداد درخواست های شما بیش از حد مجاز است.\nلطفا دقایقی دیگر مراجعه فرمایید.",
                    0
                )
            else
                LocalException(exception.response()!!.raw().code,ErrorMessages.messageFor("0"))
        } else if (exception is UnknownHostException) {
            Log.e(TAG, "errorMapper: UNKNOWN_HOST_EXCEPTION ")
            LocalException(UNKNOWN_HOST_EXCEPTION)
        } else if (exception is IOException) {
            Log.e(TAG, "errorMapper: IO_EXCEPTION ")
            LocalException(IO_EXCEPTION)
        } else {
            Log.e(TAG, "errorMapper: UNKNOWN_EXCEPTION")
            LocalException(UNKNOWN_EXCEPTION)
        }
    }
}
