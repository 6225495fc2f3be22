/*
 * Builds paged credit transactions for a date range using Jetpack Paging, with each page backed by
 * a CreditTransactionPagingSource that reads from CreditRepository.
 */
package com.telnorio.ewano.data.usecase.credit

import com.telnorio.ewano.data.source.paging.CreditTransactionPagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import com.telnorio.ewano.core.domain.credit.CreditTransactionsUseCase

class CreditTransactionsUseCaseImp(val creditRepository: CreditRepository):CreditTransactionsUseCase {
    private val TAG = CreditTransactionsUseCaseImp::class.java.simpleName
    override suspend fun getTransactions(
        startDatetime: String,
        endDatetime: String,
        size: Int
    ) = Pager(
        config = PagingConfig(pageSize = size, enablePlaceholders = false),
        pagingSourceFactory = { CreditTransactionPagingSource(creditRepository, startDatetime, endDatetime) }
    ).flow
}
