/*
 * Holds a single URL string as a plain immutable data entity.
 */
package com.telnorio.ewano.core.data.source.entity.organization_credit

data class OrgVeeUrlEntity(
    val url: String
)
