package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import kotlinx.coroutines.flow.Flow as i

interface HomeHostWalletBalanceAggregatorUseCase {
    /**
     * Balance cards come back as type i, while the two getters below return entities directly.
     */
    fun getBalanceCards(): i<List<HomeBalanceEntity>>
    fun getWalletBalanceEntity(): WalletBalanceEntity?
    fun getWalletCreditEntity(): CreditEntity?
}
