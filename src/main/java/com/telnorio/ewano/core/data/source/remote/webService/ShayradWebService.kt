/*
 * Wraps four document inquiry flows on one ebinquiries/v1.0/doc resource: driving license, active
 * plate, passport and negative score. Each flow has a submit that posts a body to doc, an inquiry
 * that GETs doc/{id} with a fixed type query, and a confirm that PUTs doc/{id}/confirm. The
 * license, plate and passport submits send the same body type, so only the body content tells them
 * apart. The license confirm and both later negative score calls add an msisdn header; the plate
 * and passport confirms do not.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ActivePlateInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.DrivingLicenseInquiryRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.PassportConfirmedRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ShayradSubmittedIdRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody

interface ShayradWebService {

    //-----------------------------------driving license----------------------------------------
    @POST("ebinquiries/v1.0/doc")
    suspend fun submitDrivingLicense(
        @Body body: ShayradSubmitRequestBody
    ): Response<BaseResponse<ShayradSubmittedIdRemoteResponse>>

    /**
     * Retrofit keeps the static type=DRIVING_LICENSE query from the template and replaces only
     * {id}. A placeholder is allowed in the path part but would be rejected inside the query
     * string.
     */
    @GET("ebinquiries/v1.0/doc/{id}?type=DRIVING_LICENSE")
    suspend fun inquiryDrivingLicense(
        @Path("id") id: String
    ): Response<BaseResponse<DrivingLicenseInquiryRemoteResponse>>

    /**
     * Uses the same URL as the plate and passport confirms. Only the extra msisdn header and the
     * model used to parse the reply differ.
     */
    @PUT("ebinquiries/v1.0/doc/{id}/confirm")
    suspend fun confirmDrivingLicense(
        @Path("id") id: String,
        @Body paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
        @Header("msisdn") mobileNumber: String,
    ): Response<BaseResponse<DrivingLicenseInquiryRemoteResponse>>

    //-----------------------------------------active plate --------------------------------------------

    @POST("ebinquiries/v1.0/doc")
    suspend fun submitActivePlate(
        @Body body: ShayradSubmitRequestBody
    ): Response<BaseResponse<ShayradSubmittedIdRemoteResponse>>

    /**
     * Has the same shape as the license inquiry except for type=PLATE and the response model.
     * Nothing here ties an id to its flow, so an id from another flow still builds a valid URL.
     */
    @GET("ebinquiries/v1.0/doc/{id}?type=PLATE")
    suspend fun inquiryActivePlate(@Path("id") id: String)
            : Response<BaseResponse<ActivePlateInquiryRemoteResponse>>

    @PUT("ebinquiries/v1.0/doc/{id}/confirm")
    suspend fun confirmActivePlate(
        @Path("id") id: String,
        @Body paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ): Response<BaseResponse<ActivePlateInquiryRemoteResponse>>

    //-----------------------------------------passport --------------------------------------------
    @POST("ebinquiries/v1.0/doc")
    suspend fun submitPassport(
        @Body body: ShayradSubmitRequestBody
    ): Response<BaseResponse<ShayradSubmittedIdRemoteResponse>>

    @GET("ebinquiries/v1.0/doc/{id}?type=PASSPORT")
    suspend fun inquiryPassport(
        @Path("id") id: String
    ): Response<BaseResponse<PassportConfirmedRemoteResponse>>

    @PUT("ebinquiries/v1.0/doc/{id}/confirm")
    suspend fun confirmPassport(
        @Path("id") id: String,
        @Body paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ): Response<BaseResponse<PassportConfirmedRemoteResponse>>
    //-------------------------------------negative score-------------------------------------------------

    @POST("ebinquiries/v1.0/doc")
    suspend fun submitNegativeScore(
        @Body
        submitObject: SubmitNegativeScoreRequestBody
    ): Response<BaseResponse<SubmitNegativeScoreRemoteResponse>>

    /**
     * Unlike the other three inquiries, this one also needs the msisdn header. Its reply is parsed
     * as ConfirmNegativeScoreRemoteResponse, the same model the confirm call returns.
     */
    @GET("ebinquiries/v1.0/doc/{id}?type=DRIVING_NEGATIVE_SCORE")
    suspend fun inquiryNegativeScore(
        @Path("id") id: String,
        @Header("msisdn") msisdn: String
    ): Response<BaseResponse<ConfirmNegativeScoreRemoteResponse>>

    /**
     * Takes its own ConfirmNegativeScoreRequestBody, not the PaymentConfirmUsedBalances body of
     * the other three confirms, yet it PUTs to the same doc/{id}/confirm URL.
     */
    @PUT("ebinquiries/v1.0/doc/{id}/confirm")
    suspend fun confirmNegativeScore(
        @Path("id") id: String,
        @Header("msisdn") msisdn: String,
        @Body confirmObject: ConfirmNegativeScoreRequestBody
    ): Response<BaseResponse<ConfirmNegativeScoreRemoteResponse>>
}
