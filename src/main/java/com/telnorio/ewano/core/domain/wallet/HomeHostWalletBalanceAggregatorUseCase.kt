package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import kotlinx.coroutines.flow.Flow

interface HomeHostWalletBalanceAggregatorUseCase {
    /**
     * Balance cards come back as type Flow, while the two getters below return entities directly.
     */
    fun getBalanceCards(): Flow<List<HomeBalanceEntity>>
    fun getWalletBalanceEntity(): WalletBalanceEntity?
    fun getWalletCreditEntity(): CreditEntity?
}
