/*
 * Pairs a nullable max and a nullable min integer, so either bound may be absent.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class InputDigitsEntity(
    val max: Int?,
    val min: Int?
)
