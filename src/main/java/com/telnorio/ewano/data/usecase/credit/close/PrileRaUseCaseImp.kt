/*
 * Wraps the credit and PrileRa repository flows for the close-credit screens, re-emitting their
 * results and turning any exception thrown while calling or collecting them into an Error carrying
 * a new LocalException. A successful getPrileRaEntrance caches the entrance entity, its intro
 * list, the account id and the score. checkActionCodeAndDecide, showIntro, getPrileRaIntro,
 * getCreditAccountId and getScoreAmount read that cache, so they give errors or defaults until
 * entrance has succeeded. The selected day and the org and balance id are plain mutable fields,
 * set by setters and read back through getters that replace null with defaults.
 */
package com.telnorio.ewano.data.usecase.credit.close

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.PrileRaRepository
import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepository
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaEntranceEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaFlow
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaIntroEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.data.source.paging.PrileRaTransactionPagingSource

import kotlinx.coroutines.flow.flow

import java.util.HashMap
import java.util.Objects

class PrileRaUseCaseImp(
    val creditRepository: CreditRepository,
    val prileRaRepository: PrileRaRepository,
    private val creditManagementRepository: CreditManagementRepository,
) : PrileRaUseCase {

    /** Entrance or Activation */
    var prileRaEntranceEntity: PrileRaEntranceEntity? = null
    /**
     * Only Success and Error are re-emitted, so a Loading state from the repository never reaches
     * the collector. The cached fields are written before Success is emitted, so a collector
     * reacting to Success already sees them. If the data is not a PrileRaEntranceEntity, the cast
     * throws, the catch below handles it, and the collector gets an Error.
     */
    override suspend fun getPrileRaEntrance(creditAccountId: String) = flow {
        try {
            val result = creditRepository.getPrileRaEntranceStatus(creditAccountId)
            result.collect {
                if (it is ResponseState.Success<*>) {
                    val successResponse = it.data
                    prileRaEntranceEntity = successResponse as PrileRaEntranceEntity?
                    // The intro pages, account and score that the intro and activation steps read back.
                    prileRaIntroContent = prileRaEntranceEntity?.intro
                    // Stored only on success, so getCreditAccountId returns "" until then.
                    creditAccountIdInternal = creditAccountId
                    scoreAmount = prileRaEntranceEntity?.scoreAmount
                    emit(ResponseState.Success(successResponse))
                } else if (it is ResponseState.Error<*>) {
                    emit(it)
                }
            }
        } catch (e: Exception) {
            // The caught exception itself is not passed on; collectors only see a new
            // LocalException.
            emit(ResponseState.Error(LocalException()))
        }
    }

    /**
     * Must run after getPrileRaEntrance has succeeded; before that the cached entity is null
     * and the result is an error.
     */
    override fun checkActionCodeAndDecide(): ResponseState<PrileRaFlow> {
        // For example, "CC_ENTRANCE" gives Management and "CC_AUTHORIZED" gives Activation. Any
        // other code, including a different letter case, gives an Error.
        val actionCode = prileRaEntranceEntity?.actionCode
        return if (actionCode == "CC_ENTRANCE") {
            ResponseState.Success(PrileRaFlow.Management)
        } else if (actionCode == "CC_AUTHORIZED") {
            ResponseState.Success(PrileRaFlow.Activation)
        } else {
            ResponseState.Error(LocalException())
        }
    }

    /** Flow - Management */

    override suspend fun getSummary(creditAccountId: String) =
        prileRaRepository.getPrileRaSummary(creditAccountId)

    /**
     * Page size comes from map["size"]: "20" gives 20 and a missing key gives 10. A non-numeric
     * value throws NumberFormatException when this is called, not inside a flow. Each paging
     * source the factory creates gets this same map instance, so later changes to the map show up
     * on refresh.
     */
    override suspend fun getPrileRaTransactions(map: HashMap<String, String>) =
        Pager(
            config = PagingConfig(pageSize = map["size"]?.toInt() ?: 10, enablePlaceholders = false),
            pagingSourceFactory = { PrileRaTransactionPagingSource(prileRaRepository, map) }
        ).flow.also { Objects.toString(it) }

    /**
     * Cached from the last successful getPrileRaBillDuration; stays null until then.
     */
    var prileRaDurationEntity: PrileRaDurationEntity? = null
    /**
     * Like entrance, this drops Loading. The entity is cached before Success is emitted, and a
     * failed cast is caught and turned into an Error.
     */
    override suspend fun getPrileRaBillDuration(creditAccountId: String) = flow {
        try {
            creditRepository.getPrileRaDuration(creditAccountId).collect {
                if (it is ResponseState.Error<*>) {
                    emit(it)
                } else {
                    (it as? ResponseState.Success<*>)?.let {
                        prileRaDurationEntity = it.data as PrileRaDurationEntity?
                        emit(ResponseState.Success(it.data))
                    }
                }
            }
        } catch (e: Exception) {
            emit(ResponseState.Error(LocalException()))
        }
    }

    /**
     * Unlike entrance and bill duration, this passes Loading through and caches nothing.
     */
    override suspend fun getDebts(creditAccountId: String) = flow {
        try {
            prileRaRepository.getDebts(creditAccountId).collect {
                if (it is ResponseState.Error<*>) emit(it)
                else if (it is ResponseState.Loading) emit(it)
                else (it as? ResponseState.Success<*>)?.let { i ->
                    emit(ResponseState.Success(i.data))
                }
            }

        } catch (e: Exception) {
            emit(ResponseState.Error(LocalException()))
        }
    }

    /**
     * Same pass-through as getDebts: Error and Loading unchanged, Success rewrapped, nothing
     * cached.
     */
    override suspend fun getDebtsStatus(creditAccountId: String) = flow {
        try {
            prileRaRepository.getDebtsStatus(creditAccountId).collect {
                if (it is ResponseState.Error<*>) emit(it)
                else if (it is ResponseState.Loading) emit(it)
                else (it as? ResponseState.Success<*>)?.let { i ->
                    emit(ResponseState.Success(i.data))
                }
            }
        } catch (e: Exception) {
            emit(ResponseState.Error(LocalException()))
        }
    }

    /**
     * Same pass-through as getDebts; the identify result is not stored on this object.
     */
    override suspend fun identifyUser(identifyRequestBody: IdentifyRequestBody) = flow {
        try {
            creditRepository.identify(identifyRequestBody).collect {
                if (it is ResponseState.Error<*>) emit(it)
                else if (it is ResponseState.Loading)
                    emit(it)
                else (it as? ResponseState.Success<*>)?.let { i ->
                    emit(ResponseState.Success(i.data))
                }
            }
        } catch (e: Exception) {
            emit(ResponseState.Error(LocalException()))
        }
    }

    /**
     * Loading states are dropped here; only Error and Success reach the collector.
     */
    override suspend fun activateContract(creditAccountId: String) = flow {
        try {
            creditRepository.activateContract(creditAccountId).collect {
                if (it is ResponseState.Error<*>) {
                    emit(it)
                } else {
                    (it as? ResponseState.Success<*>)?.let {
                        emit(ResponseState.Success(it.data))
                    }
                }
            }
        } catch (e: Exception) {
            emit(ResponseState.Error(LocalException()))
        }
    }

    /**
     * Day chosen for the bill duration, stored until sendPrileRaBillDuration uses it.
     */
    var durationDom: Int? = null
    /**
     * The day is stored as given, with no range check.
     */
    override fun setSelectedDay(day: Int) {
        durationDom = day

    }

    override fun getSelectedDay(): Int {
        // Falls back to day 1 when setSelectedDay has not been called.
        return durationDom ?: 1
    }

    /**
     * Sends only the selectedDay argument and does not read durationDom, so a caller wanting the
     * stored day must pass getSelectedDay(). Loading is dropped.
     */
    override suspend fun sendPrileRaBillDuration(accountId: String, selectedDay: Int) = flow {
        try {
            creditRepository.sendSelectedDuration(accountId, selectedDay).collect {
                if (it is ResponseState.Error<*>) {
                    emit(it)
                } else {
                    (it as? ResponseState.Success<*>)?.let {
                        emit(ResponseState.Success(it.data))

                    }
                }
            }
        } catch (e: Exception) {
            emit(ResponseState.Error(LocalException()))
        }
    }


    /**
     * Returns the repository result unchanged, with no exception wrapping.
     */
    override suspend fun exit(creditAccountId: String) = prileRaRepository.exit(creditAccountId)

    override fun retrieveFirstAndLastName(): String {
        // Returns "" while firstAndLastName is null; no method in this class assigns it.
        return firstAndLastName ?: ""
    }


    override fun getCreditAccountId(): String {
        return creditAccountIdInternal ?: ""
    }

    var scoreAmount: Long? = null

    override fun getScoreAmount(): Long {
        return scoreAmount ?: 0L
    }

    /**
     * Unlike most wrappers here, this uses explicit checks for all three states, so Loading, Error
     * and Success are forwarded and any other state is dropped.
     */
    override suspend fun payPrileRa(creditAccountId: String, body: PayCreditBillsRequestBody) =
        flow {
            try {
                creditRepository.payPrileRaBills(creditAccountId, body).collect {
                    if (it is ResponseState.Error<*>) {
                        emit(it)
                    } else if (it is ResponseState.Loading) {
                        emit(it)
                    } else if (it is ResponseState.Success<*>) {
                        emit(ResponseState.Success(it.data))
                    }
                }
            } catch (e: Exception) {
                emit(ResponseState.Error(LocalException()))
            }
        }

    override suspend fun getPrileRaTerms(creditAccountId: String) =
        prileRaRepository.getTerms(creditAccountId)

    override suspend fun getPrileRaContract(creditAccountId: String) =
        prileRaRepository.getContract(creditAccountId)

    /**
     * Loading is dropped; Error passes through and Success is rewrapped.
     */
    override suspend fun getInstallmentSummary(creditAccountId: String, transactionId: String) =
        flow {
            try {
                creditRepository.getInstallmentSummery(creditAccountId, transactionId)
                    .collect {
                        if (it is ResponseState.Error<*>) {
                            emit(it)
                        } else {
                            (it as? ResponseState.Success<*>)?.let {
                                emit(ResponseState.Success(it.data))
                            }
                        }
                    }
            } catch (e: Exception) {
                emit(ResponseState.Error(LocalException()))
            }
        }

    /**
     * True only when the cached entrance has a non-empty intro list; before entrance succeeds, or
     * when intro is null or empty, it is false.
     */
    override fun showIntro(): Boolean {
        val introData = prileRaEntranceEntity?.intro

        return introData?.isNotEmpty() ?: false
    }

    /**
     * Reads prileRaIntroContent, which is separate from the entrance's intro used by
     * showIntro.
     */
    override fun getPrileRaIntro(): List<PrileRaIntroEntity> {
        // Empty list until a successful entrance sets the field.
        return prileRaIntroContent ?: emptyList()
    }

    /**
     * Both values are stored together; getOrg and getBalanceId return false and "" until this is
     * called.
     */
    override fun setOrgAndBalanceId(org: Boolean, balanceId: String) {
        mOrg = org
        mBalanceId = balanceId
    }

    override fun getOrg(): Boolean {
        return mOrg ?: false
    }

    override fun getBalanceId(): String {
        return mBalanceId ?: ""
    }

    override suspend fun getFaq(creditAccountId: String) =
        prileRaRepository.getFaq(creditAccountId)

    val TAG = "PrileRaUseCaseImp"

    /**
     * Overwritten with the entrance intro on every successful getPrileRaEntrance, including with
     * null.
     */
    var prileRaIntroContent: List<PrileRaIntroEntity>? = null
    var creditAccountIdInternal: String? = null
    var mOrg: Boolean? = null
    var mBalanceId: String? = null
    var firstAndLastName: String? = null

}
