package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.profile.ProfileRemoteResponse
import com.google.gson.JsonObject

/**
 * Read and write of the user profile. The PUT responses carry an untyped payload.
 */
interface ProfileWebService {

    @GET("user/v1.0/profile")
    suspend fun getProfile(): Response<BaseResponse<ProfileRemoteResponse>>

    /**
     * Takes a raw JsonObject, so whatever fields are placed in it are sent unchecked.
     */
    @PUT("user/v1.0/profile")
    suspend fun updateProfile(
        @Body profileRes: JsonObject
    ): Response<BaseResponse<Any>>

    /**
     * Map values are serialized by the configured converter, so each value must be serializable.
     * Without wildcards in its signature (Retrofit refuses a `? extends Object` body type).
     */
    @PUT("user/v1.0/profile/attribute")
    suspend fun updateProfileAttributes(
        @Body profileData: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Any>>

}
