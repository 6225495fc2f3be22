/*
 * Declares the operations for one credit account, each keyed by creditAccountId, plus a
 * transaction query that takes a map of string parameters. Only that query has a typed result; the
 * rest return star-projected flows.
 */
package com.telnorio.ewano.core.data.repository.credit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import kotlinx.coroutines.flow.Flow
import java.util.HashMap

interface PrileRaRepository {

    suspend fun getPrileRaTransactions(hashMap :HashMap<String,String>) : Flow<ResponseState<List<PrileRaTransactionEntity>>>
    suspend fun getPrileRaSummary(creditAccountId : String) : Flow<*>
    suspend fun exit(creditAccountId : String) : Flow<*>
    suspend fun getDebts(creditAccountId : String) : Flow<*>
    suspend fun getContract(creditAccountId : String) : Flow<*>
    suspend fun getTerms(creditAccountId : String) : Flow<*>
    suspend fun getFaq(creditAccountId : String) : Flow<*>
    suspend fun getDebtsStatus(creditAccountId : String) : Flow<*>
}
