/*
 * Contract for violation data: remote inquiry, detail, image and payment calls that return flows,
 * plus a locally stored last inquiry that can be read, saved or removed.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import kotlinx.coroutines.flow.Flow

interface DraviRexRepository {
    suspend fun getLastDraviRexInquiry(plateId: String): Flow<*>
    suspend fun getAllCarViolationsDetail(plateId: String, msisdn: String, balances: String): Flow<*>
    suspend fun getDraviRexImage(plateId: String, violationId: String, msisdn: String): Flow<*>
    suspend fun payDraviRex(id: String, balances: String, msisdn: String): Flow<*>
    /**
     * Reads the stored inquiry instead of calling the remote service.
     */
    suspend fun getLastDraviRexInquiryFromLocal(): Flow<*>
    /**
     * These two are plain functions, not suspend, so callers can use them outside a coroutine.
     */
    fun removeLastDraviRexInquiry()
    fun saveLastDraviRexInquiry(latestViolationInquiryEntity: LatestViolationInquiryEntity)

}
