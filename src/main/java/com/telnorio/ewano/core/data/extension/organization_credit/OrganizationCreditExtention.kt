/*
 * Wraps the url from an OrgVeeUrlRemoteResponse into an OrgVeeUrlEntity and copies nothing else.
 */
package com.telnorio.ewano.core.data.extension.organization_credit

import com.telnorio.ewano.core.data.source.entity.organization_credit.OrgVeeUrlEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.organization_credit.OrgVeeUrlRemoteResponse

fun OrgVeeUrlRemoteResponse.toOrgVeeUrlEntity() =
    OrgVeeUrlEntity(url)
