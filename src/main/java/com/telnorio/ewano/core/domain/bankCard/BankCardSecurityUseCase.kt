package com.telnorio.ewano.core.domain.bankCard

import com.telnorio.ewano.core.data.BaseState
import kotlinx.coroutines.flow.Flow

interface BankCardSecurityUseCase {
     /**
      * The key is fetched per bank card id.
      */
     suspend fun getBankCardAesSecurityKey(bankCardId: String): Flow<BaseState<BankCardSecurityAesKeyResponse>>
}
