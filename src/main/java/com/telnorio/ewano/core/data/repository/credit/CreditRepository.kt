/*
 * Declares the credit operations callers use. Nearly all are suspend functions that return a
 * star-projected Flow, so a caller has to know or check the element type it collects. Only two
 * members are plain functions that answer at once from stored data instead of through a flow.
 */
package com.telnorio.ewano.core.data.repository.credit

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import kotlinx.coroutines.flow.Flow

interface CreditRepository {

    suspend fun verifyOtpCode(otpCode : String) : Flow<*>
    /**
     * Not suspending, so an implementation must answer without waiting. CreditRepositoryImpl reads
     * a flag straight from DataStoreHelper.
     */
    fun getAccessibilityToEwanoCardItem() : Boolean
    /** The addresses of the stored credit info: the credit user's and the delivery address. */
    fun getAddresses(): List<AddressDetailsEntity>
    suspend fun getTransactions(startTime : String, endTime : String, startIndex : Int, size : Int): Flow<*>
    suspend fun cardIssuance(): Flow<*>
    suspend fun simStatus(): Flow<*>
    suspend fun getCities(url: String) : Flow<*>
    /**
     * reissuePurchase takes the same map shape: each key maps to a list of strings, and the
     * implementation forwards it unchanged.
     */
    suspend fun issuancePurchase(balances : Map<String, List<String>>) : Flow<*>
    suspend fun getIssuanceExpense() : Flow<*>
    suspend fun reissuePurchase(balances : Map<String, List<String>>) : Flow<*>
    suspend fun getReissueExpense() : Flow<*>
    suspend fun getInstallmentSummery(creditAccountId : String,transactionId : String) : Flow<*>
    suspend fun getPrileRaDuration(creditAccountId: String): Flow<*>
    suspend fun sendSelectedDuration(creditAccountId: String,selectedDay : Int): Flow<*>
    suspend fun getPrileRaEntranceStatus(accountId : String) : Flow<*>
    suspend fun getCreditContract(creditAccountId : String) : Flow<*>
    suspend fun activateContract(creditAccountId : String) : Flow<*>
    suspend fun getCreditTerms(creditAccountId : String) : Flow<*>
    suspend fun identify(identifyRequestBody : IdentifyRequestBody) : Flow<*>
    suspend fun getCardStyle() : Flow<*>
    suspend fun exitFromCredit() :Flow<*>
    suspend fun changeWalletCardStatus(status : String) :Flow<*>
    suspend fun cancelCredit() :Flow<*>
    suspend fun creditResetPassword() :Flow<*>
    suspend fun activeOrDeActiveDynamicPassword(status : String) :Flow<*>

    suspend fun payPrileRaBills(creditAccountId : String, body : PayCreditBillsRequestBody) :Flow<*>


}
