/*
 * Declares a reverse lookup that sends latitude and longitude as query parameters in their Double
 * string form; for example, 35.7 and 51.4 give ?lat=35.7&lon=51.4.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.geo.GeoReverseRemoteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoWebService {

    @GET("geo/v1.0/reverse")
    suspend fun reverse(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ) : Response<BaseResponse<GeoReverseRemoteResponse>>

}
