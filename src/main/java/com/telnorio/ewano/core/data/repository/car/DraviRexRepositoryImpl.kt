/*
 * Combines remote violation calls through CarWebService with a locally stored last inquiry in
 * DataStoreHelper. Each remote method is a cold flow builder. It either collects a dedicated flow
 * object built with this repository, forwarding its values to the outer collector, or hands its
 * collector to a fetcher function that emits into it. The local methods pass straight to
 * DataStoreHelper.
 */
package com.telnorio.ewano.core.data.repository.car

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService

class DraviRexRepositoryImpl (
    val service: CarWebService,
    private val dataStoreHelper: DataStoreHelper

): BaseRepository(), DraviRexRepository {
    private val TAG = DraviRexRepositoryImpl::class.simpleName

    /**
     * collect(this) forwards every value from LastViolationInquiryFlow to the outer collector, in
     * order.
     */
    override suspend fun getLastDraviRexInquiry(plateId: String) = flow { LastViolationInquiryFlow(this@DraviRexRepositoryImpl, plateId).collect(this) }
    override suspend fun getAllCarViolationsDetail(plateId: String, msisdn: String, balances: String) = flow<ResponseState<*>> {
        // The fetcher takes msisdn first and plateId second, which is the reverse of this method's
        // parameters, so keep that order if either signature changes.
        violationDetailsFetcher(msisdn, plateId, balances, this)
    }
    /**
     * Arguments go in the order msisdn, plateId, violationId, not the order of this method's
     * parameters.
     */
    override suspend fun getDraviRexImage(plateId: String, violationId: String, msisdn: String)  = flow { ViolationImageFlow(this@DraviRexRepositoryImpl, msisdn, plateId, violationId).collect(this) }
    /**
     * id is passed between msisdn and balances, so this order differs from the payDraviRex
     * signature.
     */
    override suspend fun payDraviRex(id: String, balances: String, msisdn: String) = flow { BelviNiaFlow(this@DraviRexRepositoryImpl, msisdn, id, balances).collect(this) }
    /**
     * Returns the DataStoreHelper result as it is, with no flow builder and no network call.
     */
    override suspend fun getLastDraviRexInquiryFromLocal() = dataStoreHelper.getLatestViolationInquiry()

    override fun removeLastDraviRexInquiry() {
        dataStoreHelper.removeLastViolationInquiry()

    }

    override fun saveLastDraviRexInquiry(latestViolationInquiryEntity: LatestViolationInquiryEntity) {
        dataStoreHelper.saveLatestViolationInquiry(latestViolationInquiryEntity)

    }


}
