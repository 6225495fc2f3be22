package com.telnorio.ewano.core.domain.credit

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import kotlinx.coroutines.flow.Flow as i

interface CreditUseCase {
    suspend fun creditResetPassword(): i<*>
    suspend fun changeWalletCardStatus(status: String): i<*>
    suspend fun activeOrDeActiveDynamicPassword(status: String): i<*>
    suspend fun getCardStyles(): i<*>
    suspend fun exitFromCredit(): i<*>
    /**
     * A plain property, not a suspend call, so reading it does no remote work through this
     * interface.
     */
    fun getAccessibilityToEwanoCardItem(): Boolean
    suspend fun getAddresses(): List<AddressDetailsEntity>
    suspend fun getIssuanceExpense(): i<*>
    suspend fun cardIssuance(): i<*>
    /**
     * Issuance and reissue purchases both take a list of balance strings; an empty list is not
     * ruled out here.
     */
    suspend fun issuancePurchase(balances: List<String>): i<*>
    suspend fun getReissueExpense(): i<*>
    suspend fun reissuePurchase(balances: List<String>): i<*>
    suspend fun verifyOtpCode(otpCode:String): i<*>
    suspend fun getCities(url:String): i<*>
}
