/*
 * Groups credit card operations behind one interface. Most members are suspending and return
 * Flow<*>, so collectors must cast each item they receive. getAccessibilityToEwanoCardItem is
 * synchronous, and getAddresses suspends but returns a plain list of AddressDetailsEntity instead
 * of a Flow.
 */
package com.telnorio.ewano.core.domain.credit

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import kotlinx.coroutines.flow.Flow

interface CreditUseCase {
    suspend fun creditResetPassword(): Flow<*>
    suspend fun changeWalletCardStatus(status: String): Flow<*>
    suspend fun activeOrDeActiveDynamicPassword(status: String): Flow<*>
    suspend fun getCardStyles(): Flow<*>
    suspend fun exitFromCredit(): Flow<*>
    fun getAccessibilityToEwanoCardItem(): Boolean
    suspend fun getAddresses(): List<AddressDetailsEntity>
    suspend fun getIssuanceExpense(): Flow<*>
    suspend fun cardIssuance(): Flow<*>
    suspend fun issuancePurchase(balances: List<String>): Flow<*>
    /**
     * Reissue mirrors issuance: an expense query, then a purchase that takes a list of balance
     * strings.
     */
    suspend fun getReissueExpense(): Flow<*>
    suspend fun reissuePurchase(balances: List<String>): Flow<*>
    suspend fun verifyOtpCode(otpCode:String): Flow<*>
    suspend fun getCities(url:String): Flow<*>
}
