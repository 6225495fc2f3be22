/*
 * Wraps a single URL as an immutable value with data-class equality.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class BrowserActionEntity(
    val url: String
)
