package com.telnorio.ewano.core.data.repository.pagename

import kotlinx.coroutines.flow.Flow as i

/**
 * Looks up page name data for a code supplied by the caller.
 */
interface PageNameRepository {
    suspend fun getPageName(code: String): i<*>
}
