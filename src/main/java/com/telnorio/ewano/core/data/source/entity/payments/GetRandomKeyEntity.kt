/*
 * Wraps a single required key string.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class GetRandomKeyEntity(
    val key: String
)
