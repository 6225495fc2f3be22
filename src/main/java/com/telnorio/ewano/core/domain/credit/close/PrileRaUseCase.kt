package com.telnorio.ewano.core.domain.credit.close

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaFlow
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaIntroEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import kotlinx.coroutines.flow.Flow as i

/**
 * Mixes suspending remote calls returning i with synchronous getters and setters for in-memory
 * flow state.
 */
interface PrileRaUseCase {
    suspend fun getPrileRaTerms(creditAccountId : String): i<*>
    suspend fun getInstallmentSummary(creditAccountId : String, transactionId: String): i<*>
    suspend fun payPrileRa(creditAccountId : String, body: PayCreditBillsRequestBody): i<*>
    suspend fun getPrileRaContract(creditAccountId : String): i<*>
    fun getSelectedDay(): Int
    /**
     * The stored day is what getSelectedDay returns; sendPrileRaBillDuration still takes the
     * day explicitly.
     */
    fun setSelectedDay(day: Int)
    suspend fun sendPrileRaBillDuration(accountId: String, selectedDay: Int): i<*>
    suspend fun getSummary (creditAccountId : String): i<*>
    suspend fun getPrileRaBillDuration(creditAccountId: String): i<*>
    suspend fun identifyUser(identifyRequestBody: IdentifyRequestBody): i<*>
    fun retrieveFirstAndLastName(): String
    suspend fun activateContract (creditAccountId : String): i<*>
    fun showIntro(): Boolean
    suspend fun getPrileRaTransactions(map: HashMap<String, String>): i<*>
    suspend fun getFaq(creditAccountId : String): i<*>
    fun getOrg(): Boolean
    fun getBalanceId(): String
    fun getScoreAmount(): Long
    suspend fun getPrileRaEntrance(creditAccountId: String): i<*>
    suspend fun getDebts(creditAccountId: String): i<*>
    /**
     * Sets both values together; getOrg and getBalanceId read them back.
     */
    fun setOrgAndBalanceId(org: Boolean, balanceId: String)
    suspend fun getDebtsStatus(creditAccountId: String): i<*>
    suspend fun exit(creditAccountId: String): i<*>
    fun getPrileRaIntro(): List<PrileRaIntroEntity>
    /**
     * Synchronous, so the decision comes from state already held rather than a new request.
     */
    fun checkActionCodeAndDecide(): ResponseState<PrileRaFlow>
    fun getCreditAccountId():String

}
