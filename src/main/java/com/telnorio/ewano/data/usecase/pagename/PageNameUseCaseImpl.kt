/*
 * Turns a page code or an incoming URI into a PageNameEntity result: getPageNameByCode defers to a
 * PageNameFetchLambda run as a flow body, while extractHashOrOldQuery answers at once from the URI
 * alone.
 */
package com.telnorio.ewano.data.usecase.pagename

import kotlinx.coroutines.flow.flow
import android.net.Uri
import pagename.PageNameFetchLambda
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.pagename.PageNameRepository
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import com.telnorio.ewano.core.data.source.entity.pagename.PageStatus
import com.telnorio.ewano.core.domain.pagename.PageNameUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import com.telnorio.ewano.core.util.findOldQuery
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PageNameUseCaseImpl(
    val pageNameRepository: PageNameRepository,
    val timeUseCase: TimeUseCase
) : PageNameUseCase {
    fun getTimeStamp(time: String): Date? {
        // The pattern has no zone, so text is read in the device's default time zone; text that
        // does not begin in this shape throws ParseException instead of returning null.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        return formatter.parse(time)
    }

    override suspend fun getPageNameByCode(
        code: String,
    ): Flow<ResponseState<PageNameEntity>> {
        // Nothing is fetched until the flow is collected, and the element type rests only on this
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return flow(PageNameFetchLambda(this, code)) as Flow<ResponseState<PageNameEntity>>
    }

    override fun extractHashOrOldQuery(uri: Uri): ResponseState<PageNameEntity>? {

        val oldFormat = uri.findOldQuery()
        // Only URIs where findOldQuery finds something give a result, always ACTIVE with the full
        // URI text; null means no match.
        if (oldFormat != null) {
            return ResponseState.Success(
                PageNameEntity(
                    page = oldFormat,
                    url = uri.toString(),
                    status = PageStatus.ACTIVE.toString(),
                )
            )
        }

        return null
    }
}
