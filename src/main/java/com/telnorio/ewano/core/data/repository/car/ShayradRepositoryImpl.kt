/*
 * Exposes passport, active plate and driving license operations, each as a cold flow that emits
 * Loading and then one state. Every method calls ShayradWebService, takes result.data from the
 * body, converts it with a car extension where one is applied, and passes the response and that
 * value to responseMapper. An exception is printed and turned into an Error by errorMapper.
 * Nothing runs until the flow is collected, and each new collection sends the request again. The
 * confirm methods send the used balances along with the id.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.extension.car.toDrivingLicenseInquiryEntity
import com.telnorio.ewano.core.data.extension.car.toPassportConfirmedEntity
import com.telnorio.ewano.core.data.extension.car.toActivePlateInquiryEntity
import com.telnorio.ewano.core.data.extension.car.toShayradSubmittedIdEntity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.webService.ShayradWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * shayradWebService is a public property, and every method sends its request through it.
 */
class ShayradRepositoryImpl(
    val shayradWebService: ShayradWebService,
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), ShayradRepository {

    private val TAG = "ShayradRepositoryImpl"

    /**
     * Sends the id and hands the body's data to responseMapper unconverted; the data is null when
     * any of body, result or data is missing.
     */
    override suspend fun inquiryPassport(id: String): Flow<ResponseState<*>> =
        flow {
            // The try wraps only the request, so an exception thrown downstream while a value is
            // delivered passes through to the collector.
            emit(ResponseState.Loading)
            // The try is an expression, so success and failure both end in the single emit below.
            val result: ResponseState<*> = try {
                val response = shayradWebService.inquiryPassport(id)
                responseMapper(response, response.body()?.result?.data)
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseState.Error<Nothing>(errorMapper(e))
            }
            // Emitted outside the try whatever the outcome, after Loading has already gone out.
            emit(result)
        }

    /**
     * Sends the id with the balances to use; the data, if present, becomes a passport confirmed
     * entity before mapping.
     */
    override suspend fun confirmPassport(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.confirmPassport(id, paymentConfirmUsedBalances)
                emit(responseMapper(response, response.body()?.result?.data?.toPassportConfirmedEntity()))
            } catch (e: Exception) {
                // The stack trace goes to standard error, and the collector receives only the
                // Error state.
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

    /**
     * The body's data goes to responseMapper as received, without an entity conversion.
     */
    override suspend fun submitPassport(body: ShayradSubmitRequestBody): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.submitPassport(body)
                emit(responseMapper(response, response.body()?.result?.data))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

    /**
     * Passes the active plate inquiry data through unconverted, so its type is whatever the
     * service declares.
     */
    override suspend fun inquiryActivePlate(id: String): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.inquiryActivePlate(id)
                emit(responseMapper(response, response.body()?.result?.data))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

    /**
     * Converts the confirmation data with toActivePlateInquiryEntity before mapping; the balances
     * travel with the id.
     */
    override suspend fun confirmActivePlate(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.confirmActivePlate(id, paymentConfirmUsedBalances)
                emit(responseMapper(response, response.body()?.result?.data?.toActivePlateInquiryEntity()))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

    /**
     * Submit data is handed over unconverted, as in submitPassport.
     */
    override suspend fun submitActivePlate(body: ShayradSubmitRequestBody): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.submitActivePlate(body)
                emit(responseMapper(response, response.body()?.result?.data))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

    /**
     * Driving license inquiry data is passed on without conversion.
     */
    override suspend fun inquiryDrivingLicense(id: String): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.inquiryDrivingLicense(id)
                emit(responseMapper(response, response.body()?.result?.data))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

    /**
     * Besides id and balances, this confirm also sends mobileNumber, in that argument order.
     */
    override suspend fun confirmDrivingLicense(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
        mobileNumber: String
    ): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.confirmDrivingLicense(
                    id,
                    paymentConfirmUsedBalances,
                    mobileNumber
                )
                // Present data becomes a driving license inquiry entity; a missing one stays null.
                emit(responseMapper(response, response.body()?.result?.data?.toDrivingLicenseInquiryEntity()))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

    /**
     * Unlike the other two submits, converts its data, here with toShayradSubmittedIdEntity.
     */
    override suspend fun submitDrivingLicense(body: ShayradSubmitRequestBody): Flow<ResponseState<*>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = shayradWebService.submitDrivingLicense(body)
                emit(responseMapper(response, response.body()?.result?.data?.toShayradSubmittedIdEntity()))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error<Nothing>(errorMapper(e)))
            }
        }

}
