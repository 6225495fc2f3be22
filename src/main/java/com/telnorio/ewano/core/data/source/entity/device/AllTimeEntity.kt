/*
 * Groups server time, local time and their difference, all kept as plain strings with no parsing.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class AllTimeEntity(
    var serverTime: String,
    var localTime: String,
    var diffTime: String
)
