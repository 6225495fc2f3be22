/*
 * Pairs a key string with a serial string.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class ClubSerialEntity(
    val key:String,
    val serial:String
)
