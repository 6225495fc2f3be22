/*
 * Contract for looking up a page name by code, delivered as a flow of ResponseState-wrapped
 * PageNameEntity results.
 */
package com.telnorio.ewano.core.data.repository.pagename

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import kotlinx.coroutines.flow.Flow

interface PageNameRepository {
    suspend fun getPageName(code: String): Flow<ResponseState<PageNameEntity>>
}
