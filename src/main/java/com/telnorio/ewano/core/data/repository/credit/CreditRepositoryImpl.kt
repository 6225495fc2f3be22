/*
 * Implements CreditRepository by giving each operation to a separate handler class or function,
 * usually passing this repository and the call's arguments. Most methods use the flow builder, so
 * nothing runs until the flow is collected. Each collection creates a fresh handler and hands it
 * the collector to emit into. Four methods instead build their handler at call time and return
 * whatever it produces. The only state here is the web service and the DataStoreHelper, which
 * backs the two non-flow methods.
 */
package com.telnorio.ewano.core.data.repository.credit

import com.telnorio.ewano.core.data.extension.profile.getNeededCreditAddress
import com.telnorio.ewano.core.data.extension.profile.getNeededDeliveryAddress
import kotlinx.coroutines.flow.flow
import app.credit.flow.ActivateCloseContractFlow
import app.credit.flow.CancelCreditFlow
import app.credit.flow.CardIssuanceFlow
import app.credit.flow.cardStylesFlow
import app.credit.flow.ChangeWalletCardStatusFlow
import app.credit.flow.prileRaDurationFlow
import app.credit.flow.PrileRaEntranceFlow
import app.credit.flow.CreditContractFlow
import app.credit.flow.creditResetPasswordFlow
import app.credit.flow.CreditTermsFlow
import app.credit.flow.CreditSimStatusFlow
import app.credit.flow.DynamicPasswordToggleFlow
import app.credit.flow.exitFromCreditFlow
import app.credit.flow.InstallmentSummaryFlow
import app.credit.flow.IssuanceExpensesFlow
import app.credit.flow.IssuancePurchaseFlow
import app.credit.flow.IdentifyUserFlow
import app.credit.flow.PayPrileRaBillsFlow
import app.credit.flow.ReissueExpensesFlow
import app.credit.flow.ReissuePurchaseFlow
import app.credit.flow.SendPrileRaDurationFlow
import app.credit.flow.stateAndCitiesFlow
import app.credit.flow.TransactionsFlow
import app.credit.flow.VerifyOtpFlow
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.credit.IdentifyRequestBody
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices
import kotlinx.coroutines.flow.Flow

class CreditRepositoryImpl(
    val service: CreditWebServices,
    private val dataStoreHelper: DataStoreHelper,
) : BaseRepository(), CreditRepository {
    val TAG = "CreditRepositoryImpl"

    override suspend fun verifyOtpCode(otpCode: String): Flow<*> {
        // VerifyOtpFlow is constructed and invoked with the collector only when the flow is
        // collected. Collecting the returned flow twice runs a new handler each time.
        return flow { VerifyOtpFlow(this@CreditRepositoryImpl, otpCode)(this) }
    }

    override fun getAccessibilityToEwanoCardItem(): Boolean {
        return dataStoreHelper.accessibilityEwanoCard
    }

    /**
     * Builds at most two entries, credit address first, then delivery address. Entries with an
     * empty fullAddress are dropped, and distinctBy keeps the first of any that share an id().
     * Example: two non-empty addresses with the same id give only the credit address. An empty
     * credit address with a non-empty delivery address gives just the delivery one. Two empty
     * addresses give an empty list.
     */
    override fun getAddresses() = dataStoreHelper.getProfileCreditInfo()
        .let { listOf(it.getNeededCreditAddress(), it.getNeededDeliveryAddress()) }
        .filter { it.fullAddress.isNotEmpty() }.distinctBy { it.id() }

    override suspend fun getTransactions(
        startTime: String,
        endTime: String,
        startIndex: Int,
        size: Int,
    ): Flow<*> {
        // startIndex and size are forwarded without any range check, so zero or negative values
        // reach TransactionsFlow as given.
        return flow { TransactionsFlow(this@CreditRepositoryImpl,startTime, endTime, startIndex, size)(this) }
    }

    override suspend fun cardIssuance(): Flow<*> {
        return flow { CardIssuanceFlow(this@CreditRepositoryImpl)(this) }
    }

    override suspend fun simStatus(): Flow<*> {
        return flow { CreditSimStatusFlow(this@CreditRepositoryImpl)(this) }
    }

    override suspend fun getCities(url: String) : Flow<*> {

        // Unlike most methods here, the handler is a plain function that receives only the
        // collector and url, not this repository.
        return flow { stateAndCitiesFlow(this, url) }

    }

    override suspend fun issuancePurchase(balances: Map<String, List<String>>): Flow<*> {
        return flow { IssuancePurchaseFlow(this@CreditRepositoryImpl, balances)(this) }
    }

    override suspend fun getIssuanceExpense(): Flow<*> {
        return flow { IssuanceExpensesFlow(this@CreditRepositoryImpl)(this) }
    }

    override suspend fun reissuePurchase(balances: Map<String, List<String>>): Flow<*> {
        return flow { ReissuePurchaseFlow(this@CreditRepositoryImpl, balances)(this) }
    }

    override suspend fun getReissueExpense(): Flow<*> {
        return flow { ReissueExpensesFlow(this@CreditRepositoryImpl)(this) }
    }

    override suspend fun getInstallmentSummery(
        creditAccountId: String,
        transactionId: String
    ): Flow<*> {
        // Not wrapped in a flow builder. InstallmentSummaryFlow is built and invoked when this
        // method is called, and its result is returned as the flow, so any work done by that
        // invocation happens at call time rather than on collection.
        return InstallmentSummaryFlow(this@CreditRepositoryImpl,creditAccountId,transactionId)()
    }

    override suspend fun getPrileRaDuration(creditAccountId: String): Flow<*> {
        return flow { prileRaDurationFlow(this, creditAccountId) }
    }

    override suspend fun sendSelectedDuration(
        creditAccountId: String,
        selectedDay: Int
    ): Flow<*> {
        return flow { SendPrileRaDurationFlow(this@CreditRepositoryImpl,creditAccountId,selectedDay)(this) }
    }

    override suspend fun getPrileRaEntranceStatus(accountId: String): Flow<*> {
        // Follows the same call-time pattern as getInstallmentSummery, returning the handler's
        // result directly.
        return PrileRaEntranceFlow(this@CreditRepositoryImpl,accountId)()
    }

    override suspend fun getCreditContract(creditAccountId: String): Flow<*> {
        // Also built at call time, as are getCreditTerms and getPrileRaEntranceStatus, unlike the
        // flow-builder methods around them.
        return CreditContractFlow(this@CreditRepositoryImpl,creditAccountId)()
    }

    override suspend fun activateContract(creditAccountId: String): Flow<*> {
        return flow { ActivateCloseContractFlow(this@CreditRepositoryImpl,creditAccountId)(this) }
    }

    override suspend fun getCreditTerms(creditAccountId: String): Flow<*> {
        return CreditTermsFlow(this@CreditRepositoryImpl,creditAccountId)()
    }

    override suspend fun identify(identifyRequestBody: IdentifyRequestBody): Flow<*> {

        // The request body is captured by reference and read only when the flow is collected. If
        // it is mutable, changes made before collection can reach the handler.
        return flow { IdentifyUserFlow(this@CreditRepositoryImpl,identifyRequestBody)(this) }

    }

    override suspend fun getCardStyle(): Flow<*> {
        return flow { cardStylesFlow(this) }
    }

    /**
     * exitFromCredit takes no account id, unlike PrileRaRepository.exit, which is scoped to
     * one creditAccountId.
     */
    override suspend fun exitFromCredit(): Flow<*> {
        // Like getCardStyle and creditResetPassword, the handler here receives only the collector.
        return flow { exitFromCreditFlow(this) }
    }

    override suspend fun changeWalletCardStatus(status: String): Flow<*> {
        // status is passed on as a raw string. Which values are accepted is left to
        // ChangeWalletCardStatusFlow.
        return flow { ChangeWalletCardStatusFlow(this@CreditRepositoryImpl,status)(this) }
    }

    override suspend fun cancelCredit(): Flow<*> {
        return flow { CancelCreditFlow(this@CreditRepositoryImpl)(this) }
    }

    override suspend fun creditResetPassword(): Flow<*> {
        return flow { creditResetPasswordFlow(this) }
    }

    override suspend fun activeOrDeActiveDynamicPassword(status: String): Flow<*> {
        // As with changeWalletCardStatus, the string status is forwarded unchecked to
        // DynamicPasswordToggleFlow.
        return flow { DynamicPasswordToggleFlow(this@CreditRepositoryImpl,status)(this) }
    }

    override suspend fun payPrileRaBills(
        creditAccountId: String,
        body: PayCreditBillsRequestBody
    ): Flow<*> {
        // Both the account id and the body are captured and handed over only when the flow is
        // collected.
        return flow { PayPrileRaBillsFlow(this@CreditRepositoryImpl,creditAccountId,body)(this) }
    }


}
