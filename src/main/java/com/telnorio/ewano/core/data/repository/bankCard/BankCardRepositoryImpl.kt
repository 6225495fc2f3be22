/*
 * Implements BankCardRepository in two styles. Network operations are cold flow builders that hand
 * this repository and the arguments to a bankcard flow object or collect helper, and nothing runs
 * until the returned Flow is collected. Transfer limits and OTP time are read synchronously from
 * the config that ConfigSharedUseCase returns from memory or local storage. Card lookups match the
 * first six card digits against each bank's PAN list, then match the bank code against the card
 * transfer providers.
 */
package com.telnorio.ewano.core.data.repository.bankCard

import kotlinx.coroutines.flow.flow

import app.bankcard.AddOriginBankCardFlow
import app.bankcard.DeleteOriginBankCardFlow
import app.bankcard.GetBankCardAesSecurityKeyFlow
import app.bankcard.GetBankCardBalanceFlow
import app.bankcard.GetBankCardOtpFlow
import app.bankcard.GetBankCardOtpByCardIdFlow
import app.bankcard.GetBankCardOtpByCardPanFlow
import app.bankcard.ProfileListFlow
import app.bankcard.IbnLookupFlow
import app.bankcard.collectOriginBankCardsList
import app.bankcard.collectOwnerCardFullName
import app.bankcard.collectVerifiedBankCardList
import app.bankcard.collectUpdateOriginBankCard
import app.bankcard.UpdateVerifiedBankCardFlow

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.BankEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase

import kotlinx.coroutines.flow.Flow

/**
 * The web service and DataStoreHelper are public properties, next to the repository reference that
 * every flow object or helper receives.
 */
class BankCardRepositoryImpl(
    val bankCardWebService: BankCardWebService,
    private val configSharedUseCase: ConfigSharedUseCase,
    val dataStoreHelper: DataStoreHelper
) : BaseRepository(), BankCardRepository {
    private val TAG: String = BankCardRepositoryImpl::class.java.simpleName

    override suspend fun addOriginBankCard(newOriginBankCardRequest: NewOriginBankCardRequest): Flow<*> =
        flow { AddOriginBankCardFlow(this@BankCardRepositoryImpl, newOriginBankCardRequest)(this) }


    override suspend fun deleteOriginBankCard(bankCardId: String): Flow<*> =
        flow { DeleteOriginBankCardFlow(this@BankCardRepositoryImpl, bankCardId)(this) }

    /**
     * The collect helpers used here, and at 223, 228 and 231, take only the repository and are
     * called without passing the builder's collector explicitly.
     */
    override suspend fun getOriginBankCards(): Flow<*> = flow { collectOriginBankCardsList(this@BankCardRepositoryImpl) }

    override suspend fun getDestinationBankCards(): Flow<*> = flow { ProfileListFlow(this@BankCardRepositoryImpl)(this) }

    override suspend fun getTransferBankCards(): Flow<*> = flow { collectVerifiedBankCardList(this@BankCardRepositoryImpl) }


    /**
     * Empty strings arrive here unchanged when a caller relies on the interface defaults.
     */
    override suspend fun getIbn(pan: String, id: String): Flow<*> = flow { IbnLookupFlow(this@BankCardRepositoryImpl, pan, id)(this) }

    override suspend fun getOwnerCardFullName(cardId: String, destination: String): Flow<*> =
        flow { collectOwnerCardFullName(this@BankCardRepositoryImpl, cardId, destination) }

    override suspend fun updateOriginBankCard(updateOriginBankCardRequest: UpdateOriginBankCardRequest): Flow<*> =
        flow { collectUpdateOriginBankCard(this@BankCardRepositoryImpl, updateOriginBankCardRequest) }

    override suspend fun updateTransferBankCard(updateOriginBankCardRequest: UpdatedHubBankCardEntity): Flow<*> =
        flow { UpdateVerifiedBankCardFlow(this@BankCardRepositoryImpl, updateOriginBankCardRequest).collectInto(this) }

    override suspend fun getBankCardAesSecurityKey(bankCardId: String): Flow<*> =
        flow { GetBankCardAesSecurityKeyFlow(this@BankCardRepositoryImpl, bankCardId)(this) }


    /**
     * The card's cvv2 and second password pass straight through to the flow object, together with
     * the requested amount.
     */
    override suspend fun getBankCardBalance(
        cvv2: String,
        secondPassword: String,
        bankCardId: String,
        amount: Long
    ): Flow<*> =
        flow { GetBankCardBalanceFlow(this@BankCardRepositoryImpl, cvv2, secondPassword, bankCardId, amount)(this) }

    override suspend fun getBankCardOtp(cardOtpRequest: Map<String, Any>): Flow<*> =
        flow { GetBankCardOtpFlow(this@BankCardRepositoryImpl, cardOtpRequest)(this) }

    override suspend fun getBankCardOtpByCardPanWithTarget(cardOtpRequest: Map<String, Any>): Flow<*> =
        flow { GetBankCardOtpByCardPanFlow(this@BankCardRepositoryImpl, cardOtpRequest)(this) }

    override suspend fun getBankCardOtpByCardIdWithTarget(cardOtpRequest: Map<String, Any>): Flow<*> =
        flow { GetBankCardOtpByCardIdFlow(this@BankCardRepositoryImpl, cardOtpRequest)(this) }

    /**
     * Worked case: card "1234569999" has prefix "123456". If a bank's panList holds it with
     * bankCode "B1", and the first provider whose bankId is "B1" has null minAmount and maxAmount
     * 5000, the result is (true, 0, 5000).
     */
    override fun getTransferFromBankCardPossibilityAndMinimumAmount(bankCardNumber: String): Triple<Boolean, Long?, Long?> {
        // Any card shorter than six characters is rejected before config is read. For example,
        // "12345" gives (false, 0, Long.MAX_VALUE), the same shape every rejection uses.
        if (bankCardNumber.length < 6) return Triple(false, 0, Long.MAX_VALUE)
        // A bank with a null panList never matches.
        val availableCardsToTransfer: List<BankEntity> =
            configSharedUseCase.getConfigFromMemoryOrLocal().banks
        var bankId = ""
        // the last bank whose PAN prefixes contain the card's first six digits wins
        for (index in availableCardsToTransfer) {
            if (index.panList?.contains(bankCardNumber.take(6)) == true) {
                // A matching bank with a null bankCode sets bankId back to empty. That counts as
                // no match, even if an earlier bank had matched.
                bankId = index.bankCode ?: ""
            }
        }
        // No bank claims the prefix, so transfers are refused.
        if (bankId == "") return Triple(false, 0, Long.MAX_VALUE)
        val availableProvidersToTransfer =
            configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardTransfer.cardTransferCoreConfig.cardTransferProviders
        // The first provider with the matching bankId decides the result; later duplicates are
        // ignored.
        for (index in availableProvidersToTransfer) {
            if (index.bankId == bankId) {
                // A missing minimum becomes 0 and a missing maximum becomes Long.MAX_VALUE, so a
                // null bound never limits the amount.
                return Triple(true, index.minAmount ?: 0, index.maxAmount ?: Long.MAX_VALUE)
            }
        }
        // The bank is known but no provider serves it, so transfers are refused.
        return Triple(false, 0, Long.MAX_VALUE)
    }

    /**
     * Reads the config again on each call, so the value follows the config as it is held in memory
     * or locally at that moment.
     */
    override fun getTransferOtpTime(isTransfer: Boolean): Long {
        val coreServices =
            configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices
        return if (isTransfer)
            coreServices.cardTransfer.cardTransferCoreConfig.cardOtpTime
        else
            coreServices.cardBalance.cardBalanceCoreConfig.cardOtpTime

    }


}
