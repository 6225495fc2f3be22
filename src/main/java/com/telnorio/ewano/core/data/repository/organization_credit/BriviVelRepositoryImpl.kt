/*
 * Exposes the org management URL request by passing this repository to FetchOrgVeeUrlFlow and
 * returning the resulting Flow unchanged, with no further mapping here.
 */
package com.telnorio.ewano.core.data.repository.organization_credit

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.BriviVelWebService
import kotlinx.coroutines.flow.Flow
import brivivel.FetchOrgVeeUrlFlow

class BriviVelRepositoryImpl(
    val webService: BriviVelWebService,
    ) : BaseRepository(), BriviVelRepository {
    companion object{
        private const val TAG = "BriviVelRepositoryImpl"
    }

    /**
     * The trailing () invokes whatever FetchOrgVeeUrlFlow(this) returns.
     */
    override suspend fun getOrgManagementUrl(): Flow<*> =
        FetchOrgVeeUrlFlow(this)()

}
