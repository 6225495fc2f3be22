/*
 * Looks up a bank's display title or icon URL in the locally stored bank list by bank code,
 * reading the list afresh on each call.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.repository.bank.BankConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.BankEntity
import com.telnorio.ewano.core.domain.direct_debit.GetBankDetailUseCase

class GetBankTitleUseCaseImpl(private val bankConfigRepository: BankConfigRepository) :
    GetBankDetailUseCase {
    override fun getTitle(bankCode: String): String {
        // A null list or no match yields an empty string, and if bank codes repeat, the first
        // entry wins.
        return bankConfigRepository.getBankListFromLocal()?.firstOrNull { bank ->
            bank.bankCode == bankCode
        }?.title ?: ""
    }

    override fun getBankIconByCode(bankCode: String): String {
        return bankConfigRepository.getBankListFromLocal()?.firstOrNull { bank ->
            bank.bankCode == bankCode
        }?.imageUrl ?: ""
    }
}
