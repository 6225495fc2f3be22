/*
 * Copies page, url, expiryTime and status from a page name response into a PageNameEntity, by
 * position.
 */
package com.telnorio.ewano.core.data.extension.pagename

import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.pagename.PageNameRemoteResponse

fun PageNameRemoteResponse.toPageNameEntity() = PageNameEntity(
    page,
    url,
    expiryTime,
    status
)
