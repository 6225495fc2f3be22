/*
 * Resolves bank details and card-refund limits from the configuration supplied by
 * ConfigSharedUseCase. Card lookups take the first six characters of a cleaned or normalized card
 * number and scan each bank's panList in list order, returning the first match's title, code or
 * image URL. Code lookups compare against bankCode instead. No match or a null field gives an
 * empty string, and a null bank list is treated as empty.
 */
package com.telnorio.ewano.data.usecase.config

import com.telnorio.ewano.core.data.source.entity.config.CardTransferProvidersEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import app.ui.dialog.DateUtils

class ConfigBanksUseCaseImpl(private val configSharedUseCase: ConfigSharedUseCase) : ConfigBanksUseCase {
    private val TAG = ConfigBanksUseCaseImpl::class.java.simpleName

    /**
     * Reads straight through the config chain with no null-safe calls, like the min and max
     * getters below.
     */
    override fun getStepCashOutAmount(): Long =
        configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardRefund.refundCoreConfig.stepAmount

    override fun isPrefixBankCardNumberValid(cardNumber: String): Boolean {
        val allBanks = configSharedUseCase.getConfigFromMemoryOrLocal().banks ?: emptyList()
        val maskedCardNumber = DateUtils.cleanCardNumber(cardNumber)
        // The length is checked after cleaning, so only what remains after
        // DateUtils.cleanCardNumber counts toward the six characters.
        if (maskedCardNumber.length < 6) {
            return false
        }
        // Banks are scanned in list order, and banks with a null panList are skipped. For a
        // cleaned number 1234567890123456, any bank listing prefix "123456" makes the result true.
        for (bank in allBanks) {
            val panPrefixList = bank.panList
            if (panPrefixList != null) {
                for (prefix in panPrefixList) {
                    // Only the first six digits are compared; a cleaned number shorter than six
                    // characters returns false before reaching this point.
                    val subString = maskedCardNumber.substring(0, 6)
                    if (subString == prefix)
                        return true
                }
            }
        }

        return false
    }

    override fun provideListOfActiveAndAvailableBanks(): List<CardTransferProvidersEntity> {
        return emptyList()
    }

    override fun getBankName(cardNumber: String): String {
        // This length test runs on the raw argument, before normalizing.
        if (cardNumber.isEmpty() || cardNumber.length < 6){
            return ""
        }
        val maskedCardNumber = DateUtils.normalizeCardNumber(cardNumber)
        val allBanks = configSharedUseCase.getConfigFromMemoryOrLocal().banks ?: emptyList()
        // When two banks list the same prefix, the one earlier in the list wins. A matching bank
        // with a null title yields an empty string.
        allBanks.forEach { bankList ->
            val panPrefixList = bankList.panList
            if (panPrefixList != null) {
                panPrefixList.forEach { prefix ->
                    val subString = maskedCardNumber.substring(0, 6)
                    if (subString == prefix)
                        return bankList.title ?: ""
                }
            }
        }
        return ""
    }

    override fun getBankNameByBankCode(bankCode: String): String {
        val allBanks = configSharedUseCase.getConfigFromMemoryOrLocal().banks ?: emptyList()
        // Uses an exact, case-sensitive match on bankCode, and the first bank with that code
        // supplies the title.
        allBanks.forEach { bankList ->
            if (bankCode == bankList.bankCode){
                bankList.title
                return bankList.title ?: ""
            }
        }
        return ""
    }

    override fun getBankCodeByCardNumber(cardNumber: String): String {
        if (cardNumber.isEmpty() || cardNumber.length < 6){
            return ""
        }
        // Uses the same prefix scan as getBankName but returns the bank's code, or an empty string
        // when that code is null.
        val maskedCardNumber = DateUtils.normalizeCardNumber(cardNumber)
        val allBanks = configSharedUseCase.getConfigFromMemoryOrLocal().banks ?: emptyList()
        allBanks.forEach { bankList ->
            val panPrefixList = bankList.panList
            if (panPrefixList != null) {
                panPrefixList.forEach { prefix ->
                    val subString = maskedCardNumber.substring(0, 6)
                    if (subString == prefix)
                        return bankList.bankCode ?: ""
                }
            }
        }
        return ""
    }

    override fun getBankIcon(cardNumber: String): String {
        if (cardNumber.isEmpty() || cardNumber.length < 6){
            return ""
        }
        // Uses the same prefix scan again and returns the matching bank's imageUrl, or an empty
        // string when it is null.
        val maskedCardNumber = DateUtils.normalizeCardNumber(cardNumber)
        val allBanks = configSharedUseCase.getConfigFromMemoryOrLocal().banks ?: emptyList()
        allBanks.forEach { bankList ->
            val panPrefixList = bankList.panList
            if (panPrefixList != null) {
                panPrefixList.forEach { prefix ->
                    val subString = maskedCardNumber.substring(0, 6)
                    if (subString == prefix)
                        return bankList.imageUrl ?: ""
                }
            }
        }
        return ""
    }

    override fun getBankIconByBankCode(cardName: String): String {
        val allBanks = configSharedUseCase.getConfigFromMemoryOrLocal().banks ?: emptyList()
        // The cardName argument is compared with bankCode, and the first matching bank supplies
        // the image URL.
        allBanks.forEach { bankList ->
            if (cardName == bankList.bankCode){
                bankList.imageUrl
                return bankList.imageUrl ?: ""
            }
        }
        return ""
    }

    /**
     * The minimum and maximum amounts come from the same refundCoreConfig block as
     * getStepCashOutAmount.
     */
    override fun getMinCashOutAmount(): Long =
        configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardRefund.refundCoreConfig.minAmount
    override fun getMaxCashOutAmount(): Long =
        configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardRefund.refundCoreConfig.maxAmount
    /**
     * A null maxAmountError is returned as an empty string.
     */
    override fun getMaxAmountErrorMessage(): String =
        configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardRefund.refundCoreConfig.maxAmountError ?: ""

    /**
     * Delegates to the shared use case's asynchronous local read and returns its result as is.
     */
    override fun getConfigBanks() = configSharedUseCase.getConfigFromLocalAsync()
}
