/*
 * Immutable pair of a title and a code, both plain strings.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class DraviRexInfoPlatesEntity(
    val title: String,
    val code: String
)
