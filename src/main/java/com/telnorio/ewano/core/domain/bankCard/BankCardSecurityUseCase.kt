/*
 * Declares one suspending request keyed by a bank card id, returning an untyped Flow.
 */
package com.telnorio.ewano.core.domain.bankCard

import kotlinx.coroutines.flow.Flow

interface BankCardSecurityUseCase {
     suspend fun getBankCardAesSecurityKey(bankCardId: String): Flow<*>
}
