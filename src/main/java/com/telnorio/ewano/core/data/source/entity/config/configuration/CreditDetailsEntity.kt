/*
 * Holds only a title and a status string for credit details.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CreditDetailsEntity(
    val title: String,
    val status: String
)
