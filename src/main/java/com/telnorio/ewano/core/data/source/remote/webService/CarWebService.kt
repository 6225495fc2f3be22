/*
 * Retrofit contract for vehicle services keyed by a plate id. It covers adding, renaming and
 * deleting plates, a freeway toll inquiry with submit and confirm steps, and traffic violation
 * lookups and payment. Violation calls take the caller's msisdn as an explicit header and a
 * balances query string rather than relying on defaults. Every call returns a raw Response, so
 * non-2xx statuses must be checked by the caller; only the violation image skips the BaseResponse
 * wrapper.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.AddPlateResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ConfirmFreewayTollsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.FreewayInquiryResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.LatestViolationInquiryResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.SubmitFreewayTollsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.UpdatePlateRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ViolationDetailsResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import okhttp3.ResponseBody

interface CarWebService {

    @POST("payment/car/v1.0/plate/submit")
    suspend fun addPlate(
        @Body addPlateRequest: AddPlateRequest
    ): Response<BaseResponse<AddPlateResponse>>

    @PUT("payment/car/toll/v1.0/{id}/confirm")
    suspend fun confirmFreewayTolls(
        @Path("id") plateId: String, @Body paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Response<BaseResponse<ConfirmFreewayTollsResponse>>

    /**
     * The payload is typed as Any, so nothing beyond BaseResponse's own fields is modeled for this
     * call.
     */
    @DELETE("payment/car/v1.0/plate/{id}")
    suspend fun deletePlate(
        @Path("id") id: String
    ): Response<BaseResponse<Any>>

    @GET("payment/car/toll/v1.0/plate/{id}")
    suspend fun freewayTollsInquiry(
        @Path("id") plateId: String
    ): Response<BaseResponse<FreewayInquiryResponse>>

    @GET("payment/car/violations/v1.0/plate/{id}/latest")
    suspend fun getLastViolationInquiry(
        @Path("id") plateId: String
    ): Response<BaseResponse<LatestViolationInquiryResponse>>

    @POST("auth/v1.0/otp")
    suspend fun getOtp(
        @Body otpRequest: OtpRequest
    ): Response<BaseResponse<String>>

    @GET("payment/car/violations/v1.0/plate/{id}")
    suspend fun getViolationDetails(
        @Header("msisdn") msisdn: String, @Path("id") plateId: String, @Query(
            "balances"
        ) balances: String
    ): Response<BaseResponse<List<ViolationDetailsResponse>>>

    /**
     * Returns the raw OkHttp ResponseBody, which is not parsed as JSON, so the caller must read
     * and close the stream itself.
     */
    @GET("payment/car/violations/v1.0/plate/{id}/image/{violationId}")
    suspend fun getViolationImage(
        @Header(
            "msisdn"
        ) msisdn: String, @Path("id") plateId: String, @Path("violationId") violationId: String
    ): Response<ResponseBody>

    /**
     * Sends a PUT on the id with the msisdn header and balances query and returns a String
     * payload. Unlike getViolationDetails, this path has no plate segment.
     */
    @PUT("payment/car/violations/v1.0/{id}")
    suspend fun belviNia(
        @Header("msisdn") msisdn: String, @Path("id") id: String, @Query("balances") balances: String
    ): Response<BaseResponse<String>>

    @POST("payment/car/toll/v1.0/plate/{id}/submit")
    suspend fun submitFreewayTolls(
        @Path("id") plateId: String
    ): Response<BaseResponse<SubmitFreewayTollsResponse>>

    /**
     * The body comes before the path id in the parameter list. Retrofit matches parameters by
     * annotation, so the order only matters to Kotlin callers.
     */
    @PATCH("payment/car/v1.0/plate/{id}")
    suspend fun updatePlate(
        @Body updatePlateRequest: UpdatePlateRequest, @Path("id") plateId: String
    ): Response<BaseResponse<String>>
}
