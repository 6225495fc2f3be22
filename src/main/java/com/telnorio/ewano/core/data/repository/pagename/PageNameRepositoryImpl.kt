/*
 * Serves page-name lookups with a cold flow that collects PageNameCall, built from this repository
 * and the code, into its own collector. Every emission passes straight downstream, and nothing
 * runs until the returned flow is collected.
 */
package com.telnorio.ewano.core.data.repository.pagename

import kotlinx.coroutines.flow.flow
import app.data.pagename.PageNameCall
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.PageNameWebService
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import kotlinx.coroutines.flow.Flow

class PageNameRepositoryImpl(val pageNameWebService: PageNameWebService):
    BaseRepository(), PageNameRepository  {

    override suspend fun getPageName(code: String): Flow<ResponseState<PageNameEntity>> = flow { PageNameCall( this@PageNameRepositoryImpl,code ).collect(this) }
}
