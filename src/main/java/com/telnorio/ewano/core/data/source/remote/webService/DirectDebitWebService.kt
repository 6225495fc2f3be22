/*
 * Declares the direct-debit contract calls: create, change status, patch, delete, and pay from a
 * contract. Calls on an existing contract put its id in the path, so each id is URL-encoded into
 * that segment; request objects are sent as bodies.
 */
package com.telnorio.ewano.core.data.source.remote.webService

import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.DirectDebitPaymentRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.PayByDirectDebitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.directdebit.RequestToConnectBankAccountRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DirectDebitWebService {

    /**
     * requestToConnectBankAccount posts to this same path and gets the same response type; only
     * its request body type differs.
     */
    @POST("payment/vellarel/v1.0/contract")
    suspend fun activateContract(
        @Body req: ActivateContractReq
    ) : Response<BaseResponse<ActivateContractRemoteResponse>>

    @PUT("payment/vellarel/v1.0/contract/{id}/status")
    suspend fun changeContractStatus(
        @Path("id")id: String ,
        @Body req: SwitchContractStateReq
    ) : Response<BaseResponse<Any>>

    /**
     * The body comes before the path parameter here. Retrofit binds arguments by annotation, not
     * by position, so this order does not change the request, but callers passing arguments by
     * position must put the body first.
     */
    @PATCH("payment/vellarel/v1.0/contract/{id}")
    suspend fun updateContract(
        @Body req: UpdateContractReq,
        @Path("id")id: String
    ) : Response<BaseResponse<UpdateContractRemoteResponse>>

    /**
     * Shares its path with updateContract; the HTTP method alone selects deletion.
     */
    @DELETE("payment/vellarel/v1.0/contract/{id}")
    suspend fun deleteContract(
        @Path("id")id: String
    ) : Response<BaseResponse<Any>>

    @POST("payment/vellarel/v1.0")
    suspend fun payFromDirectDebit(
        @Body req: PayByDirectDebitRequest
    ) : Response<BaseResponse<DirectDebitPaymentRemoteResponse>>

    @POST("payment/vellarel/v1.0/contract")
    suspend fun requestToConnectBankAccount(
        @Body req: RequestToConnectBankAccountRequest
    ) : Response<BaseResponse<ActivateContractRemoteResponse>>
}
