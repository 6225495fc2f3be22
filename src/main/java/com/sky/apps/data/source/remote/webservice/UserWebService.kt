/*
 * Declares Retrofit calls for reading and updating the profile, a third-party unlock by serial,
 * SIM balance, club register and delete, and a reserve list. Each is a suspend function returning
 * Response, so callers check the HTTP status themselves.
 */
package com.sky.apps.data.source.remote.webservice

import com.google.gson.JsonObject
import com.sky.apps.data.apiDataModel.SpecialResp
import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.buynow.BuynowRes
import com.sky.apps.data.apiDataModel.club.ClubRegister
import com.sky.apps.data.apiDataModel.more.SimCardCreditRes
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserWebService {

    @GET("user/v1.0/profile")
    suspend fun getProfile(): Response<BaseResponse<ProfileRes>>

    /**
     * JvmSuppressWildcards keeps the value type as Any instead of a wildcard, which Retrofit
     * rejects in parameter types.
     */
    @PUT("user/v1.0/profile/attribute")
    suspend fun updateProfileAttributes(@Body profileAttributes: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>

    @PUT("user/v1.0/profile")
    suspend fun updateProfile(@Body profile: JsonObject): Response<BaseResponse<Any>>

    /**
     * The serial is nullable, but Retrofit throws IllegalArgumentException when a Path value is
     * null.
     */
    @POST("ecommerce/v1.0/thirdparty/buynow/unlock/{serial}")
    suspend fun openBuynow(@Path("serial") serial: String?): Response<BaseResponse<BuynowRes>>

    @GET("mci/account/v1.0/balance/")
    suspend fun getSimCredit(): Response<BaseResponse<SimCardCreditRes>>

    /**
     * serviceCode defaults to PERSPOLIS but precedes the body. A caller that omits it must pass
     * register as a named argument.
     */
    @POST("club/v1.0/{serviceCode}")
    suspend fun registerClub(@Path("serviceCode") serviceCode:String = "PERSPOLIS", @Body register:ClubRegister): Response<BaseResponse<Any>>

    @DELETE("club/v1.0/{serviceCode}")
    suspend fun deleteClub(@Path("serviceCode") serviceCode:String = "PERSPOLIS"): Response<BaseResponse<Any>>

    @GET("ecommerce/v1.0/reserve/store7/qcom")
    suspend fun getSpecialList() : Response<BaseResponse<ArrayList<SpecialResp>>>


}
