/*
 * Pairs a clicked service's code with its status; both are non-null strings.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class ServiceClickedItem(
    val serviceCode: String,
    val status: String
)
