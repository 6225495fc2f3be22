/*
 * Holds an id and a pan as two non-null strings.
 */
package com.telnorio.ewano.core.data.source.entity.physicalCard

data class IssuancePhysicalCardEntity(
    val id: String,
    val pan: String
)
