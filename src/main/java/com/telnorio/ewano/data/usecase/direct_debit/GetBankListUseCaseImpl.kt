/*
 * Produces the banks offered for direct debit by matching each bank code from the direct-debit
 * config against the locally stored bank list. The result keeps the config's order.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository
import com.telnorio.ewano.core.data.source.entity.direct_debit.BankItemEntity
import com.telnorio.ewano.core.domain.direct_debit.GetBankListUseCase
import com.telnorio.ewano.core.domain.direct_debit.PrepareDirectDebitConfigUseCase

class GetBankListUseCaseImpl(
    private val useCase: PrepareDirectDebitConfigUseCase,
    private val bankConfigRepository: BankConfigRepository,
) : GetBankListUseCase {
    override fun getBanks(): List<BankItemEntity> {
        val bankList = bankConfigRepository.getBankListFromLocal().orEmpty()
        // A config entry is dropped if its code is null or empty, if no local bank has that code,
        // or if the matched bank lacks a title or an image URL. Each entry that survives is built
        // with its first flag false.
        return useCase.getDirectDebitConfig().mapNotNull { bankItem ->
            bankItem.bankCode?.takeIf { it.isNotEmpty() }?.let { bankCode ->
                bankList.find { it.bankCode == bankCode }
                    ?.takeIf { !it.title.isNullOrEmpty() && !it.imageUrl.isNullOrEmpty() }
                    ?.let { bankEntity ->
                        BankItemEntity(
                            false,
                            bankCode,
                            bankEntity.title ?: "",
                            bankEntity.imageUrl ?: ""
                        )
                    }
            }
        }
    }

}
