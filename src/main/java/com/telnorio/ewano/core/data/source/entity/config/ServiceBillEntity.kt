/*
 * Plain holder for a bill's nullable status, color, content text and min and max integers.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class ServiceBillEntity(
    val status: String?,
    val color: String?,
    val content: String?,
    val max: Int?,
    val min: Int?
)
