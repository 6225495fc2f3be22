/*
 * Implements credit management by wrapping each remote operation in a cold flow and storing the
 * credit entity through DataStoreHelper. Each remote method builds a fetch object from this
 * repository plus its arguments, then invokes it with the flow's collector, so that object decides
 * what is emitted. Nothing runs until a caller collects, and each collection builds a fresh fetch
 * object and repeats the work. No flowOn is applied, so the builder block runs in the collector's
 * context, while the local read and save go straight to DataStoreHelper.
 */
package com.telnorio.ewano.core.data.repository.credit_managment

import app.credit.fetch.FetchPrileRaBillFlow
import app.credit.fetch.FetchCreditBillFlow
import app.credit.fetch.FetchCreditMidBillFlow
import app.credit.fetch.FetchInstallmentsFlow
import app.credit.fetch.SubmitCreditBillFlow
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import com.telnorio.ewano.core.data.source.remote.webService.CreditManagementWebService
import com.telnorio.ewano.core.data.source.remote.webService.CreditWebServices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The two web services are public, and each fetch object is handed this whole instance rather than
 * a single service.
 */
class CreditManagementRepositoryImpl(
    val webService: CreditManagementWebService,
    val creditWebService: CreditWebServices,
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), CreditManagementRepository {
    override suspend fun getBill(): Flow<*> {
        return flow { FetchCreditBillFlow(this@CreditManagementRepositoryImpl)(this) }
    }

    override suspend fun getMidBill(): Flow<*> {
        return flow { FetchCreditMidBillFlow(this@CreditManagementRepositoryImpl)(this) }
    }

    override suspend fun getInstallments(): Flow<*> {
        return flow { FetchInstallmentsFlow(this@CreditManagementRepositoryImpl)(this) }
    }

    override suspend fun getPrileRaBill(id: String, order: String): Flow<*> {
        return flow { FetchPrileRaBillFlow(this@CreditManagementRepositoryImpl, id, order)(this) }
    }

    override fun getCreditManagementDataFromLocal(): CreditEntity {
        return dataStoreHelper.creditManagementData
    }

    override fun saveCreditManagementData(entity: CreditEntity) {
        dataStoreHelper.saveCreditManagementData(entity)
    }

    override suspend fun submitCreditBill(creditBillStatusRequest: CreditBillStatusRequest): Flow<*> {
        return flow { SubmitCreditBillFlow(this@CreditManagementRepositoryImpl, creditBillStatusRequest)(this) }
    }


}
