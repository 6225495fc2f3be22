/*
 * Covers the PrileRa credit flow. Remote calls are suspending, and most are keyed by a credit
 * account id; each returns Flow<*>, which collectors must cast. Values kept between screens, such
 * as the org flag, balance id and selected day, are written through setters and read back by their
 * paired getters.
 */
package com.telnorio.ewano.core.domain.credit.close

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaFlow
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaIntroEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import kotlinx.coroutines.flow.Flow

/**
 * Mixes suspending remote calls returning Flow with synchronous getters and setters for in-memory
 * flow state.
 */
interface PrileRaUseCase {
    suspend fun getPrileRaTerms(creditAccountId : String): Flow<*>
    suspend fun getInstallmentSummary(creditAccountId : String, transactionId: String): Flow<*>
    suspend fun payPrileRa(creditAccountId : String, body: PayCreditBillsRequestBody): Flow<*>
    suspend fun getPrileRaContract(creditAccountId : String): Flow<*>
    fun getSelectedDay(): Int
    /**
     * The stored day is what getSelectedDay returns; sendPrileRaBillDuration still takes the
     * day explicitly.
     */
    fun setSelectedDay(day: Int)
    suspend fun sendPrileRaBillDuration(accountId: String, selectedDay: Int): Flow<*>
    suspend fun getSummary (creditAccountId : String): Flow<*>
    suspend fun getPrileRaBillDuration(creditAccountId: String): Flow<*>
    suspend fun identifyUser(identifyRequestBody: IdentifyRequestBody): Flow<*>
    fun retrieveFirstAndLastName(): String
    suspend fun activateContract (creditAccountId : String): Flow<*>
    fun showIntro(): Boolean
    /**
     * Unlike the other remote calls, this one takes its query parameters as a string map instead
     * of a credit account id.
     */
    suspend fun getPrileRaTransactions(map: HashMap<String, String>): Flow<*>
    suspend fun getFaq(creditAccountId : String): Flow<*>
    fun getOrg(): Boolean
    fun getBalanceId(): String
    fun getScoreAmount(): Long
    suspend fun getPrileRaEntrance(creditAccountId: String): Flow<*>
    suspend fun getDebts(creditAccountId: String): Flow<*>
    /**
     * Stores both values in one call; getOrg and getBalanceId read them back separately.
     */
    fun setOrgAndBalanceId(org: Boolean, balanceId: String)
    suspend fun getDebtsStatus(creditAccountId: String): Flow<*>
    suspend fun exit(creditAccountId: String): Flow<*>
    fun getPrileRaIntro(): List<PrileRaIntroEntity>
    /**
     * Synchronous and not wrapped in a Flow: the caller gets a ResponseState around a PrileRaFlow
     * straight away.
     */
    fun checkActionCodeAndDecide(): ResponseState<PrileRaFlow>
    fun getCreditAccountId():String

}
