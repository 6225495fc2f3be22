/*
 * Display texts and image URL of an active gift balance, all nullable.
 */
package com.telnorio.ewano.core.data.source.entity.account

data class ActiveGiftBalanceEntity(
    val title: String?,
    val message: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val description: String?
)
