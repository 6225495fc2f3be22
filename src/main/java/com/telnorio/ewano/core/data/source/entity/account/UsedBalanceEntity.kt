/*
 * Serializable record of a balance's id, title and Long value.
 */
package com.telnorio.ewano.core.data.source.entity.account

import java.io.Serializable

data class UsedBalanceEntity(
    val balanceId: String,
    val title: String,
    val value: Long,
) : Serializable
