/*
 * Looks up non-null contract info by bank code, while getFirstInfo may return null.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitContractEntity

interface GetContractInfoUseCase {

    fun getInfo(bankCode: String): DirectDebitContractEntity

    fun getFirstInfo(): DirectDebitContractEntity?
}
