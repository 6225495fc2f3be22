/*
 * Retrofit contract for car price inquiries. Every lookup is a GET on the same
 * ebinquiries/v1.0/doc path with type=CAR_PRICE, and the filter query alone picks which list the
 * server returns. The code query carries the key chosen in an earlier step, and getCarType also
 * needs a year. A filled SubmitCarPriceRequestBody is POSTed to that path, then the inquiry is
 * confirmed with a PUT and read back with a GET, both keyed by an id in the path.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarBodyInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarBrandInquiryRemoteResponseItem
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarColorInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarModelInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarTypeInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody

import java.util.ArrayList

interface CarPriceWebService {

    @POST("ebinquiries/v1.0/doc")
    suspend fun submitCarPrice(
        @Body submitCarPriceBody: SubmitCarPriceRequestBody
    ): Response<BaseResponse<SubmitCarPriceRemoteResponse>>


    /**
     * Kotlin default arguments fill type and filter at the call site, so Retrofit always receives
     * both. Overriding filter here changes which list the server returns, while the declared
     * ArrayList element type stays the same.
     */
    @GET("ebinquiries/v1.0/doc")
    suspend fun getCardBrands(
        @Query("type") type: String = "CAR_PRICE", @Query("filter") filter: String = "BRAND"
    ): Response<BaseResponse<ArrayList<CarBrandInquiryRemoteResponseItem>>>


    @GET("ebinquiries/v1.0/doc")
    suspend fun getCarModelYears(
        @Query("type") type: String = "CAR_PRICE", @Query(
            "filter"
        ) filter: String = "YEAR", @Query(
            "code"
        ) modelCode: String
    ): Response<BaseResponse<ArrayList<String>>>

    /**
     * For example, getCarType(modelCode = "X", year = "Y") sends
     * ?type=CAR_PRICE&filter=TYPE&code=X&year=Y, with the two defaults supplied by Kotlin.
     */
    @GET("ebinquiries/v1.0/doc")
    suspend fun getCarType(
        @Query("type") type: String = "CAR_PRICE", @Query(
            "filter"
        ) filter: String = "TYPE", @Query(
            "code"
        ) modelCode: String, @Query(
            "year"
        ) year: String
    ): Response<BaseResponse<ArrayList<CarTypeInquiryRemoteResponse>>>

    @GET("ebinquiries/v1.0/doc")
    suspend fun getCarModel(
        @Query("type") type: String = "CAR_PRICE", @Query(
            "filter"
        ) filter: String = "MODEL", @Query(
            "code"
        ) carCode: String
    ): Response<BaseResponse<List<CarModelInquiryRemoteResponse>>>

    @GET("ebinquiries/v1.0/doc")
    suspend fun getCarColor(
        @Query("type") type: String = "CAR_PRICE", @Query(
            "filter"
        ) filter: String = "COLOR", @Query(
            "code"
        ) carCode: String
    ): Response<BaseResponse<List<CarColorInquiryRemoteResponse>>>

    @GET("ebinquiries/v1.0/doc")
    suspend fun getCarBody(
        @Query("type") type: String = "CAR_PRICE", @Query("filter") filter: String = "BODY", @Query(
            "code"
        ) carCode: String
    ): Response<BaseResponse<List<CarBodyInquiryRemoteResponse>>>

    /**
     * The id goes into the path segment and is URL-encoded by Retrofit. The response type matches
     * inquiryCarPrice, so both calls map through ConfirmCarPriceRemoteResponse.
     */
    @PUT("ebinquiries/v1.0/doc/{id}/confirm")
    suspend fun confirmCarPrice(
        @Path("id") submitId: String, @Body confirmCarPriceBody: ConfirmCarPriceRequestBody
    ): Response<BaseResponse<ConfirmCarPriceRemoteResponse>>


    /**
     * Unlike confirmCarPrice, this read also sends type=CAR_PRICE as a query next to the path id.
     */
    @GET("ebinquiries/v1.0/doc/{id}")
    suspend fun inquiryCarPrice(
        @Query("type") type: String = "CAR_PRICE", @Path("id") submitId: String
    ): Response<BaseResponse<ConfirmCarPriceRemoteResponse>>
}
