/*
 * Returns the direct-debit configs that have a logo, after attaching each bank's image URL from
 * the local bank list by bank code.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository
import com.telnorio.ewano.core.data.repository.direct_debit.DirectDebitConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.configuration.DirectDebitConfigEntity
import com.telnorio.ewano.core.domain.direct_debit.PrepareDirectDebitConfigUseCase

class PrepareDirectDebitConfigUseCaseImpl(
    private val directDebitConfigRepository: DirectDebitConfigRepository,
    private val bankConfigRepository: BankConfigRepository
) : PrepareDirectDebitConfigUseCase {
    override fun getDirectDebitConfig(): List<DirectDebitConfigEntity> {
        val mutableList = mutableListOf<DirectDebitConfigEntity>()
        val mBankList = bankConfigRepository.getBankListFromLocal().orEmpty()
        // associate keeps the last value per key, so a repeated bank code maps to the later bank's
        // URL.
        val mBankLogoMap = mBankList.associate { bankEntity ->
            bankEntity.bankCode to bankEntity.imageUrl
        }

        directDebitConfigRepository.vellaRelConfig.map { directDebitConfigEntity ->
            val bankLogo = mBankLogoMap[directDebitConfigEntity.bankCode]
            // Sets the URL on each config entity, or null when its code is not in the bank list.
            directDebitConfigEntity.imageUrl = bankLogo
            mutableList.add(directDebitConfigEntity)
        }

        // Drops entries whose URL is null or empty, so configs for unknown banks never reach
        // callers.
        return mutableList.filterNot { directDebitItem ->
            directDebitItem.imageUrl.isNullOrEmpty()
        }
    }
}
