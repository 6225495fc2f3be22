package com.sky.apps.data.source.remote.webservice

import com.google.gson.JsonObject
import com.sky.apps.data.apiDataModel.SpecialResp
import com.sky.apps.data.apiDataModel.base.BaseResponse
import com.sky.apps.data.apiDataModel.buynow.BuynowRes
import com.sky.apps.data.apiDataModel.club.ClubRegister
import com.sky.apps.data.apiDataModel.more.SimCardCreditRes
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import unnamed.Body
import unnamed.Delete
import unnamed.Get
import unnamed.Path
import unnamed.Post
import unnamed.Put
import unnamed.Response

/**
 * Profile, club and miscellaneous user endpoints.
 */
interface UserWebService {

    @Get("user/v1.0/profile")
    suspend fun getProfile(): Response<BaseResponse<ProfileRes>>

    /**
     * JvmSuppressWildcards keeps the value type as plain Any in the generated signature; without
     * it Kotlin emits a wildcard type, which the converter may not accept.
     */
    @Put("user/v1.0/profile/attribute")
    suspend fun updateProfileAttributes(@Body profileAttributes: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>

    @Put("user/v1.0/profile")
    suspend fun updateProfile(@Body profile: JsonObject): Response<BaseResponse<Any>>

    /**
     * A null serial leaves the path segment unfilled; callers should pass a non-null value.
     */
    @Post("ecommerce/v1.0/thirdparty/buynow/unlock/{serial}")
    suspend fun openBuynow(@Path("serial") serial: String?): Response<BaseResponse<BuynowRes>>

    @Get("mci/account/v1.0/balance/")
    suspend fun getSimCredit(): Response<BaseResponse<SimCardCreditRes>>

    /**
     * serviceCode defaults to "PERSPOLIS"; deleteClub uses the same default, so both act on the
     * same club unless a code is given.
     */
    @Post("club/v1.0/{serviceCode}")
    suspend fun registerClub(@Path("serviceCode") serviceCode:String = "PERSPOLIS", @Body register:ClubRegister): Response<BaseResponse<Any>>

    @Delete("club/v1.0/{serviceCode}")
    suspend fun deleteClub(@Path("serviceCode") serviceCode:String = "PERSPOLIS"): Response<BaseResponse<Any>>

    @Get("ecommerce/v1.0/reserve/store7/qcom")
    suspend fun getSpecialList() : Response<BaseResponse<ArrayList<SpecialResp>>>


}
