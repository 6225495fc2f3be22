/*
 * Implements PrileRaRepository entirely with the flow builder, so each method only returns a cold
 * flow. On each collection, a new handler is constructed and invoked with the collector. Every
 * handler receives this repository, which exposes its CreditWebServices publicly, together with
 * the call's arguments unchanged.
 */
package com.telnorio.ewano.core.data.repository.credit

import kotlinx.coroutines.flow.flow
import app.credit.flow.PrileRaContractLambda
import app.credit.flow.PrileRaExitFlow
import app.credit.flow.PrileRaSummaryFlow
import app.credit.flow.PrileRaTermsLambda
import app.credit.flow.PrileRaTransactionsFlow
import app.credit.flow.CreditDebtsLambda
import app.credit.flow.CreditDebtsStatusLambda
import app.credit.flow.CreditFaqLambda
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaTransactionEntity
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices
import kotlinx.coroutines.flow.Flow
import java.util.HashMap

class PrileRaRepositoryImpl(val webServices: CreditWebServices) : BaseRepository(), PrileRaRepository {
    private val TAG = "PrileRaRepository"
    /**
     * The map is handed to PrileRaTransactionsFlow as the same instance, so changing it after
     * this call can change what that flow later sends.
     */
    override suspend fun getPrileRaTransactions(
        hashMap: HashMap<String, String>
    ): Flow<ResponseState<List<PrileRaTransactionEntity>>> {
        hashMap.toString()
        // The interface fixes this flow's element type, so the collector given to
        // PrileRaTransactionsFlow accepts only ResponseState values holding transaction lists.
        return flow { PrileRaTransactionsFlow(this@PrileRaRepositoryImpl,hashMap)(this) }
    }

    override suspend fun getPrileRaSummary(creditAccountId: String): Flow<*> {
        return flow { PrileRaSummaryFlow(this@PrileRaRepositoryImpl,creditAccountId)(this) }
    }

    override suspend fun exit(creditAccountId: String): Flow<*> {
        // Scoped to a single creditAccountId. Each collection runs a new PrileRaExitFlow for that
        // id.
        return flow { PrileRaExitFlow(this@PrileRaRepositoryImpl,creditAccountId)(this) }
    }

    override suspend fun getDebts(creditAccountId: String): Flow<*> {
        // getDebts and getDebtsStatus use separate handlers for the same account id, so collecting
        // both runs two independent handlers.
        return flow { CreditDebtsLambda(this@PrileRaRepositoryImpl,creditAccountId)(this) }
    }

    override suspend fun getContract(creditAccountId: String): Flow<*> {
        return flow { PrileRaContractLambda(this@PrileRaRepositoryImpl,creditAccountId)(this) }
    }

    override suspend fun getTerms(creditAccountId: String): Flow<*> {
        // Builds its own PrileRaTermsLambda, separate from the CreditTermsFlow used by
        // CreditRepositoryImpl.getCreditTerms.
        return flow { PrileRaTermsLambda(this@PrileRaRepositoryImpl,creditAccountId)(this) }
    }

    override suspend fun getFaq(creditAccountId: String): Flow<*> {
        return flow { CreditFaqLambda(this@PrileRaRepositoryImpl,creditAccountId)(this) }
    }

    override suspend fun getDebtsStatus(creditAccountId: String): Flow<*> {
        return flow { CreditDebtsStatusLambda(this@PrileRaRepositoryImpl,creditAccountId)(this) }
    }
}
