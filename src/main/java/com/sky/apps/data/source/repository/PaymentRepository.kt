/*
 * Wraps each payment web-service call in a cold Flow of ResponseState values, covering wallet,
 * card, SIM top-up and package, bill, QR, direct-debit and card-to-card requests. Nearly every
 * method has the same shape. It emits Loading, makes one call on paymentWebService, passes the raw
 * response through responseMapper from BaseRepository and emits the result; any Exception becomes
 * ResponseState.Error through errorMapper. The two top-up and package inquiries instead poll the
 * service on a fixed delay until the status leaves SUBMITTED or the attempts run out. Nothing runs
 * until a collector starts a flow, and each new collection repeats the network calls.
 */
package com.sky.apps.data.source.repository

import android.util.Log
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.bills.ConfirmBillRes
import com.sky.apps.data.apiDataModel.bills.InquiryBillRes
import com.sky.apps.data.apiDataModel.bills.SubmitBillReq
import com.sky.apps.data.apiDataModel.bills.SubmitBillRes
import com.sky.apps.data.apiDataModel.cardToCard.CardToCardSubmitReq
import com.sky.apps.data.apiDataModel.cardToCard.CardToCardSubmitRes
import com.sky.apps.data.apiDataModel.connectToBankAccount.PayByDirectDebitReq
import com.sky.apps.data.apiDataModel.qr.ConfirmQrReq
import com.sky.apps.data.apiDataModel.qr.ConfirmQrRes
import com.sky.apps.data.apiDataModel.qr.InquiryQrRes
import com.sky.apps.data.apiDataModel.qr.SubmitQrReq
import com.sky.apps.data.apiDataModel.qr.SubmitQrRes
import com.sky.apps.data.apiDataModel.simPackage.SimPackageRes
import com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq
import com.sky.apps.data.apiDataModel.simPackage.SubmitSimPackageReq
import com.sky.apps.data.apiDataModel.simPackage.TopupBalance
import com.sky.apps.data.apiDataModel.simPackage.TopupRefrence
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.apiDataModel.wallet.CashoutSubmitReq
import com.sky.apps.data.apiDataModel.wallet.CashoutSubmitRes
import com.sky.apps.data.apiDataModel.wallet.IncreaseCreditSubmitReq
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentTopopAndSimPackageRes
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitReq
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitRes
import com.sky.apps.data.apiDataModel.wallet.PaymentByCardSubmitReq
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmReq
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmRes
import com.sky.apps.data.apiDataModel.wallet.PaymentSubmitRes
import com.sky.apps.data.apiDataModel.wallet.PaymentTransactionsRes
import com.sky.apps.data.apiDataModel.wallet.UpdateCard
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.remote.webservice.PaymentWebService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AppLog
import java.util.ArrayList

/**
 * Holds no mutable state. The injected web service is its only dependency, and the mappers come
 * from BaseRepository, so each flow built here is independent of the others.
 */
class PaymentRepository(private val paymentWebService: PaymentWebService) : BaseRepository() {
    /**
     * Fully qualified class name, used as the log tag by every method except the three QR methods,
     * which log under AppLog.TAG.
     */
    private val TAG: String = PaymentRepository::class.java.name
    //wallet
    fun confirmWalletIncrease(
        paymentId: String,
        confirmReq: PaymentConfirmReq
    ): Flow<ResponseState<PaymentConfirmRes>> = flow {
        // Unlike the other methods, Loading is emitted outside the try. Only the web call and the
        // mapping are covered by the catch, so a failure thrown while emitting is not turned into
        // an Error state.
        emit(ResponseState.Loading)
        // try is used as an expression here. result is either the mapped response or an Error
        // built from errorMapper(e), and exactly one of them is emitted below.
        val result: ResponseState<PaymentConfirmRes> = try {
            val response = paymentWebService.confirmWalletIncrease(paymentId, confirmReq)
            responseMapper(response)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "confirmWalletIncrease: error: ${e}")
            ResponseState.Error(errorMapper(e))
        }
        // emit suspends until the collector has handled the value, so the log line after it runs
        // only once the result has been consumed.
        emit(result)
        Log.d(TAG, "confirmWalletIncrease: ")
    }

    /**
     * emit sits inside the try here, so an exception thrown anywhere in the block, including
     * during emission, is caught and reported as an Error emission.
     */
    fun submitWalletIncrease(increaseCreditSubmitReq: IncreaseCreditSubmitReq): Flow<ResponseState<PaymentSubmitRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.submitWalletIncrease(increaseCreditSubmitReq)
                emit(responseMapper(response))
                Log.d(TAG, "submitWalletIncrease: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "submitWalletIncrease: error: ${e}")
            }
        }

    /**
     * The flow is cold and nothing caches the response, so a collector that re-collects or
     * restarts this flow sends the cash-out request a second time.
     */
    fun submitCashOut(cashoutSubmitReq: CashoutSubmitReq): Flow<ResponseState<CashoutSubmitRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.submitCashout(cashoutSubmitReq)

            emit(responseMapper(response))
            Log.d(TAG, "submitCashOut: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "submitCashOut: error: ${e}")
        }
    }

    /**
     * body defaults to a freshly constructed PaymentConfirmReq(), so callers can confirm with only
     * the paymentId. Whatever the no-argument constructor holds is what gets sent.
     */
    fun confirmCashOut(
        paymentId: String,
        body: PaymentConfirmReq = PaymentConfirmReq()
    ): Flow<ResponseState<PaymentConfirmRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.confirmCashout(paymentId, body)

            emit(responseMapper(response))
            Log.d(TAG, "confirmCashOut: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "confirmCashOut: error: ${e}")
        }
    }

    //card
    fun editCard(updateCard: UpdateCard): Flow<ResponseState<CardsRes>> = flow {
        // A failed card update surfaces to the collector as an Error state after Loading, not as a
        // thrown exception, like every other call in this class.
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.editCard(updateCard)

            emit(responseMapper(response))
            Log.d(TAG, "editCard: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "editCard: error: ${e}")
        }
    }

    /**
     * Keyed by refId, while the cash-out and card-to-card confirmations take a paymentId. All
     * three send a PaymentConfirmReq and expect a PaymentConfirmRes.
     */
    fun confirmPaymentByCard(
        refId: String,
        confirmReq: PaymentConfirmReq
    ): Flow<ResponseState<PaymentConfirmRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.confirmPaymentByCard(refId, confirmReq)

            emit(responseMapper(response))
            Log.d(TAG, "confirmPaymentByCard: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "confirmPaymentByCard: error: ${e}")
        }
    }

    /**
     * Only the submit step exists for IPG in this repository. The mapped IpgSubmitRes is emitted
     * as is, with no matching confirm or inquiry method here.
     */
    fun payByIpg(body: IpgSubmitReq): Flow<ResponseState<IpgSubmitRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.payByIpgSubmit(body)

            emit(responseMapper(response))
            Log.d(TAG, "payByIpg: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "payByIpg: error: ${e}")
        }
    }

    /**
     * Calls confirmCardToCard. The matching submit step is submitTransferByCard at the end of the
     * class, which sends the CardToCardSubmitReq.
     */
    fun confirmTransferByCard(
        paymentId: String,
        paymentConfirmReq: PaymentConfirmReq
    ): Flow<ResponseState<PaymentConfirmRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.confirmCardToCard(paymentId, paymentConfirmReq)

            emit(responseMapper(response))
            Log.d(TAG, "confirmTransferByCard: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "confirmTransferByCard: error: ${e}")
        }
    }

    //wallet
    fun submitPaymentByCard(body: PaymentByCardSubmitReq): Flow<ResponseState<PaymentSubmitRes>> =
        flow {
            // Yields the same PaymentSubmitRes type as submitWalletIncrease, but it is sent
            // through the card-payment endpoint with a PaymentByCardSubmitReq body.
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.submitPaymentByCard(body)
                emit(responseMapper(response))
                Log.d(TAG, "submitPaymentByCard: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "submitPaymentByCard: error: ${e}")
            }
        }

    fun confirmBuyPackage(refId: String): Flow<ResponseState<TopupBalance>> = flow {
        // confirmBuyPackage and confirmBuyCharge take only a refId and no request body. Both yield
        // a TopupBalance from their respective endpoints.
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.confirmPackage(refId)
            emit(responseMapper(response))
            Log.d(TAG, "confirmBuyPackage: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "confirmBuyPackage: error: ${e}")
        }
    }

    fun confirmBuyCharge(refId: String): Flow<ResponseState<TopupBalance>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.confirmTopUp(refId)
            emit(responseMapper(response))
            Log.d(TAG, "confirmBuyCharge: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "confirmBuyCharge: error: ${e}")
        }
    }

    //sim package
    fun submitBuyPackage(body: SubmitSimPackageReq): Flow<ResponseState<TopupRefrence>> = flow {
        // submitBuyPackage and submitBuyCharge both yield a TopupRefrence. The refId later given
        // to the confirm and inquiry methods is a plain string from the caller, and nothing in
        // this class ties the steps together.
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.submitPackage(body)
            emit(responseMapper(response))
            Log.d(TAG, "submitBuyPackage: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "submitBuyPackage: error: ${e}")
        }
    }

    fun submitBuyCharge(submitCardChargeReq: SubmitCardChargeReq): Flow<ResponseState<TopupRefrence>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.submitTopUp(submitCardChargeReq)
            emit(responseMapper(response))
            Log.d(TAG, "submitBuyCharge: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "submitBuyCharge: error: ${e}")
        }
    }

    fun getPackages(operatorId: String): Flow<ResponseState<ArrayList<SimPackageRes>>> = flow {
        try {
            emit(ResponseState.Loading)
            // The operator id is passed by name as the web service's id parameter.
            val response = paymentWebService.getPackages(id = operatorId)
            emit(responseMapper(response))
            Log.d(TAG, "getPackages: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "getPackages: error: ${e}")
        }
    }

    /**
     * Declared suspend even though the body only builds a cold flow. The modifier still makes
     * callers invoke it from a coroutine, while the network request waits until collection; the
     * same holds for the other suspend methods below.
     */
    suspend fun inquiryBillById(refId: String): Flow<ResponseState<InquiryBillRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.inquiryBillById(refId)
                emit(responseMapper(response))
                Log.d(TAG, "inquiryBillById: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "inquiryBillById: error: ${e}")
            }
        }

    /**
     * Same as inquiryBillById, except that the bill type is also passed to the inquiry endpoint.
     */
    suspend fun inquiryBillByIdAndType(
        refId: String,
        type: String
    ): Flow<ResponseState<InquiryBillRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.inquiryBillByIdAndType(refId, type)
                emit(responseMapper(response))
                Log.d(TAG, "inquiryBillByIdAndType: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "inquiryBillByIdAndType: error: ${e}")
            }
        }

    /**
     * query defaults to an empty string and limit defaults to 10. Because extra has no default and
     * comes after them, a caller that leaves out query or limit must pass extra by name.
     */
    suspend fun getLastBills(
        id: String,
        type: String,
        query: String = "",
        limit: Int = 10,
        extra: String
    ): Flow<ResponseState<ArrayList<PaymentTransactionsRes>>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.getLastBills(id, type, extra = extra, query = query, limit = limit)
                emit(responseMapper(response))
                Log.d(TAG, "getLastBills: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "getLastBills: error: ${e}")
            }
        }

    /**
     * A narrower form of getLastBills without query or limit. It calls a separate web-service
     * method and returns the same list type.
     */
    suspend fun getLastBillsWithAnyType(
        id: String,
        type: String,
        extra: String
    ): Flow<ResponseState<ArrayList<PaymentTransactionsRes>>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.getLastBillsWithAnyType(id, type, extra = extra)
                emit(responseMapper(response))
                Log.d(TAG, "getLastBillsWithAnyType: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "getLastBillsWithAnyType: error: ${e}")
            }
        }

    /**
     * submitBill and submitManualBill take the same SubmitBillReq and return SubmitBillRes. They
     * differ only in the web-service method they call.
     */
    suspend fun submitBill(req: SubmitBillReq): Flow<ResponseState<SubmitBillRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.submitBill(req)
                emit(responseMapper(response))
                Log.d(TAG, "submitBill: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "submitBill: error: ${e}")
            }
        }

    /**
     * Confirms a bill by refId alone and yields a ConfirmBillRes mapped by responseMapper.
     */
    suspend fun confirmBill(refId: String): Flow<ResponseState<ConfirmBillRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.confirmBill(refId)
                emit(responseMapper(response))
                Log.d(TAG, "confirmBill: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "confirmBill: error: ${e}")
            }
        }

    suspend fun submitManualBill(req: SubmitBillReq): Flow<ResponseState<SubmitBillRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.submitManualBill(req)
                emit(responseMapper(response))
                Log.d(TAG, "submitManualBill: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "submitManualBill: error: ${e}")
            }
        }

    // qr
    suspend fun submitBarcode(req: SubmitQrReq): Flow<ResponseState<SubmitQrRes>> = flow {
        // The QR methods log under AppLog.TAG and pass the exception to Log.e as a throwable
        // instead of calling printStackTrace. The emitted states follow the same pattern as
        // elsewhere.
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.submitBarcode(req)
            emit(responseMapper(response))
            Log.d(AppLog.TAG, "submitBarcode: ")
        } catch (e: Exception) {
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(AppLog.TAG, "submitBarcode: exception", e)
        }
    }

    suspend fun inquiryBarcode(refId: String): Flow<ResponseState<InquiryQrRes>> = flow {
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.inquiryBarcode(refId)
            emit(responseMapper(response))
            Log.d(AppLog.TAG, "inquiryBarcode: ")
        } catch (e: Exception) {
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(AppLog.TAG, "inquiryBarcode: exception", e)
        }
    }

    suspend fun confirmBarcode(
        refId: String,
        req: ConfirmQrReq
    ): Flow<ResponseState<ConfirmQrRes>> = flow {
        // Sends the ConfirmQrReq body together with refId in the path of the call, and emits the
        // mapped ConfirmQrRes.
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.confirmBarcode(refId, req)
            emit(responseMapper(response))
            Log.d(AppLog.TAG, "confirmBarcode: ")
        } catch (e: Exception) {
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(AppLog.TAG, "confirmBarcode: exception", e)
        }
    }

    //inquiries
    fun inquiryBuyCharge(refId: String): Flow<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> =
        flow {
            // The collector sees Loading and then exactly one final state. Intermediate SUBMITTED
            // answers are only logged and are never emitted.
            try {
                Log.d(TAG, "inquiryBuyCharge: ")
                emit(ResponseState.Loading)
                // Wait between attempts in seconds. It is multiplied by 1000 below because delay
                // takes milliseconds: 15 becomes 15000.
                var retryDelaySeconds = 15L
                // A delay also follows the last SUBMITTED answer. So a top-up that never leaves
                // SUBMITTED costs 6 requests and 6 × 15 = 90 seconds of waiting before the timeout
                // error.
                val maxAttempt = 6
                // poll until the top-up is no longer in SUBMITTED state, giving up after maxAttempt tries
                for (attempt in 0 until maxAttempt) {
                    Log.d(TAG, "inquiryBuyCharge: ${attempt} retry ")
                    // Each attempt is a new request for the same refId.
                    val response = paymentWebService.inquiryTopUp(refId)
                    val statusRes = responseMapper(response)
                    // Any mapped result other than Success is emitted as the final state and stops
                    // polling at once, with no retry.
                    if (statusRes !is ResponseState.Success) {
                        emit(statusRes)
                        return@flow
                    }
                    // Only the first list element is inspected. A null data makes !! throw and an
                    // empty list makes get(0) throw; both are caught below and emitted as an Error
                    // built by errorMapper.
                    val res = (statusRes as? ResponseState.Success)?.data?.get(0)!!
                    // Any status for which isSubmitted() is false counts as final. The whole
                    // Success, with its full list, is emitted.
                    if (!res.isSubmitted()) {
                        Log.d(TAG, "inquiryBuyCharge: ${attempt} retry => status = COMPLETED")
                        emit(statusRes)
                        return@flow
                    }
                    Log.d(
                        TAG, "inquiryBuyCharge: ${attempt} retry => status = SUBMITTED , delay for ${
                            retryDelaySeconds
                        } seconds"
                    )
                    // delay suspends the coroutine rather than blocking a thread while waiting for
                    // the next attempt.
                    delay(retryDelaySeconds * 1000)
                }
                // Reached only when every attempt came back SUBMITTED. The code 520 is passed to
                // LocalException as it stands.
                emit(ResponseState.Error(LocalException(520)))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "inquiryBuyCharge: error: ${e}")
            }
        }

    fun inquiryBuyPackage(refId: String): Flow<ResponseState<ArrayList<InquiryPaymentTopopAndSimPackageRes>>> =
        flow {
            // Same polling as inquiryBuyCharge but against inquiryPackage. It ends on the first
            // non-Success result, the first Success whose status is not SUBMITTED, or
            // Error(LocalException(520)) after 6 attempts 15 seconds apart.
            try {
                emit(ResponseState.Loading)
                var retryDelaySeconds = 15L
                val maxAttempt = 6
                // poll until the package purchase is no longer in SUBMITTED state, giving up after maxAttempt tries
                for (attempt in 0 until maxAttempt) {
                    Log.d(TAG, "inquiryPackage: ${attempt} retry ")
                    val response = paymentWebService.inquiryPackage(refId)
                    val statusRes = responseMapper(response)
                    if (statusRes !is ResponseState.Success) {
                        emit(statusRes)
                        return@flow
                    }
                    // As in the top-up poll, a null or empty data list throws here and is reported
                    // through the catch as an Error.
                    val res = (statusRes as? ResponseState.Success)?.data?.get(0)!!
                    if (!res.isSubmitted()) {
                        Log.d(TAG, "inquiryPackage: ${attempt} retry => status = COMPLETED")
                        emit(statusRes)
                        return@flow
                    }
                    Log.d(
                        TAG, "inquiryPackage: ${attempt} retry => status = SUBMITTED ," + " " +
                                "delay for ${retryDelaySeconds} seconds"
                    )
                    delay(retryDelaySeconds * 1000)
                }
                emit(ResponseState.Error(LocalException(520)))
                // Logged only on the timeout path, after the timeout error has been emitted.
                Log.d(TAG, "inquiryBuyPackage: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "inquiryBuyPackage: error: ${e}")
            }
        }

    /**
     * A single inquiry with no polling, unlike the top-up and package inquiries. To see a later
     * status, the caller must collect a new flow.
     */
    fun inquiryPayment(paymentId: String): Flow<ResponseState<InquiryPaymentRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.inquiryPayment(paymentId)
                emit(responseMapper(response))
                Log.d(TAG, "inquiryPayment: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "inquiryPayment: error: ${e}")
            }
        }

    /**
     * Yields the same InquiryPaymentRes type as inquiryPayment but fetches it through the bill
     * endpoint, and it is declared suspend.
     */
    suspend fun inquiryBillByPaymentId(paymentId: String): Flow<ResponseState<InquiryPaymentRes>> =
        flow {
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.inquiryBillByPaymentId(paymentId)
                emit(responseMapper(response))
                Log.d(TAG, "inquiryBillByPaymentId: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "inquiryBillByPaymentId: error: ${e}")
            }
        }

    //direct debit
    fun payFromDirectDebit(
        body: PayByDirectDebitReq
    ): Flow<ResponseState<Any>> = flow {
        // Loading is emitted first. On success, the mapped response follows. In the catch branch
        // below, the mapped error state is emitted, so a collector learns of the failure.
        try {
            emit(ResponseState.Loading)
            val response = paymentWebService.payFromDirectDebit(body)
            emit(responseMapper(response))
            Log.d(TAG, "payFromDirectDebit: ")
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(errorMapper(e)))
            Log.e(TAG, "payFromDirectDebit: error: ${e}")
        }
    }

    //card to card
    fun submitTransferByCard(cardToCardSubmitReq: CardToCardSubmitReq): Flow<ResponseState<CardToCardSubmitRes>> =
        flow {
            // Re-collecting this flow sends the transfer request again, because nothing caches the
            // first response. Confirmation is done separately through confirmTransferByCard.
            try {
                emit(ResponseState.Loading)
                val response = paymentWebService.submitCardToCard(cardToCardSubmitReq)
                emit(responseMapper(response))
                Log.d(TAG, "submitTransferByCard: ")
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ResponseState.Error(errorMapper(e)))
                Log.e(TAG, "submitTransferByCard: error: ${e} ")
            }
        }
}
