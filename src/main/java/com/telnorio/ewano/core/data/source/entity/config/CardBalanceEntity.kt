/*
 * Card balance config record; all five fields are nullable and may be absent.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class CardBalanceEntity(
    val status: String?,
    val color: String?,
    val content: String?,
    val from: String?,
    val to: String?
)
