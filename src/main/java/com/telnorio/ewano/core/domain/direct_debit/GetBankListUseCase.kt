/*
 * Supplies the bank item list synchronously, with no filtering parameter.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.direct_debit.BankItemEntity

interface GetBankListUseCase {

    fun getBanks(): List<BankItemEntity>
}
