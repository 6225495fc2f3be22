/*
 * Builds a DirectDebitContractEntity from the core service's direct-debit config entries. Both
 * methods pick one entry, turn its amounts into clickable price items with the last one
 * preselected, and take the title from the bank-detail use case and the logo from the prepared
 * direct-debit config list.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitContractEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.PriceItemEntity
import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase
import com.telnorio.ewano.core.domain.direct_debit.GetBankDetailUseCase
import com.telnorio.ewano.core.domain.direct_debit.GetContractInfoUseCase
import com.telnorio.ewano.core.domain.direct_debit.PrepareDirectDebitConfigUseCase

class GetContractInfoUseCaseImpl(
    private val coreServiceUseCase: GetCoreServiceUseCase,
    private val prepareUseCase: PrepareDirectDebitConfigUseCase,
    private val getBankTitleUseCase: GetBankDetailUseCase
) : GetContractInfoUseCase {
    override fun getFirstInfo(): DirectDebitContractEntity {
        // Uses the first config entry. With none, every field taken from it is null and the title
        // lookup runs with an empty code.
        val selectedContract =
            coreServiceUseCase.getCoreService().directDebitEntity?.directDebitConfigEntity?.firstOrNull()
        val mAmounts = selectedContract?.amounts?.map { amount ->
            PriceItemEntity(
                isClickable = true,
                isSelected = false,
                value = amount
            )
        }
        // Preselects the last amount, so amounts 100, 200 and 500 give items where only 500 is
        // selected. An empty or null list leaves nothing selected.
        mAmounts?.lastOrNull()?.isSelected = true

        return DirectDebitContractEntity(
            bankTitle = getBankTitleUseCase.getTitle(selectedContract?.bankCode ?: ""),
            bankName = selectedContract?.bankCode,
            imageUrl = prepareUseCase.getDirectDebitConfig()
                .find { entity -> entity.bankCode == selectedContract?.bankCode }?.imageUrl,
            amountList = mAmounts as ArrayList<PriceItemEntity>?,
            expiryDate = selectedContract?.expiryDates,
        )
    }

    /**
     * Works like getFirstInfo, but picks the entry by bankCode. The given bankCode still feeds the
     * title, name and logo lookups even when no config entry matches it.
     */
    override fun getInfo(bankCode: String): DirectDebitContractEntity {
        val selectedContract =
            coreServiceUseCase.getCoreService().directDebitEntity?.directDebitConfigEntity?.find { entity ->
                entity.bankCode == bankCode
            }

        val mAmounts = selectedContract?.amounts?.map { amount ->
            PriceItemEntity(
                isClickable = true,
                isSelected = false,
                value = amount
            )
        }
        mAmounts?.lastOrNull()?.isSelected = true

        return DirectDebitContractEntity(
            bankTitle = getBankTitleUseCase.getTitle(bankCode),
            bankName = bankCode,
            imageUrl = prepareUseCase.getDirectDebitConfig()
                .find { entity -> entity.bankCode == bankCode }?.imageUrl,
            amountList = mAmounts as ArrayList<PriceItemEntity>?,
            expiryDate = selectedContract?.expiryDates,
        )
    }
}
