package com.telnorio.ewano.core.domain.pagename

import android.net.Uri
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import kotlinx.coroutines.flow.Flow

interface PageNameUseCase {
    /**
     * Synchronous parse of the uri; null when it holds no page.
     */
    fun extractHashOrOldQuery(uri: Uri): ResponseState<PageNameEntity>?

    /**
     * Resolves a page name entity from a code over a flow.
     */
    suspend fun getPageNameByCode(code: String): Flow<ResponseState<PageNameEntity>>
}
